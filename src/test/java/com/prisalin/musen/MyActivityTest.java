/*
 * Exercises the personal centre after logging in as the demo user before every test. my() builds
 * MyActivity and waits until the name field and both count tabs show loaded data, so each test
 * starts from a settled screen. Tests drive the screen directly through clicks, IME actions and
 * onActivityResult with request codes 11 and 12, then check the outcome both on screen and by
 * querying the backend with SettingsTest.backend. Every wait polls with waitFor for an observable
 * change, such as a toast text or a drawable id, rather than sleeping.
 */
package com.prisalin.musen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.prisalin.musen.activities.MessageActivity;
import com.prisalin.musen.activities.MessageInfoActivity;
import com.prisalin.musen.activities.MyActivity;
import com.prisalin.musen.activities.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre (logged in as the demo user): profile, edits, avatar, collections, messages. */
public class MyActivityTest extends AppTest {
    @Before
    public void logIn() {
        // login comes from AppTest; running it before each test gives my() a user whose profile
        // and counts can load.
        login();
    }

    private static MyActivity my() throws Exception {
        // setup drives the activity through resume, which is where its profile and count requests
        // start.
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        // All three conditions must hold because they come from separate answers; checking only
        // the name would let the tests run before the counts arrive.
        waitFor(() -> text(my, R.id.edt_name).length() > 0 && text(my, R.id.rb_huancun).contains("1")
                && text(my, R.id.rb_history).contains("1"));
        return my;
    }

    private static int drawableOf(Activity a, int id) {
        // getCreatedFromResId gives the resource id the drawable was inflated from, so the message
        // icon can be compared with R.drawable constants.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void profileShown() throws Exception {
        MyActivity my = my();
        assertEquals("影迷小王", text(my, R.id.edt_name));
        assertEquals("热爱电影，也爱生活", text(my, R.id.edt_Sign));
        assertEquals("文章 (1)", text(my, R.id.rb_history));
        // tv_phone stays hidden for this user.
        assertEquals(View.GONE, my.findViewById(R.id.tv_phone).getVisibility());
    }

