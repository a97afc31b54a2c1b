/*
 * Tests VideoActivity under Robolectric against the test backend: details, the play prompt off
 * WIFI, collecting, comments, sharing and labels. open() builds the screen from a video id and
 * comma-separated label ids, then waits until the play button is enabled. wifi() sets the active
 * network type that the play path reads. backend() asks the server straight over HTTP, so counters
 * and stored records are checked independently of what the screen shows, with counter() reading
 * one number from vid01's detail.
 */
package com.prisalin.musen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prisalin.musen.activities.CategoryChildActivity;
import com.prisalin.musen.activities.LoginActivity;
import com.prisalin.musen.activities.VideoActivity;
import com.prisalin.musen.dialogs.AlertTwoBtnDialog;
import com.sina.sinavideo.sdk.VDVideoView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video screen: details, play, collect, comments, share, labels. */
public class VideoTest extends AppTest {

    /**
     * Labels are passed as one comma-separated string; "lab02,lab05" later yields two tags in the
     * flow layout.
     */
    static ActivityController<VideoActivity> open(String id, String labels) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("key_video_id", id).putExtra("key_video_Labels", labels);
        ActivityController<VideoActivity> c = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        // An enabled play button marks the detail answer as handled; settle() then lets the
        // remaining requests finish before the test asserts.
        waitFor(() -> c.get().findViewById(R.id.iv_isplay).isEnabled());
        settle();
        return c;
    }

    /**
     * The network reports WIFI or mobile, both connected and available. The off-WIFI test does not
     * call this, so it relies on the default active network not being WIFI.
     */
    static void wifi(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                on ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The backend's answer to a path with query parameters, asked directly (not through the app). */
    JSONObject backend(String pathAndQuery) throws Exception {
        // Proxy.NO_PROXY keeps any system proxy from intercepting the local request.
        InputStream in = new URL("http://127.0.0.1:" + server.port() + "/" + pathAndQuery).openConnection(Proxy.NO_PROXY).getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // read() returns -1 at the end of the stream and never 0 for this non-empty buffer, so ">
        // 0" ends the loop only at the end.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return JSON.parseObject(new String(out.toByteArray(), "UTF-8"));
    }

    /**
     * fastjson's getIntValue gives 0 for a missing field, so a missing counter reads as 0 rather
     * than throwing.
     */
    int counter(String field) throws Exception {
        return backend("appTvid01Video/selectDetail.ph?cvid01Uuid=vid01").getJSONObject("resobj").getIntValue(field);
    }

    @Test
    public void detailsShown() throws Exception {
        VideoActivity a = open("vid01", "lab01").get();
        String shown = texts(a);
        assertEquals("夜行往事", text(a, R.id.tv_video_name));
        assertTrue(shown, shown.contains("精彩推荐") && shown.contains("科幻") && shown.contains("深焦影评团"));
        // vid01 has 3 recommended videos, and its comment count starts at "2";
        // commentIsCountedAndListed relies on that when it expects 3.
        assertEquals(3, ((ListView) a.findViewById(R.id.common_listView)).getAdapter().getCount());
        assertEquals("2", text(a, R.id.tv_add_pinglun_num));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivAD).getVisibility());
        // The play url is read from the player's list info, which shows the detail's url was
        // handed to the player before any play click.
        assertEquals("http://203.0.113.10/static/video/sample.mp4",
                ((VDVideoView) a.findViewById(R.id.vv1)).getListInfo().getVideoInfo(0).mPlayUrl);
    }

    @Test
    public void playAsksOffWifiThenCountsAndRecords() throws Exception {
        login();
        VideoActivity a = open("vid01", "lab01").get();
        VDVideoView player = (VDVideoView) a.findViewById(R.id.vv1);
        // The count is taken before the click, so the later wait checks an increase of exactly
        // one.
        int plays = counter("cvid01Plays");
        a.findViewById(R.id.iv_isplay).performClick();
        // The prompt is a cast of the latest dialog; before OK the player's playing index is -1,
        // and after OK it becomes 0, the first entry.
        AlertTwoBtnDialog dialog = (AlertTwoBtnDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("当前处于非WIFI状态"));
        assertEquals(-1, player.getPlayingIndex());
        dialog.getButtonOk().performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, player.getPlayingIndex());
        assertEquals(View.GONE, a.findViewById(R.id.iv_isplay).getVisibility());
        waitFor(() -> counter("cvid01Plays") == plays + 1);
        // The record list for usr01 must lead with vid01, so the play must also be recorded as
        // watched.
        waitFor(() -> "vid01".equals(backend("appSysScanrecord/searchAll.ph?cusrUserUuid=usr01")
                .getJSONArray("resobj").getJSONObject(0).getString("cvid01Uuid")));
    }

    @Test
    public void playOnWifiStartsFullScreenWithoutAsking() throws Exception {
        wifi(true);
        ActivityController<VideoActivity> c = open("vid01", "lab01");
        // The latest dialog is taken before the click, and the identity check after it proves no
        // prompt opened on WIFI.
        Dialog before = ShadowDialog.getLatestDialog();
        c.get().findViewById(R.id.iv_isplay).performClick();
        settle();
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals(0, ((VDVideoView) c.get().findViewById(R.id.vv1)).getPlayingIndex());
        // Playing on WIFI switches to landscape straight away.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, c.get().getRequestedOrientation());
        c.pause().stop().destroy();
        // After destroy the activity must be off the default EventBus, or later events would reach
        // a dead screen.
        assertFalse(EventBus.getDefault().isRegistered(c.get()));
    }

    @Test
    public void collectedStateShownThenUncollectAndCollect() throws Exception {
        login();
        // vid02 starts collected for this user, so the first click uncollects and the second
        // collects again.
        VideoActivity a = open("vid02", "lab02,lab05").get();
        TextView state = (TextView) a.findViewById(R.id.tv_add_shoucang);
        assertTrue(state.isSelected());
        assertEquals("已收藏", state.getText().toString());
        a.findViewById(R.id.ll_add_shoucang).performClick();
        waitFor(() -> !state.isSelected());
        assertEquals("收藏", state.getText().toString());
        // The backend's judgeIsExist code is read directly, so the check rests on what was stored,
        // not on the button state.
        assertEquals("40004", backend("appSysCollection/judgeIsExist.ph?cusrUserUuid=usr01&collSourceUuid=vid02").getString("code"));
        a.findViewById(R.id.ll_add_shoucang).performClick();
        waitFor(state::isSelected);
        assertEquals("已收藏", state.getText().toString());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("40000", backend("appSysCollection/judgeIsExist.ph?cusrUserUuid=usr01&collSourceUuid=vid02").getString("code"));
    }

    @Test
    public void guestIsSentToLoginToCollectOrComment() throws Exception {
        VideoActivity a = open("vid02", "lab02,lab05").get();
        // Both buttons send a guest to login; each round consumes its own started intent, so the
        // second round sees only the comment button's start.
        for (int id : new int[]{R.id.ll_add_shoucang, R.id.ll_add_pinglun}) {
            a.findViewById(id).performClick();
            settle();
            assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(((TextView) a.findViewById(R.id.tv_add_shoucang)).isSelected());
        // No comment popup was ever opened for the guest.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void commentIsCountedAndListed() throws Exception {
        login();
        VideoActivity a = open("vid01", "lab01").get();
        assertEquals("2", text(a, R.id.tv_add_pinglun_num));
        a.findViewById(R.id.ll_add_pinglun).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View send = popup.getContentView().findViewById(R.id.btn_send);
        // Send stays disabled while the input is empty and is enabled by any text typed into it.
        assertFalse(send.isEnabled());
        ((EditText) popup.getContentView().findViewById(R.id.ent_pinglun_info)).append("  画面很美  ");
        assertTrue(send.isEnabled());
        send.performClick();
        assertFalse(popup.isShowing());
        // The shown count goes from 2 to 3 once the comment is accepted.
        waitFor(() -> "3".equals(text(a, R.id.tv_add_pinglun_num)));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        settle();
        a.findViewById(R.id.ll_add_pinglun_num).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(sheet).contains("已有3条留言"));
        ListView list = (ListView) sheet.findViewById(R.id.lv_pinglun_info);
        assertEquals(3, list.getAdapter().getCount());
        String newest = texts(list.getAdapter().getView(0, null, list));
        // Item 0 is the newest comment; its text is trimmed of the typed spaces and carries the
        // commenter's name.
        assertTrue(newest, newest.contains("画面很美") && !newest.contains("  画面") && newest.contains("影迷小王"));
    }

    @Test
    public void shareCountsAndToasts() throws Exception {
        VideoActivity a = open("vid01", "lab01").get();
        // ShareAction.shared() collects the actions sent; the last entry is the latest share.
        int shares = counter("cvid01Shares");
        a.findViewById(R.id.iv_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_weibo).performClick();
        assertFalse(sheet.isShowing());
        ShareAction sent = ShareAction.shared().get(ShareAction.shared().size() - 1);
        assertEquals(SHARE_MEDIA.SINA, sent.platform);
        assertEquals("夜行往事", sent.title);
        // Weibo gets the title plus a one-line description as text, while WeChat Moments below
        // gets only the title.
        assertEquals("夜行往事：一段关于科幻的影像。", sent.text);
        assertTrue(sent.targetUrl.endsWith("?uuid=vid01"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> counter("cvid01Shares") == shares + 1);
        a.findViewById(R.id.tv_sina_penyouquan).performClick();
        sent = ShareAction.shared().get(ShareAction.shared().size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, sent.platform);
        assertEquals("夜行往事", sent.text);
        // Each share adds one to the backend's share count, so two shares give +2.
        waitFor(() -> counter("cvid01Shares") == shares + 2);
    }

    @Test
    public void labelOpensItsCategoryScreen() throws Exception {
        VideoActivity a = open("vid02", "lab02,lab05").get();
        ViewGroup tags = (TagFlowLayout) a.findViewById(R.id.tf_flowLayout);
        assertEquals(2, tags.getChildCount());
        // Child 1 is the second label, lab05; its click passes the label id and its name as the
        // next screen's title.
        tags.getChildAt(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CategoryChildActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("lab05", next.getStringExtra("cvid01labels"));
        assertEquals("动作", next.getStringExtra("titleName"));
        CategoryChildActivity child = Robolectric.buildActivity(CategoryChildActivity.class, next).setup().get();
        waitFor(() -> texts(child).contains("远山往事"));
        assertTrue(texts(child).contains("动作"));
    }
}
