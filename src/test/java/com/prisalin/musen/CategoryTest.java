/*
 * Drives the category screens through Robolectric against the test backend. The Category tab and
 * the all-categories screen both list the same six categories in four rows. A tap on a row opens
 * CategoryChildActivity with that category's uuid, and HomeVideoTagActivity pages through a single
 * category until the backend has no more. The last test feeds CategoryAdapter directly to pin its
 * row arithmetic, its handling of reused views and the intents its two image views start. The
 * video and text helpers come from HomeTest and AppTest.
 */
package com.prisalin.musen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.prisalin.musen.activities.CategoryChildActivity;
import com.prisalin.musen.activities.HomeAllTagActivity;
import com.prisalin.musen.activities.HomeVideoTagActivity;
import com.prisalin.musen.adapters.CategoryAdapter;
import com.prisalin.musen.beans.CategoryListBean;
import com.prisalin.musen.beans.HomeListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.prisalin.musen.HomeTest.videos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Categories (the Category tab, HomeAllTagActivity) and a category's videos. */
public class CategoryTest extends AppTest {
    /**
     * Expected text of either category list: six names, one per line, in backend order. Four rows
     * hold them because rows alternate two names and one.
     */
    private static final String CATEGORIES = "电影\n剧集\n纪录片\n动画\n综艺\n短片\n";

    /**
     * Checks both how many videos the list holds and that each one carries the category uuid. The
     * video's title is the assertion message, so a stray video names itself.
     */
    private static void assertAllOf(String category, int count, ListView list) {
        List<HomeListBean.RowsBean.ListBean> shown = videos(list);
        assertEquals(count, shown.size());
        for (HomeListBean.RowsBean.ListBean video : shown) {
            assertEquals(video.getCvid01_title(), category, video.getCvid02_uuid());
        }
    }

