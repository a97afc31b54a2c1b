/*
 * Tests caching a video for offline viewing. VideoActivity's cache button records a
 * DownloadVideoModel in NSDb and sends DownloadService an intent, and serve runs that service
 * under Robolectric with the save path redirected into a temporary folder. The tests read the
 * model's state string in NSDb after each step, expecting "1" after a start, "2" after a pause,
 * "3" once finished and "4" after a missing file, and check that VideoActivity's label follows it.
 * Downloaded bytes are compared with the sample resource beside BackendServer. The last test
 * covers the checks made before a start: login, network, mobile-data consent, and one download at
 * a time.
 */
package com.prisalin.musen;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.prisalin.musen.activities.LoginActivity;
import com.prisalin.musen.activities.MyActivity;
import com.prisalin.musen.activities.VideoActivity;
import com.prisalin.musen.backend.BackendServer;
import com.prisalin.musen.db.NSDb;
import com.prisalin.musen.dialogs.AlertTwoBtnDialog;
import com.prisalin.musen.model.DownloadVideoModel;
import com.prisalin.musen.service.DownloadService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cache download: VideoActivity's cache button, DownloadService, the states and the cached list. */
public class DownloadTest extends AppTest {
    /**
     * Download URL the backend gives for the sample video; models are compared against it, and it
     * is used again to resume.
     */
    static final String VIDEO = "http://203.0.113.10/static/video/sample.mp4";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Taps the screen's cache button; answers the service intent it started, or null. */
    static Intent cache(VideoActivity a) throws Exception {
        a.findViewById(R.id.ll_add_huancun).performClick();
        // settle lets the button's work finish before the shadow is read. A null result means no
        // service start was requested, which the guard tests rely on.
        settle();
        return shadowOf(a).getNextStartedService();
    }

    /** Runs DownloadService on the screen's intent; the model saves into the temporary folder (its path is a device path). */
    ServiceController<DownloadService> serve(Intent intent, String downPath) {
        // The model travels as a Serializable extra, so it is read out, given a save path in the
        // temporary folder and the URL to fetch, and put back before the service is built.
        DownloadVideoModel m = (DownloadVideoModel) intent.getSerializableExtra("download_model");
        m.setSavePath(file(m).getPath());
        m.setDownPath(downPath);
        // startCommand with startId 1 counts as the service's first start.
        return Robolectric.buildService(DownloadService.class, intent.putExtra("download_model", m)).create().startCommand(0, 1);
    }

    File file(DownloadVideoModel m) {
        // Keeps only the last segment of the model's save path, so the file lands in the temporary
        // folder under the name the app chose.
        return new File(tmp.getRoot(), new File(m.getSavePath()).getName());
    }

    static String state(String id) throws Exception {
        DownloadVideoModel m = NSDb.db.findById(DownloadVideoModel.class, id);
        // Null when NSDb has no row for the video id, as before any cache tap.
        return m == null ? null : m.getDownState();
    }

    static String shown(VideoActivity a) {
        return ((TextView) a.findViewById(R.id.tv_add_huancun)).getText().toString();
    }

