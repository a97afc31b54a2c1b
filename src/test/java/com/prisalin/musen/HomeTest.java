/*
 * Checks MainActivity's Home tab, found under the fragment tag "tab0", against the test backend:
 * the banner pager, the six-category strip, the ten-video feed pages, load-more and refresh.
 * videos and pull are helpers shared with other tests. videos unwraps a header adapter and
 * flattens each row bean's videos; pull fires SpringView's private listener directly instead of
 * simulating a drag. Each test must call openHome first because it sets the three fields the rest
 * read.
 */
package com.prisalin.musen;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.liaoinstan.springview.widget.SpringView;
import com.prisalin.musen.activities.HomeAllTagActivity;
import com.prisalin.musen.activities.HomeVideoTagActivity;
import com.prisalin.musen.activities.VideoActivity;
import com.prisalin.musen.beans.HomeListBean;
import com.prisalin.musen.fragments.Home_Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab of MainActivity: banner, category strip, the feed and its paging. */
public class HomeTest extends AppTest {
    private MainActivity main;
    private View home;
    private ListView feed;

    /**
     * A row holds several videos, so the counts here are of videos, not list rows. A list with no
     * adapter yields an empty list.
     */
    static List<HomeListBean.RowsBean.ListBean> videos(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // When headers or footers are added, ListView wraps its adapter; the wrapped adapter's
        // items are the row beans.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        List<HomeListBean.RowsBean.ListBean> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            out.addAll(((HomeListBean.RowsBean) adapter.getItem(i)).getList());
        }
        return out;
    }

    static void pull(View screen, boolean more) throws Exception {
        // The listener is read from SpringView's private field "listener"; getDeclaredField throws
        // if the library has no field by that name.
        Field field = SpringView.class.getDeclaredField("listener");
        field.setAccessible(true);
        SpringView.OnFreshListener listener = (SpringView.OnFreshListener) field.get(screen.findViewById(R.id.springView));
        if (more) {
            listener.onLoadmore();
        } else {
            listener.onRefresh();
        }
        // Runs the main looper for 200 ms so work posted by the callback has run before the caller
        // checks.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    private void openHome() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = main.getSupportFragmentManager().findFragmentByTag("tab0").getView();
        feed = (ListView) home.findViewById(R.id.common_listView);
        waitFor(() -> videos(feed).size() == 10);
    }

    @Test
    public void showsBannerTagStripAndFeedAndLoadsTheNextPage() throws Exception {
        openHome();
        // The banner's pager is the first child of the homeCanner container.
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.homeCanner)).getChildAt(0);
        GridView tags = (GridView) home.findViewById(R.id.gvLabel);
        waitFor(() -> pager.getChildCount() > 0 && tags.getCount() == 6);
        String banner = texts(pager);
        // The first banner must be shown and the second must not appear among the pager's child
        // views.
        assertTrue(banner, banner.contains("精彩推荐1") && !banner.contains("精彩推荐2"));
        // The banner page can sit under any child index, so every child is searched for the text
        // before clicking.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (texts(pager.getChildAt(i)).contains("精彩推荐1")) {
                pager.getChildAt(i).performClick();
            }
        }
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("vid03", video.getStringExtra("key_video_id"));
        assertTrue(texts(tags).startsWith("电影\n剧集\n"));
        tags.getAdapter().getView(0, null, tags).performClick();
        Intent tag = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeVideoTagActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("cat01", tag.getStringExtra("id"));
        assertEquals("电影", tag.getStringExtra("name"));
        home.findViewById(R.id.rlAll).performClick();
        assertEquals(HomeAllTagActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Before load-more the first video is 夜行往事. After it, page one still leads and page two
        // starts at index 10.
        assertEquals("夜行往事", videos(feed).get(0).getCvid01_title());
        assertTrue(texts(feed).contains("夜行往事"));
        pull(home, true);
        waitFor(() -> videos(feed).size() == 20);
        assertEquals("夜行往事", videos(feed).get(0).getCvid01_title());
        assertEquals("海风来信", videos(feed).get(10).getCvid01_title());
    }

    // A failed load-more leaves the page where it was; past the last page the feed toasts and keeps its rows;
    // a refresh puts page 1 back alone.
    @Test
    public void loadMorePastTheEndToastsAndRefreshGoesBackToPageOne() throws Exception {
        openHome();
        // A load-more sent with the server stopped must not advance the page, so once the backend
        // is back the next three pulls give 20, 30 and 32 videos; the last page holds two.
        server.stop();
        pull(home, true);
        settle();
        startBackend();
        for (int size : new int[]{20, 30, 32}) {
            pull(home, true);
            waitFor(() -> videos(feed).size() == size);
        }
        // A fourth pull past 32 videos only toasts and keeps every row.
        pull(home, true);
        waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(32, videos(feed).size());
        // A refresh drops the extra pages and shows the ten videos of page one again.
        pull(home, false);
        waitFor(() -> videos(feed).size() == 10);
        assertEquals("夜行往事", videos(feed).get(0).getCvid01_title());
    }

    @Test
    public void answersAfterLeavingCrashNothing() throws Exception {
        // The counter returned by MovieLookTest.leave must reach 3 after the Home fragment is
        // gone.
        AtomicInteger done = MovieLookTest.leave(new Home_Fragment());
        waitFor(() -> done.get() == 3);
    }
}
