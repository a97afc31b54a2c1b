/*
 * Lists all categories. initData requests them once with cvid05IsDelete "0", and on success the
 * parsed CategoryListBean rows go into list and a new CategoryAdapter is set on the ListView. The
 * request's "category_list" tag lets onDestroy cancel it on the app-wide queue.
 */
package com.prisalin.musen.activities;

import android.widget.ListView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.adapters.CategoryAdapter;
import com.prisalin.musen.base.activity.BaseTitleActivity;
import com.prisalin.musen.beans.CategoryListBean;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.http.HttpVolley;
import com.prisalin.musen.http.VolleyListener;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.views.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
    首页-全部类别
 */
public class HomeAllTagActivity extends BaseTitleActivity{

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.listView)
    ListView listView;
    private CategoryAdapter adapter;
    /**
     * Backing list for the adapter. It is cleared and refilled on each successful response and set
     * to null in onDestroy.
     */
    private List<CategoryListBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_alltag;
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.white));
        setTtle("全部类别");
        titleBar.LeftPadding(10,10,10,10);
        // Extra right padding on the centre title; the left item gets 10 on every side.
        titleBar.CenterPadding(0,0,20,0);
    }

    @Override
    protected void initData() {
        super.initData();
        getCategoryList();
    }

    private void getCategoryList() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("cvid05IsDelete", "0");
        HttpVolley.RequestPost(this, "http://203.0.113.1/appTvid02VideoCategory/searchAll.ph",
                "category_list", params, new VolleyListener() {
                    @Override
                    public void onSuccess(String result) {
                        ResBean res = FastJsonUtils.getPerson(result,
                                ResBean.class);
                        if ("40000".equals(res.getCode())) {
                            List<CategoryListBean> bean = FastJsonUtils
                                    .getPersonList(res.getResobj(),
                                            CategoryListBean.class);
                            // The list is cleared before the size check, but an adapter is set
                            // only when rows exist, so an empty result leaves the ListView without
                            // one. onError does nothing, so a failed request also leaves it empty.
                            list.clear();
                            if (bean != null && bean.size() > 0) {
                                list.addAll(bean);
                                adapter = new CategoryAdapter(context, list);
                                listView.setAdapter(adapter);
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Volley does not deliver a cancelled request, so a late response cannot reach onSuccess
        // after list is set to null on the next line.
        MyApp.getHttpQueue().cancelAll("category_list");
        list = null;
    }


}
