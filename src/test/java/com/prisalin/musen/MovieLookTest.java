/*
 * Drives the movie-look tab of the main screen under Robolectric and checks which screen each tap
 * opens. movieLook opens the tab through DiscoverTest.openTab, keeps its root view in tab, and
 * waits for the horizontal strip to fill; cell and the view lookups then read that root, so every
 * test that taps the tab calls movieLook first. DiscoverTest.started and open check the intent
 * each tap starts and what the next screen lists. The last two tests need no tab: one destroys
 * hosts while their requests are still pending and counts the requests that finish, and one feeds
 * the topic adapter a recycled row.
 */
package com.prisalin.musen;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.prisalin.musen.activities.AllPianDanActivity;
import com.prisalin.musen.activities.DiscoverHotTopicActivity;
import com.prisalin.musen.activities.MoviceListActivity;
import com.prisalin.musen.activities.SlideActivity;
import com.prisalin.musen.activities.SlideInfoActivity;
import com.prisalin.musen.activities.UserActivity;
import com.prisalin.musen.adapters.SlideInfoListAdapter;
import com.prisalin.musen.beans.HuaTiInfoBean;
import com.prisalin.musen.fragments.MovieLookFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import static com.prisalin.musen.DiscoverTest.open;
import static com.prisalin.musen.DiscoverTest.openTab;
import static com.prisalin.musen.DiscoverTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The MovieLook tab of MainActivity and the screens it opens. */
public class MovieLookTest extends AppTest {
    /**
     * Root view returned by openTab; it stays null until movieLook runs, and cell dereferences it.
     */
    private View tab;

    private void movieLook() throws Exception {
        // openTab is handed the tab's radio button, the number 3 and the fLv1 list, and the view
        // it returns becomes the root for every lookup below.
        tab = openTab(R.id.rb_main_movie_look, 3, R.id.fLv1);
        // The strip's children exist only after its request has answered and been bound, so
        // without this wait a click on a strip child would hit a null child.
        waitFor(() -> ((GridView) tab.findViewById(R.id.hLvTag)).getChildCount() > 0);
    }

    private View cell(int list, int row) {
        // Walks list, then the row at the given index, then that row's gv_grid, then the grid's
        // first cell; the row must already be laid out, or getChildAt returns null and the chain
        // throws.
        return ((ViewGroup) ((ViewGroup) tab.findViewById(list)).getChildAt(row).findViewById(R.id.gv_grid)).getChildAt(0);
    }

    @Test
    public void showsUsersFilmListsAndTopicSections() throws Exception {
        movieLook();
        // texts gathers every text under the tab into one string, so one contains check per
        // expected title is enough.
        String shown = texts(tab);
        for (String s : new String[]{"深焦影评团", "手持摄影", "周末必看", "热门话题", "好电影的开头", "主题分类", "公路片", "烧脑", "远山往事"}) {
            // Each title doubles as the failure message, so a failed run names the missing one.
            assertTrue(s, shown.contains(s));
        }
        ((ViewGroup) tab.findViewById(R.id.hLvUser)).getChildAt(0).performClick();
        assertEquals("cu01", started(UserActivity.class).getStringExtra("id"));
    }

    @Test
    public void filmListStripOpensAListAndAllLists() throws Exception {
        movieLook();
        ViewGroup strip = (ViewGroup) tab.findViewById(R.id.hLvTag);
        // The first strip entry opens a single list, which must show the expected entry in
        // lvHotTopic.
        strip.getChildAt(0).performClick();
        open(DiscoverHotTopicActivity.class, started(DiscoverHotTopicActivity.class), R.id.lvHotTopic, "夜行往事");
        // The last strip entry (index childCount - 1) is the one that opens AllPianDanActivity,
        // not another single list.
        strip.getChildAt(strip.getChildCount() - 1).performClick();
        open(AllPianDanActivity.class, started(AllPianDanActivity.class), R.id.gvHotTopic, "一人食片单");
    }

    @Test
    public void topicSectionsOpenTheirScreens() throws Exception {
        movieLook();
        ((ViewGroup) tab.findViewById(R.id.fLv1)).getChildAt(0).findViewById(R.id.tv_more).performClick();
        // The tv_more link of the first fLv1 row opens SlideActivity.
        open(SlideActivity.class, started(SlideActivity.class), R.id.lv_huati, "导演处女作");
        // The first grid cell of that same row opens SlideInfoActivity instead.
        cell(R.id.fLv1, 0).performClick();
        open(SlideInfoActivity.class, started(SlideInfoActivity.class), R.id.lv_slide_info, "动画");
        // A cell in the fLv2 section opens MoviceListActivity.
        cell(R.id.fLv2, 0).performClick();
        open(MoviceListActivity.class, started(MoviceListActivity.class), R.id.gvVideo1, "夜行往事");
    }

    /** Shows the tab on its own and leaves before its answers arrive; counts the answers delivered. */
    static AtomicInteger leave(Fragment tab) {
        // The counter is bumped by a listener on the app's shared request queue; it is never
        // removed, so it also counts requests from screens started later in the same test.
        AtomicInteger done = new AtomicInteger();
        MyApp.getHttpQueue().addRequestFinishedListener(r -> done.incrementAndGet());
        // The host is created and started before the fragment is added, so the fragment goes
        // straight to a live state.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).create().start();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commit();
        // executePendingTransactions attaches the fragment and builds its view synchronously, so
        // its requests are issued before the host is torn down.
        host.get().getSupportFragmentManager().executePendingTransactions();
        // Destroying the host right away leaves those requests to answer a fragment that is
        // already gone.
        host.stop().destroy();
        return done;
    }

    @Test
    public void answersAfterLeavingCrashNothing() throws Exception {
        // The counter returned here keeps counting the requests of the two screens below.
        AtomicInteger done = leave(new MovieLookFragment());
        // MoviceListActivity reads both a "type" and an "id" extra, so both are supplied.
        Intent intent = new Intent().putExtra("type", MoviceListActivity.TYPE_1).putExtra("id", "tc01");
        Robolectric.buildActivity(MoviceListActivity.class, intent).create().start().stop().destroy();
        Robolectric.buildActivity(AllPianDanActivity.class).create().start().stop().destroy();
        // The wait for four finished requests covers the tab's requests and those of the two
        // destroyed screens; the test passes if their callbacks arrive without throwing.
        waitFor(() -> done.get() == 4);
    }

    @Test
    public void recycledTopicRowShowsItsTitle() {
        // setup runs create, start and resume, giving the adapter a fully live context.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SlideInfoListAdapter adapter = new SlideInfoListAdapter(screen, R.layout.item_slide_info_row);
        // One row has an empty list and no name, the other a name and one list item, so each takes
        // a different branch in getView.
        HuaTiInfoBean.RowsBean empty = new HuaTiInfoBean.RowsBean(), full = new HuaTiInfoBean.RowsBean();
        empty.setList(new ArrayList<>());
        full.setName("动画");
        full.setList(Collections.singletonList(new HuaTiInfoBean.RowsBean.ListBean()));
        adapter.addDatas(Arrays.asList(empty, full));
        ListView list = new ListView(screen);
        // The view built for position 0 (the empty row) is passed back as convertView for position
        // 1, so the adapter must restore the title's visibility on a recycled view.
        View row = adapter.getView(1, adapter.getView(0, null, list), list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_info_title).getVisibility());
    }
}
