/*
 * Shows the video category list under a title bar whose left icon opens MyActivity and whose right
 * icon opens SearchActivity. Each time the fragment resumes, it posts a Volley request tagged
 * category_list and parses the response with FastJson. When the response code is 40000 and the
 * parsed list is non-empty, it refills the shared list and sets a new CategoryAdapter on the
 * ListView. On pause, every request with that tag is cancelled, so a response that arrives after
 * the fragment leaves the foreground is not delivered.
 */
package com.prisalin.musen.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.activities.MyActivity;
import com.prisalin.musen.activities.SearchActivity;
import com.prisalin.musen.adapters.CategoryAdapter;
import com.prisalin.musen.base.fragment.BaseTitleFragment;
import com.prisalin.musen.beans.CategoryListBean;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.http.HttpVolley;
import com.prisalin.musen.http.VolleyListener;
import com.prisalin.musen.utils.FastJsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Category分类页面的fragment
 */
public class CategoryFragment extends BaseTitleFragment {

    /**
     * A new adapter is built on every successful non-empty load rather than reusing this one.
     */
    private CategoryAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }
    @BindView(R.id.lin_rootView)
    LinearLayout mRootView;
    @BindView(R.id.listView)
    ListView mListView;

    private RelativeLayout[] relativeLayouts;
    private List<CategoryListBean> list = new ArrayList<>();

    @Override
    protected void handleView(View view, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       super.handleView(view, inflater, container, savedInstanceState);
       // The left side is cleared first, so only the icon added next stays there.
       titleBar.LeftRemoveAllViews();//删除左边标题的图标和文字
       titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.white));
       titleBar.addLeftTextImageViews(R.drawable.gang);
       titleBar.addRightTextImageViews(R.drawable.ss);
       titleBar.CenterPadding(25, 0, 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in handleView reloads the list each time the fragment comes
        // back to the foreground.
        getCategoryList();
    }

    @Override
    protected void leftClick(View v) {
        Intent intent = new Intent(getActivity(), MyActivity.class);
        startActivity(intent);
    }

    @Override
    protected void rightClick(View v) {
        super.rightClick(v);
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        startActivity(intent);
    }

    @Override
    protected void handleClick(int id) {
        super.handleClick(id);
    }

    /**
     * 视频分类的列表
     */
    private void getCategoryList(){
        Map<String,String> params = new HashMap<>();
        params.put("cvid05IsDelete","0");
        HttpVolley.RequestPost(getActivity(), "http://203.0.113.10/appTvid02VideoCategory/searchAll.ph", "category_list", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                ResBean res = FastJsonUtils.getPerson(result,ResBean.class);
                // Only a code of 40000 counts as success. Any other code, and the empty onError
                // path, leave the list and the adapter as they were.
                if("40000".equals(res.getCode())){
                    List<CategoryListBean> bean =
                            FastJsonUtils.getPersonList(res.getResobj(), CategoryListBean.class);
                    // The list is cleared before it is refilled, so repeated resumes do not append
                    // duplicates. If the parse result is null or empty, the list stays empty and
                    // no new adapter is set.
                    list.clear();
                    if(bean != null && bean.size()>0){
                        list.addAll(bean);
                        adapter = new CategoryAdapter(getActivity(),list);
                        mListView.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The tag matches the one passed to RequestPost, so the request started in onResume is
        // among those cancelled.
        MyApp.getHttpQueue().cancelAll("category_list");
    }
}