    static byte[] sample() throws Exception {
        InputStream in = BackendServer.class.getResourceAsStream("static/video/sample.mp4");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Copies the resource in 8 KB chunks until read returns -1 at end of stream.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    @Test
    public void downloadLandsKeepsDoneAndIsListed() throws Exception {
        login();
        VideoTest.wifi(true);
        VideoActivity a = VideoTest.open("vid01", "lab01").get();
        Intent start = cache(a);
        assertEquals("开始缓存!", ShadowToast.getTextOfLatestToast());
        assertEquals("DownloadStart", start.getAction());
        assertEquals("1", state("vid01"));
        DownloadVideoModel m = (DownloadVideoModel) start.getSerializableExtra("download_model");
        assertEquals(VIDEO, m.getDownPath());
        // The save path ends with the video's title as the file name.
        assertTrue(m.getSavePath().endsWith("/夜行往事"));
        serve(start, m.getDownPath());
        waitFor(() -> "3".equals(state("vid01")));
        assertArrayEquals(sample(), Files.readAllBytes(file(m).toPath()));
        // Complete must equal the sample's byte length once the state reaches "3".
        assertEquals(sample().length, NSDb.db.findById(DownloadVideoModel.class, "vid01").getComplete());
        // The screen that started the download shows the percentage, while a freshly opened screen
        // shows the finished label and refuses a second start.
        assertEquals("100.00%", shown(a));
        VideoActivity again = VideoTest.open("vid01", "lab01").get();
        assertEquals("已完成", shown(again));
        assertNull(cache(again));
        assertEquals("该视频已经缓存完成,请到缓存列表查看!", ShadowToast.getTextOfLatestToast());
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        my.findViewById(R.id.rb_shoucang).performClick();
        ViewGroup frame = (ViewGroup) my.findViewById(R.id.fl_my);
        // The cache page is the second of fl_my's three children; waiting on both the child count
        // and the title avoids reading it before its grid loads.
        waitFor(() -> frame.getChildCount() == 3 && texts(frame).contains("夜行往事"));
        GridView grid = (GridView) frame.getChildAt(1).findViewById(R.id.gv_my_videos);
        assertEquals(View.VISIBLE, frame.getChildAt(1).getVisibility());
        assertEquals(1, grid.getChildCount());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("vid01", shadowOf(my).getNextStartedActivity().getStringExtra("key_video_id"));
    }

    @Test
    public void servicePauseKeepsPausedAndResumeFinishesTheFile() throws Exception {
        login();
        VideoTest.wifi(true);
        VideoActivity a = VideoTest.open("vid01", "lab01").get();
        Intent start = cache(a);
        // A listening socket that never answers keeps the download in state "1", so the pause
        // arrives while the download is still running. The socket closes at the end of the block.
        try (ServerSocket silent = new ServerSocket(0)) {
            ServiceController<DownloadService> service = serve(start, "http://127.0.0.1:" + silent.getLocalPort() + "/v.mp4");
            settle();
            assertEquals("1", state("vid01"));
            // The pause intent copies the start intent's extras, model included, under the action
            // DownloadPaus, and uses startId 2 after the first start.
            service.withIntent(new Intent("DownloadPaus").putExtras(start)).startCommand(0, 2);
            waitFor(() -> "2".equals(state("vid01")));
        }
        VideoActivity again = VideoTest.open("vid01", "lab01").get();
        assertEquals("已暂停", shown(again));
        byte[] sample = sample();
        File part = file((DownloadVideoModel) start.getSerializableExtra("download_model"));
        // A 1000-byte prefix of the sample is written as the partial file, and after resuming
        // against the real URL the file must equal the whole sample.
        Files.write(part.toPath(), Arrays.copyOf(sample, 1000));
        Intent resume = cache(again);
        assertEquals("DownloadStart", resume.getAction());
        assertEquals("1", state("vid01"));
        serve(resume, VIDEO);
        waitFor(() -> "3".equals(state("vid01")));
        assertArrayEquals(sample, Files.readAllBytes(part.toPath()));
    }

    @Test
    public void failedDownloadIsShownAndStartsAfresh() throws Exception {
        login();
        VideoTest.wifi(true);
        VideoActivity a = VideoTest.open("vid01", "lab01").get();
        // A URL for which the backend has no file should drive the state to "4".
        serve(cache(a), "http://203.0.113.10/static/video/missing.mp4");
        waitFor(() -> "4".equals(state("vid01")));
        VideoActivity again = VideoTest.open("vid01", "lab01").get();
        assertEquals("失败!", shown(again));
        Intent retry = cache(again);
        // The retry carries the real URL again, not the failing one that serve injected.
        assertEquals(VIDEO, ((DownloadVideoModel) retry.getSerializableExtra("download_model")).getDownPath());
        assertEquals("1", state("vid01"));
    }

    @Test
    public void startAsksForLoginNetworkConsentAndOneAtATime() throws Exception {
        VideoActivity a = VideoTest.open("vid01", "lab01").get();
        assertNull(cache(a));
        // A guest gets the no_login toast and is sent to LoginActivity, and no service is started.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_login), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        login();
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network at all: a toast and no start.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(cache(a));
        assertEquals("请检查网络!", ShadowToast.getTextOfLatestToast());
        // On mobile data the button first asks for consent, and only the dialog's OK starts the
        // service.
        VideoTest.wifi(false);
        assertNull(cache(a));
        AlertTwoBtnDialog dialog = (AlertTwoBtnDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("当前是移动网络,您确定缓存该视频?"));
        dialog.getButtonOk().performClick();
        assertEquals("DownloadStart", shadowOf(a).getNextStartedService().getAction());
        assertEquals("1", state("vid01"));
        // Tapping again while a download runs sends DownloadPaus instead and moves the state to
        // "2".
        Intent pause = cache(a);
        assertEquals("暂停缓存!", ShadowToast.getTextOfLatestToast());
        assertEquals("DownloadPaus", pause.getAction());
        assertEquals("2", state("vid01"));
        // With wifi marked, vid02 starts. vid01 is then refused because vid02 is running, and it
        // stays paused.
        MyApp.setWifiOr4G(true);
        VideoActivity b = VideoTest.open("vid02", "lab02,lab05").get();
        assertEquals("DownloadStart", cache(b).getAction());
        assertEquals("1", state("vid02"));
        assertNull(cache(a));
        assertEquals("已有缓存视频,请暂停缓存,或缓存完成后再下载!", ShadowToast.getTextOfLatestToast());
        assertEquals("2", state("vid01"));
    }
}
