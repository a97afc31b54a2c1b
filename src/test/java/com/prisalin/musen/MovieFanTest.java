/*
 * Checks the MovieFan tab, found under the fragment tag "tab4". Its activity list and marquee open
 * GoodsDetailActivity, and the tag filter narrows the list and then clears. It reuses
 * DiscoverTest's helpers, so started is read right after each click that launches a screen.
 */
package com.prisalin.musen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.prisalin.musen.activities.GoodsDetailActivity;
import com.prisalin.musen.fragments.MovieFanFragment;
import com.prisalin.musen.views.UPMarqueeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

import static com.prisalin.musen.DiscoverTest.openTab;
import static com.prisalin.musen.DiscoverTest.rows;
import static com.prisalin.musen.DiscoverTest.started;
import static com.prisalin.musen.DiscoverTest.tap;
import static com.prisalin.musen.MovieLookTest.leave;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The MovieFan tab of MainActivity: fan activities, the tag filter and GoodsDetailActivity. */
public class MovieFanTest extends AppTest {
    private View tab;

    private void movieFan() throws Exception {
        tab = openTab(R.id.rb_main_movie_fan, 4, R.id.fLv1);
        // openTab waits only for fLv1, so the marquee is waited for separately before its current
        // view is clicked.
        waitFor(() -> ((ViewGroup) tab.findViewById(R.id.upview)).getChildCount() > 0);
    }

    private static void detailShows(Intent intent, String title, String price) throws Exception {
        // The detail screen is replayed with the tap's intent; the test checks its title and the
        // price range text.
        Activity detail = leftAndBack(GoodsDetailActivity.class, intent);
        waitFor(() -> texts(detail).contains(title));
        assertTrue(texts(detail), texts(detail).contains(price));
    }

    @Test
    public void showsActivitiesAndOpensTheirDetail() throws Exception {
        movieFan();
        String shown = texts(tab);
        for (String s : new String[]{"林晓", "签名海报众筹", "粉丝观影团", "生日应援会", "应援", "周边", "远山往事"}) {
            assertTrue(s, shown.contains(s));
        }
        ((ViewGroup) tab.findViewById(R.id.fLv1)).getChildAt(0).performClick();
        detailShows(started(GoodsDetailActivity.class), "粉丝观影团", "¥27.9 - ¥179");
        ((UPMarqueeView) tab.findViewById(R.id.upview)).getCurrentView().performClick();
        detailShows(started(GoodsDetailActivity.class), "签名海报众筹", "¥23.9 - ¥139");
    }

    @Test
    public void tagFilterShowsOnlyThatTagsActivities() throws Exception {
        movieFan();
        AdapterView<?> tags = (AdapterView<?>) tab.findViewById(R.id.hLvTag), acts = (AdapterView<?>) tab.findViewById(R.id.fLv1);
        // Tapping the second tag reloads the list behind a loading dialog. Once the dialog closes,
        // three activities remain and that tag is drawn selected.
        tap(tags, 1);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, acts.getCount());
        assertTrue(rows(acts), rows(acts).contains("生日应援会") && rows(acts).contains("签名海报众筹") && rows(acts).contains("限量周边预售"));
        assertTrue(tags.getAdapter().getView(1, null, tags).findViewById(R.id.tvTag).isSelected());
        tab.findViewById(R.id.ivTag).performClick();
        // The clear icon brings back all eight activities and deselects the tag.
        waitFor(() -> acts.getCount() == 8);
        assertFalse(tags.getAdapter().getView(1, null, tags).findViewById(R.id.tvTag).isSelected());
    }

    @Test
    public void answersAfterLeavingCrashNothing() throws Exception {
        AtomicInteger done = leave(new MovieFanFragment());
        // Two answers must reach the counter after the fragment is gone.
        waitFor(() -> done.get() == 2);
    }
}
