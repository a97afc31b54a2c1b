package com.prisalin.musen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.prisalin.musen.activities.AllPianDanActivity;
import com.prisalin.musen.activities.DiscoverHotTopicActivity;
import com.prisalin.musen.activities.MoviceListActivity;
import com.prisalin.musen.activities.SlideActivity;
import com.prisalin.musen.activities.SlideInfoActivity;
import com.prisalin.musen.activities.UserActivity;

import org.junit.Test;

import static com.prisalin.musen.DiscoverTest.open;
import static com.prisalin.musen.DiscoverTest.openTab;
import static com.prisalin.musen.DiscoverTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The MovieLook tab of MainActivity and the screens it opens. */
public class MovieLookTest extends AppTest {
    private View tab;

    private void movieLook() throws Exception {
        tab = openTab(R.id.rb_main_movie_look, 3, R.id.fLv1);
        waitFor(() -> ((GridView) tab.findViewById(R.id.hLvTag)).getChildCount() > 0);
    }

    private View cell(int list, int row) {
        return ((ViewGroup) ((ViewGroup) tab.findViewById(list)).getChildAt(row).findViewById(R.id.gv_grid)).getChildAt(0);
    }

    @Test
    public void showsUsersFilmListsAndTopicSections() throws Exception {
        movieLook();
        String shown = texts(tab);
        for (String s : new String[]{"深焦影评团", "手持摄影", "周末必看", "热门话题", "好电影的开头", "主题分类", "公路片", "烧脑", "远山往事"}) {
            assertTrue(s, shown.contains(s));
        }
        ((ViewGroup) tab.findViewById(R.id.hLvUser)).getChildAt(0).performClick();
        assertEquals("cu01", started(UserActivity.class).getStringExtra("id"));
    }

    @Test
    public void filmListStripOpensAListAndAllLists() throws Exception {
        movieLook();
        ViewGroup strip = (ViewGroup) tab.findViewById(R.id.hLvTag);
        strip.getChildAt(0).performClick();
        open(DiscoverHotTopicActivity.class, started(DiscoverHotTopicActivity.class), R.id.lvHotTopic, "夜行往事");
        strip.getChildAt(strip.getChildCount() - 1).performClick();
        open(AllPianDanActivity.class, started(AllPianDanActivity.class), R.id.gvHotTopic, "一人食片单");
    }

    @Test
    public void topicSectionsOpenTheirScreens() throws Exception {
        movieLook();
        ((ViewGroup) tab.findViewById(R.id.fLv1)).getChildAt(0).findViewById(R.id.tv_more).performClick();
        open(SlideActivity.class, started(SlideActivity.class), R.id.lv_huati, "导演处女作");
        cell(R.id.fLv1, 0).performClick();
        open(SlideInfoActivity.class, started(SlideInfoActivity.class), R.id.lv_slide_info, "动画");
        cell(R.id.fLv2, 0).performClick();
        open(MoviceListActivity.class, started(MoviceListActivity.class), R.id.gvVideo1, "夜行往事");
    }
}
