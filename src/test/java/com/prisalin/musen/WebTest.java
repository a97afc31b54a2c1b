/*
 * Covers two screens or services that need no login: WebActivity must hand the url it received to
 * its WebView, and FileDownloadManager must download a picture through FileDownloader's service.
 * For the download test, the service's binder is registered in-process and free space is faked for
 * the storage path. The test then polls the main looper until the file shows up, compares its
 * bytes with the served resource, and deletes what the download left under /mnt/sdcard.
 */
package com.prisalin.musen;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.prisalin.musen.activities.WebActivity;
import com.prisalin.musen.backend.BackendServer;
import com.prisalin.musen.service.FileDownloadManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WebActivity loading its url, and FileDownloadManager downloading through FileDownloader to its path. */
public class WebTest extends AppTest {

    // A banner's link page: WebActivity asks its WebView to load the url it was given.
    @Test
    public void webActivityLoadsTheLinkPage() throws Exception {
        String url = "http://203.0.113.10/static/page/event1.html";
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", url)).setup().get();
        // The shadow WebView records the last url asked for, so no page content is needed.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());
        assertTrue(texts(web).contains("详情"));
    }

    // startDownload: FileDownloader's own service fetches the picture, completed() moves it to saveNewPath and keeps the url.
    @Test
    public void startDownloadFetchesToItsPath() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric starts no second process, so the binder from a locally built
        // SeparateProcessService is registered for bindService to return.
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind));
        // Gives /mnt/sdcard 1000 total, free and available blocks for any space query on it.
        ShadowStatFs.registerStats("/mnt/sdcard", 1000, 1000, 1000);
        String url = "http://203.0.113.10/static/img/av1.png";
        File done = new File(FileDownloadManager.saveNewPath);
        try {
            FileDownloadManager.getImpl().startDownload(url);
            // At most 300 rounds of 50 ms main-looper time plus a 10 ms sleep each; the loop stops
            // as soon as the file exists, and otherwise the byte comparison fails.
            for (int i = 0; i < 300 && !done.exists(); i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(10);
            }
            byte[] served = BackendServer.class.getResourceAsStream("static/img/av1.png").readAllBytes();
            assertArrayEquals(served, Files.readAllBytes(done.toPath()));
            // The temporary file at savePath must be gone, because completion moves it to
            // saveNewPath and stores the url as the splash url.
            assertFalse(new File(FileDownloadManager.savePath).exists());
            assertEquals(url, MyApp.getSplshUrrl());
        } finally {
            new File(FileDownloadManager.savePath).delete();
            // The loop walks from the file up through its parents while the path stays under
            // /mnt/sdcard, /mnt/sdcard included. File.delete() returns false on a non-empty
            // folder, so only folders left empty are removed.
            for (File f = done; f.getPath().startsWith("/mnt/sdcard"); f = f.getParentFile()) {
                f.delete();
            }
        }
    }
}
