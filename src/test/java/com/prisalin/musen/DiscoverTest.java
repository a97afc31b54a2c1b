/*
 * Exercises the Discover tab, found under the fragment tag "tab2", and the hot-topic, hot-list and
 * user-list screens it opens, all against the test backend. The static helpers here are shared
 * with the other tab tests. openTab starts MainActivity and returns a tab's view once one list has
 * rows. started takes the next launched activity from the application's shadow and checks its
 * class. open replays that intent through leftAndBack and then waits for a row's text. Each
 * started call has to follow the click that launched the screen, because it consumes that launch.
 */
package com.prisalin.musen;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Discover tab of MainActivity and the screens it opens; its static helpers serve the other tab tests. */
public class DiscoverTest extends AppTest {
    /**
     * Holds the view of the tab and is replaced by each discover() call, so after a second call
     * follow() reads rows of a new MainActivity.
     */
    private View tab;

    /** Starts MainActivity, picks the tab and returns its view once the list has rows. */
    static View openTab(int button, int index, int list) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        // Fragments are looked up by "tab" plus their position, so index must match the tab that
        // the button selects.
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab" + index).getView();
        // Only the given list's child count is checked, so other sections of the tab may still be
        // loading when this returns.
        waitFor(() -> ((ViewGroup) tab.findViewById(list)).getChildCount() > 0);
        return tab;
    }

    /** The screen started last, checked to be of the type. */
    static Intent started(Class<? extends Activity> type) {
        // Reads from the application's shadow rather than an activity's, so starts made from any
        // activity or adapter are caught. Each call takes one started intent off the queue.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen as its caller did, leaves and comes back, and waits until a row of its list shows the text. */
    static Activity open(Class<? extends Activity> type, Intent intent, int list, String shown) throws Exception {
        Activity screen = leftAndBack(type, intent);
        waitFor(() -> rows((AdapterView<?>) screen.findViewById(list)).contains(shown));
        return screen;
    }

    /** The texts of all the rows of a list, laid out or not. */
    static String rows(AdapterView<?> list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            // Asks the adapter for a fresh view at every position instead of reading laid-out
            // children, so rows that are off screen or in an unmeasured grid still count.
            out.append(texts(list.getAdapter().getView(i, null, list)));
        }
        return out.toString();
    }

    static void tap(AdapterView<?> list, int i) {
        // Clicks a freshly built row view, with the position doubling as the row id.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    private void discover() throws Exception {
        tab = openTab(R.id.rb_main_discover, 2, R.id.fLv1);
    }

    private TextView follow(int row) {
        return (TextView) ((ListView) tab.findViewById(R.id.fLv1)).getChildAt(row).findViewById(R.id.tvFollow);
    }

    @Test
    public void showsMarqueeTopicsAndUserSections() throws Exception {
        discover();
        GridView topics = (GridView) tab.findViewById(R.id.gvLabel);
        // The topic grid fills from its own request, separately from fLv1, so it is waited for
        // apart from openTab's wait.
        waitFor(() -> topics.getCount() > 0);
        String shown = texts(tab);
        for (String s : new String[]{"雨季往事", "暑期档", "全部", "深焦影评团", "林晓", "晓光粉丝团", "小城影像", "远山影业"}) {
            assertTrue(s, shown.contains(s));
        }
        ((UPMarqueeView) tab.findViewById(R.id.upview)).getCurrentView().performClick();
        assertEquals("vid06", started(VideoActivity.class).getStringExtra("key_video_id"));
        tap(topics, 0);
        // The first topic cell opens the hot-topic screen and the last one opens the hot-list
        // screen; each is checked by a title in its list.
        open(DiscoverHotTopicActivity.class, started(DiscoverHotTopicActivity.class), R.id.lvHotTopic, "夜行往事");
        tap(topics, topics.getCount() - 1);
        open(DiscoverHotListActivity.class, started(DiscoverHotListActivity.class), R.id.gvHotTopic, "纪录片之夜");
    }

    @Test
    public void changeBatchReloadsTheSectionFromTheBackend() throws Exception {
        discover();
        String before = texts(tab.findViewById(R.id.fLv1)), others = texts(tab.findViewById(R.id.fLv2));
        String after = before;
        // Change-batch may return the same selection, so it is retried up to ten times until
        // fLv1's text differs. Each round waits for the loading dialog to close and then settles.
        for (int i = 0; i < 10 && after.equals(before); i++) {
            tab.findViewById(R.id.tvRandom1).performClick();
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            settle();
            after = texts(tab.findViewById(R.id.fLv1));
        }
        assertNotEquals(before, after);
        int critics = 0;
        for (String name : new String[]{"深焦影评团", "光影手记", "胶片观察", "长镜头"}) {
            critics += after.contains(name) ? 1 : 0;
        }
        // Exactly three of the four critic names must appear after the change, and the second
        // section fLv2 must be untouched.
        assertEquals(3, critics);
        assertEquals(others, texts(tab.findViewById(R.id.fLv2)));
    }

    @Test
    public void followToggleShowsTheRowFollowed() throws Exception {
        login();
        discover();
        assertEquals("关注", follow(1).getText().toString());
        follow(1).performClick();
        waitFor(() -> "已关注".equals(follow(1).getText().toString()));
        // The second discover() starts a new MainActivity, so the followed label it shows must
        // come from reloaded data rather than the view that was tapped.
        discover();
        assertEquals("已关注", follow(1).getText().toString());
    }

    @Test
    public void followAsGuestOrWithoutNetworkKeepsTheRow() throws Exception {
        discover();
        follow(1).performClick();
        started(LoginActivity.class);
        // As a guest, the tap goes straight to LoginActivity and no loading dialog is ever
        // created.
        assertNull(ShadowDialog.getLatestDialog());
        login();
        // With the server stopped, the follow request fails: the test expects a toast, a closed
        // dialog and a label that still reads unfollowed.
        server.stop();
        follow(1).performClick();
        waitFor(() -> "操作失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("关注", follow(1).getText().toString());
    }

    @Test
    public void sectionLinkOpensItsUserList() throws Exception {
        discover();
        tab.findViewById(R.id.llTitle1).performClick();
        open(UserListActivity.class, started(UserListActivity.class), R.id.lvVideo, "长镜头");
    }

    @Test
    public void lateAnswersAndARecreatedViewKeepTheTabWorking() throws Exception {
        FragmentManager fm = Robolectric.buildActivity(MainActivity.class).setup().get().getSupportFragmentManager();
        Fragment f = fm.findFragmentByTag("tab2");
        // Detaching and then attaching the fragment recreates its view.
        fm.beginTransaction().detach(f).commit();
        fm.executePendingTransactions();
        // The new view registers again and sends its requests; it is gone before their answers arrive.
        fm.beginTransaction().attach(f).commit();
        fm.executePendingTransactions();
        // This detach happens before the answers to the new view's requests arrive, so they land
        // with no view. The final attach must still fill the list.
        fm.beginTransaction().detach(f).commit();
        fm.executePendingTransactions();
        settle();
        fm.beginTransaction().attach(f).commit();
        fm.executePendingTransactions();
        waitFor(() -> ((AdapterView<?>) f.getView().findViewById(R.id.fLv1)).getCount() > 0);
    }

    @Test
    public void hotScreensSurviveLateAnswersAndPageTheTopicList() throws Exception {
        // Each screen is created and destroyed at once, so its first requests answer after
        // destroy; settle lets those late answers run before the real screen opens.
        Robolectric.buildActivity(DiscoverHotTopicActivity.class, new Intent().putExtra("id", "ht01")).create().destroy();
        Robolectric.buildActivity(DiscoverHotListActivity.class).create().destroy();
        settle();
        Activity list = open(DiscoverHotListActivity.class, new Intent(), R.id.gvHotTopic, "纪录片之夜");
        String shown = rows((GridView) list.findViewById(R.id.gvHotTopic));
        // A single load-more already toasts that nothing is left. A refresh afterwards must show
        // the same rows as before, neither lost nor duplicated.
        HomeTest.pull(list.getWindow().getDecorView(), true);
        waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        HomeTest.pull(list.getWindow().getDecorView(), false);
        settle();
        assertEquals(shown, rows((GridView) list.findViewById(R.id.gvHotTopic)));
    }
}
