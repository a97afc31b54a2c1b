/*
 * Drives SearchActivity and the CategoryChildActivity it starts, for a tapped label, a typed
 * keyword and an empty or unknown keyword. next() checks that the newest started intent targets
 * CategoryChildActivity and returns it; results() starts that screen through leftAndBack, waits
 * for its list, checks its title bar, and returns the rows HomeTest.videos reads from the list.
 * The screen under test lives in the field search, set by openSearch or directly by the label
 * test.
 */
package com.prisalin.musen;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.prisalin.musen.activities.CategoryChildActivity;
import com.prisalin.musen.activities.SearchActivity;
import com.prisalin.musen.beans.HomeListBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.prisalin.musen.HomeTest.videos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SearchActivity: the recommended labels, a label's results, a keyword's results, the empty keyword. */
public class SearchTest extends AppTest {
    /**
     * Set before next() is used, since next() reads the intents this activity started.
     */
    private SearchActivity search;

    private void openSearch() {
        // setup runs through resume, so the views exist and the label request has been sent.
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private Intent next() {
        // getNextStartedActivity consumes the intent and returns null when nothing was started,
        // which would throw on the next line; a test that expects no start checks with assertNull
        // instead.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(CategoryChildActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    // Left and come back to before its answer comes, the screen still lists the videos.
    private static List<HomeListBean.RowsBean.ListBean> results(Intent intent, String title) throws Exception {
        CategoryChildActivity child = leftAndBack(CategoryChildActivity.class, intent);
        ListView list = (ListView) child.findViewById(R.id.common_listView);
        // The list fills only once the search answer arrives, so the wait precedes reading the
        // rows.
        waitFor(() -> !videos(list).isEmpty());
        // The title bar shows the caption the caller expects: the label's name or the
        // keyword-results caption.
        assertTrue(texts(child.findViewById(R.id.titleBar)).contains(title));
        return videos(list);
    }

    // Left and come back to before the labels come, the screen still shows them.
    @Test
    public void labelsShowAndALabelListsItsVideos() throws Exception {
        // No extras are needed, so leftAndBack gets a null intent.
        search = leftAndBack(SearchActivity.class, null);
        TagFlowLayout labels = (TagFlowLayout) search.findViewById(R.id.tf_flowLayout);
        waitFor(() -> labels.getChildCount() > 0);
        // All seven labels in order, each followed by the newline texts adds.
        assertEquals("科幻\n悬疑\n爱情\n喜剧\n动作\n文艺\n家庭\n", texts(labels));
        labels.getChildAt(0).performClick();
        Intent intent = next();
        // The tapped label's id goes along as cvid01labels.
        assertEquals("lab01", intent.getStringExtra("cvid01labels"));
        List<HomeListBean.RowsBean.ListBean> found = results(intent, "科幻");
        assertEquals(9, found.size());
        for (HomeListBean.RowsBean.ListBean video : found) {
            // Wrapping the comma list in commas matches whole entries only, so an id such as
            // lab010 would not count as lab01.
            assertTrue(video.getCvid01_labels(), ("," + video.getCvid01_labels() + ",").contains(",lab01,"));
        }
    }

    @Test
    public void aKeywordListsTheVideosNamedByIt() throws Exception {
        openSearch();
        ((EditText) search.findViewById(R.id.et_search_info)).setText(" 之歌 ");
        // Tapping tv_delete submits the typed keyword.
        search.findViewById(R.id.tv_delete).performClick();
        Intent intent = next();
        // The surrounding spaces are trimmed before the keyword is passed as "name".
        assertEquals("之歌", intent.getStringExtra("name"));
        List<HomeListBean.RowsBean.ListBean> found = results(intent, "搜索结果");
        assertEquals(10, found.size());
        for (HomeListBean.RowsBean.ListBean video : found) {
            // Every result's title must contain the keyword.
            assertTrue(video.getCvid01_title(), video.getCvid01_title().contains("之歌"));
        }
    }

    // An empty keyword only toasts; a keyword that names nothing toasts on an empty result screen.
    @Test
    public void emptyKeywordToastsAndAnUnknownOneFindsNothing() throws Exception {
        openSearch();
        EditText keyword = (EditText) search.findViewById(R.id.et_search_info);
        // Only spaces counts as empty after trimming.
        keyword.setText("   ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // The empty keyword starts no screen at all.
        assertNull(shadowOf(search).getNextStartedActivity());
        keyword.setText("无此片");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The result screen is built straight from the intent, without leaving and returning.
        CategoryChildActivity child = Robolectric.buildActivity(CategoryChildActivity.class, next()).setup().get();
        // The unknown keyword reaches the result screen, which shows its nothing-found toast.
        waitFor(() -> "暂没有搜索内容".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(videos((ListView) child.findViewById(R.id.common_listView)).isEmpty());
    }
}
