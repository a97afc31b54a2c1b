/*
 * Tests the settings screen and the screens it opens. backend posts a form straight to the server
 * and returns its whole answer, so tests can check stored data without the app's own code. set
 * builds SetActivity with the user's name as an extra and may log in first; open taps a row,
 * checks the started intent, and relaunches that screen through leftAndBack. submit fills a
 * contact form and returns the texts of the dialog that follows, while stored reads back the saved
 * rows of one form type. Form tests match the screen to its type code: feedback uses "0",
 * cooperation "2" and submissions "3".
 */
package com.prisalin.musen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bumptech.glide.GlideBuilder;
import com.prisalin.musen.activities.AboutUsActivity;
import com.prisalin.musen.activities.IHaveTouGaoActivity;
import com.prisalin.musen.activities.MianZeShengMingActivity;
import com.prisalin.musen.activities.SetActivity;
import com.prisalin.musen.activities.TeamWorkActivity;
import com.prisalin.musen.activities.UserFanKuiActivity;
import com.prisalin.musen.dialogs.AlertTwoBtnDialog;
import com.prisalin.musen.utils.MyGlideModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: the Wi-Fi switch, the cache, feedback/submission/cooperation forms, about and disclaimer. */
public class SettingsTest extends AppTest {
    /** Posts a form to the backend stand-in (through the proxy setting) and answers its text. */
    static String backend(String path, String form) throws Exception {
        // Every path is resolved against the same host that the app's requests use.
        HttpURLConnection c = (HttpURLConnection) new URL("http://203.0.113.10/" + path).openConnection();
        // Turning output on and writing a body makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The form is written as raw UTF-8 without URL encoding, so callers pass values that
            // need no escaping.
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token; an empty body would throw NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    private static SetActivity set(boolean login) {
        // Without login, the forms reached from this screen are in a logged-out state.
        if (login) {
            login();
        }
        // The "name" extra is the nickname the feedback row stores as setNickname.
        return Robolectric.buildActivity(SetActivity.class, new Intent().putExtra("name", "影迷小王")).setup().get();
    }

    /** Taps a settings row and starts the screen it opens, then leaves it and comes back. */
    private static <T extends Activity> T open(SetActivity set, int row, Class<T> type) throws Exception {
        // settle lets the click's work run so the started intent is recorded.
        set.findViewById(row).performClick();
        settle();
        Intent next = shadowOf(set).getNextStartedActivity();
        // Fails if the row opened a different screen than the caller expects.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return leftAndBack(type, next);
    }

    /** Fills and submits a contact form; answers the texts of the dialog it shows. */
    private static String submit(Activity form, String content) throws Exception {
        // The dialog showing before the click is remembered, so the wait below needs a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edt_content)).setText(content);
        ((EditText) form.findViewById(R.id.edt_input)).setText("10001");
        form.findViewById(R.id.btn_submit).performClick();
        // The previous latest dialog may be null, so the new one must differ from it and also be
        // non-null.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null);
        // The dialog's decor view holds its texts, which tests match against expected messages.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The stored contact-form rows of a type, as the backend lists them. */
    private static String stored(String type) throws Exception {
        // Lists the rows of one form type for this user.
        return backend("appSysSet/searchAll.ph", "setType=" + type + "&cusrUserUuid=usr01");
    }

    @Test
    public void wifiSwitchPersists() throws Exception {
        SetActivity set = set(false);
        CheckBox box = (CheckBox) set.findViewById(R.id.cb_wifi);
        // The switch starts off in a fresh run.
        assertFalse(box.isChecked());
        box.performClick();
        settle();
        // The click must update both the checkbox and the value MyApp reports.
        assertTrue(box.isChecked() && MyApp.getWifiOr4G());
        // A new SetActivity reads the stored value back, so the setting outlives the screen.
        assertTrue(((CheckBox) set(false).findViewById(R.id.cb_wifi)).isChecked());
    }

    @Test
    public void cacheSizeShownAndCleared() throws Exception {
        SetActivity set = set(false);
        File dir = new File(set.getExternalCacheDir(), "glide");
        dir.mkdirs();
        // Writes exactly 2048 bytes into the glide folder of the external cache.
        Files.write(new File(dir, "entry").toPath(), new byte[2048]);
        set.findViewById(R.id.rl_clear).performClick();
        AlertTwoBtnDialog dialog = (AlertTwoBtnDialog) ShadowDialog.getLatestDialog();
        // 2048 bytes show as "2.00KB": 2048 / 1024 = 2, with two decimals.
        waitFor(() -> "2.00KB".equals(dialog.getCache().getText().toString()));
        dialog.getButtonOk().performClick();
        waitFor(() -> "缓存清理成功".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming clears the cache, shows the toast and closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void glideCacheWithoutExternalStorage() {
        // The wrapper reports no external cache directory.
        Context noCard = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public File getExternalCacheDir() {
                return null;
            }
        };
        // The test passes if applyOptions handles the null directory without throwing.
        new MyGlideModule().applyOptions(noCard, new GlideBuilder(noCard));
    }

    @Test
    public void feedbackSent() throws Exception {
        // Feedback is the type "0" form.
        UserFanKuiActivity form = open(set(true), R.id.rl_user_fankui, UserFanKuiActivity.class);
        assertTrue(submit(form, "播放时偶尔卡顿").contains("已发送成功"));
        String rows = stored("0");
        // Besides the content, the stored row carries the nickname from the intent, contact way
        // "1" and the typed contact number.
        assertTrue(rows, rows.contains("播放时偶尔卡顿") && rows.contains("\"setNickname\":\"影迷小王\"")
                && rows.contains("\"setContactway\":\"1\"") && rows.contains("\"setContactcontent\":\"10001\""));
    }

    @Test
    public void submissionSent() throws Exception {
        // A submission is stored under type "3".
        IHaveTouGaoActivity form = open(set(true), R.id.rl_have_tougao, IHaveTouGaoActivity.class);
        assertTrue(submit(form, "我的短片投稿").contains("已投稿成功"));
        assertTrue(stored("3").contains("我的短片投稿"));
    }

    @Test
    public void cooperationSent() throws Exception {
        // A cooperation request is stored under type "2".
        TeamWorkActivity form = open(set(true), R.id.rl_entry_hezuo, TeamWorkActivity.class);
        assertTrue(submit(form, "影视公司申请入驻").contains("已提交成功"));
        assertTrue(stored("2").contains("影视公司申请入驻"));
    }

    @Test
    public void formsRefuseWithoutLoginOrContent() throws Exception {
        // No login happens here, so every form is built in a logged-out state.
        SetActivity set = set(false);
        for (Class<? extends Activity> type : new Class[]{UserFanKuiActivity.class, IHaveTouGaoActivity.class, TeamWorkActivity.class}) {
            // Each form is built directly, without going through a settings row.
            Activity form = Robolectric.buildActivity(type).setup().get();
            // Each logged-out form answers a submit with the login-required dialog.
            assertTrue(type.getSimpleName(), submit(form, "内容").contains("您需要登录"));
        }
        // Stores the account, password and user id, so the next form sees a logged-in user.
        MyApp.setActAndPwd("13800138000", "abc123", "usr01");
        Activity form = open(set, R.id.rl_user_fankui, UserFanKuiActivity.class);
        ((EditText) form.findViewById(R.id.edt_content)).setText("  ");
        // Content made only of spaces counts as empty.
        form.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // The regex leaves only an empty resobj list; any stored feedback row leaves the whole
        // answer, and the comparison fails.
        assertEquals("[]", stored("0").replaceAll(".*\"resobj\":(\\[\\]).*", "$1"));
    }

    @Test
    public void aboutUsShown() throws Exception {
        AboutUsActivity about = open(set(false), R.id.rl_about_us, AboutUsActivity.class);
        WebView web = (WebView) about.findViewById(R.id.wb_about_us);
        // The page text arrives only once the request has answered.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("一个分享电影与视频的社区"));
        // An empty list from the server shows the placeholder.
        Field db = server.getClass().getDeclaredField("db");
        // db is a private field of the server object, so it is read by reflection and its "about"
        // list is emptied in place.
        db.setAccessible(true);
        ((Map<String, List<?>>) db.get(server)).get("about").clear();
        // Reopening the page makes it ask again, now getting an empty list.
        WebView empty = (WebView) open(set(false), R.id.rl_about_us, AboutUsActivity.class).findViewById(R.id.wb_about_us);
        waitFor(() -> shadowOf(empty).getLastLoadDataWithBaseURL() != null);
        // The placeholder is loaded as the whole page.
        assertEquals("暂无简介", shadowOf(empty).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void disclaimerShown() throws Exception {
        MianZeShengMingActivity page = open(set(false), R.id.rl_shengming, MianZeShengMingActivity.class);
        WebView web = (WebView) page.findViewById(R.id.wb_about_us);
        // The disclaimer page is loaded as data once its request answers.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("仅供交流"));
    }
}
