/*
 * Drives the user list, user page and fan-group screens under Robolectric against the test
 * backend, logging in first where a test follows or unfollows. list() builds a UserListActivity
 * from its id, name and type extras. opened() takes the start that a click queued on the shadow
 * activity and checks its target and id, and the returned intent then builds the next screen by
 * hand, so each hop of navigation is followed explicitly. The two echo tests change a follow on
 * the child page, destroy that page, and then wait for the still-open list row's tvFollow text to
 * change.
 */
package com.prisalin.musen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.prisalin.musen.activities.FansActivity;
import com.prisalin.musen.activities.LoginActivity;
import com.prisalin.musen.activities.UserActivity;
import com.prisalin.musen.activities.UserListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** UserListActivity, UserActivity and FansActivity: their lists, follow, and the EventFollow echo. */
public class UserScreensTest extends AppTest {

    /**
     * setup() runs the whole create, start, resume sequence, so the returned screen has already
     * sent its first request; callers still wait for the rows.
     */
    private static UserListActivity list(String id, String name, String type) {
        return Robolectric.buildActivity(UserListActivity.class,
                new Intent().putExtra("id", id).putExtra("name", name).putExtra("type", type)).setup().get();
    }

    /**
     * getChildAt indexes only the rows laid out on screen, not adapter positions, so callers first
     * wait until enough children exist; for the top rows both indexes agree.
     */
    private static String follow(ListView rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.tvFollow)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each click's start can
     * be read only once. A second call returns the next start or null, and on null the
     * getComponent call throws.
     */
    private static Intent opened(Activity from, Class<?> target, String id) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
        return intent;
    }

    // MyActivity's "影评人": the followed critic opens UserActivity; unfollowing there echoes back to the row.
    @Test
    public void followedCriticUnfollowedOnItsPageEchoesToTheList() throws Exception {
        // Follow state belongs to a user, so the critic list shows the followed row only after
        // login().
        login();
        UserListActivity screen = list("1", "影评人", UserListActivity.TYPE_1);
        ListView rows = (ListView) screen.findViewById(R.id.lvVideo);
        // Exactly one row is expected: the logged-in user follows a single critic, cu01.
        waitFor(() -> rows.getChildCount() == 1);
        assertTrue(texts(screen).contains("影评人\n深焦影评团"));
        assertEquals("已关注", follow(rows, 0));
        // Clicking the row only queues a start of UserActivity; the page is built from that intent
        // on the next line.
        rows.getChildAt(0).performClick();
        ActivityController<UserActivity> page = Robolectric.buildActivity(UserActivity.class,
                opened(screen, UserActivity.class, "cu01")).setup();
        waitFor(() -> texts(page.get()).contains("深焦影评团的签名：好片共赏"));
        String shown = texts(page.get());
        assertTrue(shown, shown.contains("深焦影评团\n文章 10\n粉丝 111") && shown.contains("全部文章"));
        // For a critic the tag strip is hidden; the star test below expects it VISIBLE for cu13.
        assertEquals(View.GONE, page.get().findViewById(R.id.llTag).getVisibility());
        View heart = page.get().findViewById(R.id.ivFollow);
        assertTrue(heart.isSelected());
        // The heart starts selected because cu01 is followed; clicking it unfollows on the backend
        // and clears the selection once the answer arrives.
        heart.performClick();
        waitFor(() -> !heart.isSelected());
        // The page is destroyed before the list is checked, so the row's change comes from the
        // echo reaching the list screen, which is still alive, rather than from a reload.
        page.pause().stop().destroy();
        waitFor(() -> "关注".equals(follow(rows, 0)));
        // A fresh list screen asks the backend again; zero rows proves the unfollow was stored and
        // not just shown.
        UserListActivity again = list("1", "影评人", UserListActivity.TYPE_1);
        settle();
        assertEquals(0, ((ListView) again.findViewById(R.id.lvVideo)).getAdapter().getCount());
    }

    // A star's page: its tag strip filters its videos, the fans tab lists its fan groups; a guest's follow asks to log in.
    @Test
    public void starShowsTagsVideosAndFanGroups() throws Exception {
        // No login here, so the follow click at the end runs as a guest.
        UserActivity page = Robolectric.buildActivity(UserActivity.class, new Intent().putExtra("id", "cu13")).setup().get();
        AdapterView<?> videos = (AdapterView<?>) page.findViewById(R.id.gvVideo);
        AdapterView<?> tags = (AdapterView<?>) page.findViewById(R.id.hLv);
        // The header says 12 videos, yet the first load holds 10 items; the wait also needs the
        // tag adapter, because the tag click below uses it.
        waitFor(() -> videos.getAdapter().getCount() == 10 && tags.getAdapter() != null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.llTag).getVisibility());
        assertTrue(texts(page).contains("林晓\n视频 12\n粉丝 243"));
        assertEquals(3, tags.getAdapter().getCount());
        // performItemClick on tag 0 filters the grid, which shrinks from 10 items to 5.
        tags.performItemClick(tags.getAdapter().getView(0, null, tags), 0, 0);
        waitFor(() -> videos.getAdapter().getCount() == 5);
        // The fans tab hides the video grid and shows lvFans, whose 2 rows are the star's fan
        // groups.
        page.findViewById(R.id.ivFans).performClick();
        ListView fans = (ListView) page.findViewById(R.id.lvFans);
        waitFor(() -> fans.getChildCount() == 2);
        assertEquals(View.GONE, videos.getVisibility());
        assertTrue(texts(fans).startsWith("晓光粉丝团"));
        fans.getChildAt(0).performClick();
        opened(page, FansActivity.class, "fg01");
        // As a guest the follow heart starts LoginActivity instead of sending a request.
        page.findViewById(R.id.ivFollow).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    // An unknown user toasts the refusal; with the backend gone, a follow toasts its failure and keeps the state.
    @Test
    public void unknownUserAndLostBackendToastTheirFailures() throws Exception {
        login();
        // cu99 is unknown to the backend, so the page shows the failure toast and nothing else is
        // checked on it.
        Robolectric.buildActivity(UserActivity.class, new Intent().putExtra("id", "cu99")).setup();
        waitFor(() -> "数据获取失败!".equals(ShadowToast.getTextOfLatestToast()));
        UserActivity page = Robolectric.buildActivity(UserActivity.class, new Intent().putExtra("id", "cu02")).setup().get();
        AdapterView<?> videos = (AdapterView<?>) page.findViewById(R.id.gvVideo);
        // Stopping the backend while the video list is being answered would cut that answer short.
        waitFor(() -> texts(page).contains("光影手记的签名") && videos.getAdapter().getCount() > 0);
        // With the server stopped the follow request fails, the failure toast appears, and the
        // heart stays unselected because cu02 was not followed.
        server.stop();
        page.findViewById(R.id.ivFollow).performClick();
        waitFor(() -> "操作失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.findViewById(R.id.ivFollow).isSelected());
    }

    // Discover's "粉丝团推荐": a row's follow button follows; the followed group unfollowed on FansActivity echoes back.
    @Test
    public void fanGroupListFollowsAndFansActivityEchoesItsUnfollow() throws Exception {
        login();
        // TYPE_2 turns the same list screen into fan groups; the row count of 5 comes from the
        // backend.
        UserListActivity screen = list("5", "粉丝团推荐", UserListActivity.TYPE_2);
        ListView rows = (ListView) screen.findViewById(R.id.lvVideo);
        // The adapter alone is not enough: follow(rows, 1) needs a second row laid out, hence
        // getChildCount() > 1.
        waitFor(() -> rows.getChildCount() > 1 && rows.getAdapter().getCount() == 5);
        assertEquals("已关注", follow(rows, 0));
        assertEquals("关注", follow(rows, 1));
        // The click goes to the row's tvFollow, not to the row, so it follows fg02's group without
        // opening it; the row's click is used only on the next step.
        rows.getChildAt(1).findViewById(R.id.tvFollow).performClick();
        waitFor(() -> "已关注".equals(follow(rows, 1)));
        rows.getChildAt(0).performClick();
        ActivityController<FansActivity> group = Robolectric.buildActivity(FansActivity.class,
                opened(screen, FansActivity.class, "fg01")).setup();
        waitFor(() -> texts(group.get()).contains("演唱会灯牌"));
        // Header line of fg01 as built by FansActivity: name, then the fan count after "粉丝: ".
        assertTrue(texts(group.get()).contains("晓光粉丝团\n粉丝: 213"));
        View heart = group.get().findViewById(R.id.ivFollow);
        assertTrue(heart.isSelected());
        heart.performClick();
        waitFor(() -> !heart.isSelected());
        group.pause().stop().destroy();
        waitFor(() -> "关注".equals(follow(rows, 0)));
        // Only the row whose group was unfollowed changes; row 1's follow from above stays "已关注".
        assertEquals("已关注", follow(rows, 1));
    }

    // A list with no rows at all (a star without fan groups, a group without activities) shows empty; so does a
    // group's list whose answer comes after the screen is closed.
    @Test
    public void listsWithoutRowsAndLateAnswersLeaveEmptyLists() throws Exception {
        // cu16 is a star with videos but no fan groups; no login is needed for read-only lists.
        UserActivity page = Robolectric.buildActivity(UserActivity.class, new Intent().putExtra("id", "cu16")).setup().get();
        waitFor(() -> ((AdapterView<?>) page.findViewById(R.id.gvVideo)).getAdapter().getCount() == 10);
        page.findViewById(R.id.ivFans).performClick();
        // The loading dialog closing marks the fans answer as handled, so the empty adapter
        // afterwards really is the answer and not a list still waiting.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((ListView) page.findViewById(R.id.lvFans)).getAdapter().getCount());
        // fg05 is a group with no activities; its header text and the closed dialog together mark
        // that the answer has come back.
        FansActivity group = Robolectric.buildActivity(FansActivity.class, new Intent().putExtra("id", "fg05")).setup().get();
        waitFor(() -> texts(group).contains("默然粉丝团") && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((ListView) group.findViewById(R.id.lv)).getAdapter().getCount());
        // create() alone, without start or resume, is enough for the request to go out; the screen
        // is then finished and destroyed before the answer is handled.
        ActivityController<FansActivity> closed = Robolectric.buildActivity(FansActivity.class,
                new Intent().putExtra("id", "fg01")).create();
        ListView acts = (ListView) closed.get().findViewById(R.id.lv);
        closed.get().finish();
        closed.destroy();
        // The ListView was kept from the destroyed screen; the wait needs the late answer to still
        // fill its adapter with 2 rows, so the answer must be handled without throwing on a
        // destroyed activity.
        waitFor(() -> acts.getAdapter().getCount() == 2);
    }
}
