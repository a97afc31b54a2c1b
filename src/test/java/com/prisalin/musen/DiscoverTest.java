package com.prisalin.musen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.prisalin.musen.activities.DiscoverHotListActivity;
import com.prisalin.musen.activities.DiscoverHotTopicActivity;
import com.prisalin.musen.activities.LoginActivity;
import com.prisalin.musen.activities.UserListActivity;
import com.prisalin.musen.activities.VideoActivity;
import com.prisalin.musen.views.UPMarqueeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Discover tab of MainActivity and the screens it opens. */
public class DiscoverTest extends AppTest {
    private MainActivity main;
    private View tab;

    private void openTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_discover).performClick();
        tab = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        waitFor(() -> list(R.id.fLv1).getChildCount() > 0 && ((GridView) tab.findViewById(R.id.gvLabel)).getCount() > 0);
    }

    private ListView list(int id) {
        return (ListView) tab.findViewById(id);
    }

    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    private static void click(GridView grid, int i) {
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
    }

    private static Activity start(Class<? extends Activity> type, Intent intent, String shown) throws Exception {
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> texts(screen).contains(shown));
        return screen;
    }

    @Test
    public void showsMarqueeTopicsAndUserSections() throws Exception {
        openTab();
        String shown = texts(tab);
        for (String s : new String[]{"雨季往事", "暑期档", "全部", "深焦影评团", "林晓", "晓光粉丝团", "小城影像", "远山影业"}) {
            assertTrue(s, shown.contains(s));
        }
        ((UPMarqueeView) tab.findViewById(R.id.upview)).getCurrentView().performClick();
        assertEquals("vid06", next().getStringExtra("key_video_id"));
        GridView topics = (GridView) tab.findViewById(R.id.gvLabel);
        click(topics, 0);
        Intent topic = next();
        assertEquals(DiscoverHotTopicActivity.class.getName(), topic.getComponent().getClassName());
        start(DiscoverHotTopicActivity.class, topic, "夜行往事");
        click(topics, topics.getCount() - 1);
        start(DiscoverHotListActivity.class, next(), "纪录片之夜");
    }

    @Test
    public void changeBatchReloadsTheSectionFromTheBackend() throws Exception {
        openTab();
        String before = texts(list(R.id.fLv1)), others = texts(list(R.id.fLv2));
        String after = before;
        for (int i = 0; i < 10 && after.equals(before); i++) {
            tab.findViewById(R.id.tvRandom1).performClick();
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            settle();
            after = texts(list(R.id.fLv1));
        }
        assertNotEquals(before, after);
        int critics = 0;
        for (String name : new String[]{"深焦影评团", "光影手记", "胶片观察", "长镜头"}) {
            critics += after.contains(name) ? 1 : 0;
        }
        assertEquals(3, critics);
        assertEquals(others, texts(list(R.id.fLv2)));
    }

    @Test
    public void followToggleShowsTheRowFollowed() throws Exception {
        MyApp.setActAndPwd("13800138000", "abc123", "usr01");
        MyApp.SetLoginState(true);
        openTab();
        TextView follow = (TextView) list(R.id.fLv1).getChildAt(1).findViewById(R.id.tvFollow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        waitFor(() -> "已关注".equals(((TextView) list(R.id.fLv1).getChildAt(1).findViewById(R.id.tvFollow)).getText().toString()));
        openTab();
        assertEquals("已关注", ((TextView) list(R.id.fLv1).getChildAt(1).findViewById(R.id.tvFollow)).getText().toString());
    }

    @Test
    public void guestFollowOpensLoginWithoutRequest() throws Exception {
        openTab();
        list(R.id.fLv1).getChildAt(0).findViewById(R.id.tvFollow).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void sectionLinkOpensItsUserList() throws Exception {
        openTab();
        tab.findViewById(R.id.llTitle1).performClick();
        Intent intent = next();
        assertEquals(UserListActivity.class.getName(), intent.getComponent().getClassName());
        start(UserListActivity.class, intent, "长镜头");
    }
}