    @Test
    public void tabListsCategoriesAndATapShowsThatCategorysVideos() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_category).performClick();
        // The Category tab's fragment is found under the tag "tab1". Its list gains children only
        // after the backend answers, hence the wait for four rows.
        ListView list = (ListView) main.getSupportFragmentManager().findFragmentByTag("tab1").getView().findViewById(R.id.listView);
        waitFor(() -> list.getChildCount() == 4);
        assertEquals(CATEGORIES, texts(list));
        // Row 1 holds the third category alone, because rows go two, one, two, one. Its single
        // image view therefore opens 纪录片.
        list.getChildAt(1).findViewById(R.id.iv_oneView).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("纪录片", intent.getStringExtra("titleName"));
        // The child screen is built from exactly the intent the tap produced, so the uuid extra in
        // it decides which videos load; five videos of cat03 are expected.
        CategoryChildActivity child = Robolectric.buildActivity(CategoryChildActivity.class, intent).setup().get();
        ListView shown = (ListView) child.findViewById(R.id.common_listView);
        waitFor(() -> !videos(shown).isEmpty());
        assertAllOf("cat03", 5, shown);
        assertTrue(texts(child.findViewById(R.id.titleBar)).contains("纪录片"));
    }

    // A category with no videos yet: its answer has no rows, and the screen stays open and empty.
    @Test
    public void categoryWithoutVideosShowsAnEmptyList() throws Exception {
        // cat07 is a uuid for which the backend has no videos.
        Intent intent = new Intent().putExtra("titleName", "新片").putExtra("cvid02Uuid", "cat07");
        CategoryChildActivity child = Robolectric.buildActivity(CategoryChildActivity.class, intent).setup().get();
        // The list never gains rows to wait for, so the loading dialog closing is the only sign
        // that the empty answer came back.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(videos((ListView) child.findViewById(R.id.common_listView)).isEmpty());
    }

    @Test
    public void allCategoriesScreenListsTheCategories() throws Exception {
        HomeAllTagActivity all = leftAndBack(HomeAllTagActivity.class, null);
        ListView list = (ListView) all.findViewById(R.id.listView);
        // Same four rows and six names as the tab, on a screen opened through leftAndBack with no
        // intent.
        waitFor(() -> list.getChildCount() == 4);
        assertEquals(CATEGORIES, texts(list));
        assertTrue(texts(all.findViewById(R.id.titleBar)).contains("全部类别"));
    }

    // The strip's category screen pages through that category alone and toasts past its end.
    @Test
    public void videoTagScreenPagesThroughItsCategory() throws Exception {
        // The strip passes the category as "id" and its label as "name", which are different keys
        // from the "cvid02Uuid" and "titleName" that CategoryChildActivity is given.
        Intent intent = new Intent().putExtra("id", "cat01").putExtra("name", "电影");
        HomeVideoTagActivity tag = Robolectric.buildActivity(HomeVideoTagActivity.class, intent).setup().get();
        ListView list = (ListView) tag.findViewById(R.id.common_listView);
        waitFor(() -> !videos(list).isEmpty());
        // The first page holds ten videos. One load-more brings the total to 14, so the second
        // page is partial, and the next pull finds nothing, toasts and keeps all 14.
        assertAllOf("cat01", 10, list);
        assertTrue(texts(tag.findViewById(R.id.titleBar)).contains("电影"));
        HomeTest.pull(tag.getWindow().getDecorView(), true);
        waitFor(() -> videos(list).size() > 10);
        assertAllOf("cat01", 14, list);
        HomeTest.pull(tag.getWindow().getDecorView(), true);
        waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(14, videos(list).size());
    }

    @Test
    public void videoTagScreenWithoutIdToastsAndCloses() throws Exception {
        // Built with no extras at all; during setup the screen is expected to toast the failure
        // and already be finishing.
        HomeVideoTagActivity tag = Robolectric.buildActivity(HomeVideoTagActivity.class).setup().get();
        assertEquals("信息获取失败", ShadowToast.getTextOfLatestToast());
        assertTrue(tag.isFinishing());
    }

    // Rows alternate two categories and one: 3n items take 2n rows, a remainder one more row.
    @Test
    public void adapterPutsTwoCategoriesThenOnePerRow() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<CategoryListBean> list = new ArrayList<>();
        CategoryAdapter adapter = new CategoryAdapter(activity, list);
        // Expected row count after n items is 2*(n/3), plus one when n%3 is 1 or 2. For example, 5
        // items give 2*1+1 = 3 rows and 7 items give 2*2+1 = 5 rows.
        int[] rows = {0, 1, 1, 2, 3, 3, 4, 5};
        for (int n = 0; n < rows.length; n++) {
            // The count is checked before each add, so counts for 0 to 7 items are covered while
            // eight items end up in the list.
            assertEquals("items " + n, rows[n], adapter.getCount());
            CategoryListBean item = new CategoryListBean();
            item.setCvid02Uuid("c" + n);
            item.setCvid02Category("C" + n);
            list.add(item);
        }
        // Removing C7 leaves seven items, laid out as two, one, two, one, and a lone C6 on row 4,
        // which is a two-item row.
        list.remove(7);
        FrameLayout parent = new FrameLayout(activity);
        String[] shown = {"C0\nC1\n", "C2\n", "C3\nC4\n", "C5\n", "C6\n"};
        for (int row = 0; row < shown.length; row++) {
            assertEquals(shown[row], texts(adapter.getView(row, null, parent)));
        }
        // A view first bound as the full two-item row 0 is rebound to row 4, whose second slot is
        // empty, so the right image view must be hidden rather than still show C1.
        View reused = adapter.getView(4, adapter.getView(0, null, parent), parent);
        assertEquals(View.GONE, reused.findViewById(R.id.iv_rightView).getVisibility());
        // Rebinding that same view to row 2 must show the right slot again, and its click must
        // send row 2's second item, C4.
        adapter.getView(2, reused, parent).findViewById(R.id.iv_rightView).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(View.VISIBLE, reused.findViewById(R.id.iv_rightView).getVisibility());
        assertEquals("c4", intent.getStringExtra("cvid02Uuid"));
        assertEquals("C4", intent.getStringExtra("titleName"));
        // Row 3 is a one-item row, so C5 sits in the single image view.
        adapter.getView(3, null, parent).findViewById(R.id.iv_oneView).performClick();
        assertEquals("c5", shadowOf(activity).getNextStartedActivity().getStringExtra("cvid02Uuid"));
    }
}