    @Test
    public void nameAndSignatureEdited() throws Exception {
        MyActivity my = my();
        ((EditText) my.findViewById(R.id.edt_name)).setText("新名字");
        ((EditText) my.findViewById(R.id.edt_Sign)).setText("新签名");
        ((EditText) my.findViewById(R.id.edt_Sign)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> "修改用户信息成功".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh MyActivity reloads from the backend, so seeing the new values proves they were
        // stored and not merely left in the old EditTexts.
        MyActivity again = my();
        assertEquals("新名字", text(again, R.id.edt_name));
        assertEquals("新签名", text(again, R.id.edt_Sign));
    }

    @Test
    public void avatarUploaded() throws Exception {
        MyActivity my = my();
        // Request code 11 hands back the picked image's content URI; the activity answers by
        // starting a crop for result, read on the next line.
        my.onActivityResult(11, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(my).getNextStartedActivityForResult().intent;
        // The crop intent's EXTRA_OUTPUT names the file the activity will later read.
        File out = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        byte[] png = Files.readAllBytes(Paths.get(getClass().getResource("/com/prisalin/musen/backend/static/img/av1.png").toURI()));
        // No crop app runs under Robolectric, so the test writes a known PNG from its resources
        // into that file itself.
        Files.write(out.toPath(), png);
        // Request code 12 reports the crop as finished, which starts the upload of that file.
        my.onActivityResult(12, Activity.RESULT_OK, new Intent());
        waitFor(() -> "修改用户信息成功".equals(ShadowToast.getTextOfLatestToast()));
        // The regex keeps only cusr01HeadPortrait's value; if the field is missing, the whole
        // answer is left, and the next assertion fails with it as its message.
        String head = SettingsTest.backend("appTusr01User/selectDetail.ph", "cusr01Uuid=usr01")
                .replaceAll(".*\"cusr01HeadPortrait\":\"([^\"]*)\".*", "$1");
        // The stored head must point into the backend's upload path.
        assertTrue(head, head.startsWith("http://203.0.113.10/upload/"));
        File got = File.createTempFile("head", ".png");
        Files.copy(new URL(head).openStream(), got.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Downloading the stored head and comparing its bytes shows the upload arrived unchanged.
        assertArrayEquals(png, Files.readAllBytes(got.toPath()));
    }

    @Test
    public void failedAvatarUploadClosesProgress() throws Exception {
        MyActivity my = my();
        // The progress dialog opened while my() loaded must close first, so the final check
        // concerns the upload's dialog.
        waitFor(() -> !ShadowProgressDialog.getLatestDialog().isShowing());
        // server belongs to AppTest; stopping it makes the upload request fail.
        server.stop();
        my.onActivityResult(11, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // Codes 11 then 12 repeat the upload path, but now against a stopped server.
        my.onActivityResult(12, Activity.RESULT_OK, new Intent());
        waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failure path must dismiss the progress dialog as well as show its toast.
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
    }

    @Test
    public void collectedVideoOpens() throws Exception {
        MyActivity my = my();
        GridView grid = (GridView) my.findViewById(R.id.lv_my_shoucang);
        // Calling getView with a null convertView builds the first cell directly, without waiting
        // for layout.
        View cell = grid.getAdapter().getView(0, null, grid);
        assertTrue(texts(cell).contains("远山往事"));
        cell.performClick();
        Intent next = shadowOf(my).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        // The collected video's id travels under VideoActivity.KEY_VIDEO_ID.
        assertEquals("vid02", next.getStringExtra(VideoActivity.KEY_VIDEO_ID));
    }

    @Test
    public void messagesListedWithUnreadMarked() throws Exception {
        MyActivity my = my();
        my.findViewById(R.id.iv_message).performClick();
        Intent open = shadowOf(my).getNextStartedActivity();
        // settle runs queued main-thread work before the started message screen is built.
        settle();
        // leftAndBack starts MessageActivity from the captured intent, then leaves and returns to
        // it.
        MessageActivity list = leftAndBack(MessageActivity.class, open);
        ListView lv = (ListView) list.findViewById(R.id.lv_message);
        // Both messages must be bound before their rows are built.
        waitFor(() -> lv.getAdapter().getCount() == 2);
        View newest = lv.getAdapter().getView(0, null, lv), older = lv.getAdapter().getView(1, null, lv);
        // texts ends each text with a newline, so the unread row begins with its marker line and
        // then the title.
        assertTrue(texts(newest).startsWith("未读\n片单更新"));
        // The read row shows no marker: title, then time, each on its own line.
        assertEquals("欢迎加入\n2024-06-01 09:00:00\n", texts(older));
        // Clicking position 0 opens the unread message.
        lv.performItemClick(newest, 0, 0);
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals(MessageInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("news02", info.getStringExtra("newsID"));
        // The message body goes along as the "news" extra, next to its id.
        assertTrue(info.getStringExtra("news").contains("周末必看"));
    }

    @Test
    public void messageInfoMarksReadAndIndicatorClears() throws Exception {
        // The controller is kept so the same MyActivity instance can later be paused and resumed.
        ActivityController<MyActivity> c = Robolectric.buildActivity(MyActivity.class).setup();
        // Waits until iv_message shows R.drawable.yxx, meaning the unread state has loaded.
        waitFor(() -> drawableOf(c.get(), R.id.iv_message) == R.drawable.yxx);
        // Pausing here and resuming below mirrors leaving for the message page and coming back.
        c.pause();
        String news = "<p>你关注的片单“周末必看”更新了，好评率 95% #影单</p>";
        Intent info = new Intent().putExtra("news", news).putExtra("newsID", "news02");
        MessageInfoActivity a = Robolectric.buildActivity(MessageInfoActivity.class, info).setup().get();
        WebView web = (WebView) a.findViewById(R.id.wb_about_us);
        // The news HTML is handed unchanged to loadDataWithBaseURL.
        assertEquals(news, shadowOf(web).getLastLoadDataWithBaseURL().data);
        // Polls the backend's selectIsRead endpoint for this user with newsIsRead=0 until its
        // answer contains the quoted "0".
        waitFor(() -> SettingsTest.backend("appSysNews/selectIsRead.ph", "cusr01Uuid=usr01&newsIsRead=0").contains("\"0\""));
        c.resume();
        // After resume, the icon must switch to R.drawable.wuxiaoxi.
        waitFor(() -> drawableOf(c.get(), R.id.iv_message) == R.drawable.wuxiaoxi);
    }
}
