/*
 * Lists videos either from a name search or from a category filter. The intent "type" extra picks
 * which of two POST requests to send. requestData reads all intent extras and then calls one
 * request method. Both methods share the same result handling: the inherited isLoaded flag,
 * captured when the request is sent, decides whether rows are appended or replace the list. A
 * network error during a load-more steps page back by one. The title bar search icon opens
 * SearchActivity and closes this screen, and onDestroy cancels both request tags.
 */
package com.prisalin.musen.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.adapters.CategoryChildListAdapter;
import com.prisalin.musen.base.activity.BaseDataActivity;
import com.prisalin.musen.base.adapter.CommonAdapter;
import com.prisalin.musen.beans.HomeListBean;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.http.HttpVolley;
import com.prisalin.musen.http.VolleyListener;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class CategoryChildActivity extends BaseDataActivity {
    private TextView tv_emptyView;
    /**
     * type starts as "-1", but requestData overwrites it with the intent extra, which may be null.
     * titleName is set only in requestData.
     */
    private String name, type = "-1", titleName, cvid02Uuid, cvid01labels;


    @Override
    protected void initData() {
        super.initData();
        titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.white));
        // Uses the fixed search-results title when titleName is empty at the time initData runs.
        if (!TextUtils.isEmpty(titleName)) {
            setTtle(titleName);
        } else {
            setTtle("搜索结果");
        }
        titleBar.LeftPadding(10, 10, 10, 10);
        titleBar.CenterPadding(0, 0, 0, 0);
        // Clears the right side of the title bar and adds a single search icon, which rightClick
        // handles.
        titleBar.RightRemoveAllViews();
        titleBar.addRightTextImageViews(R.drawable.ss);
    }

    @Override
    protected CommonAdapter getAdapter() {
        return new CategoryChildListAdapter(context, R.layout.item_category_child_listview);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catrgoty_child;
    }

    @Override
    protected void leftClick(View v) {
        super.leftClick(v);
    }

    @Override
    protected void rightClick(View v) {
        super.rightClick(v);
        // Finishing after starting SearchActivity means pressing back from the search screen does
        // not return to these results.
        startActivity(new Intent(this, SearchActivity.class));
        finish();
    }

    @Override
    protected void requestData() {
        super.requestData();
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        titleName = getIntent().getStringExtra("titleName");
        cvid02Uuid = getIntent().getStringExtra("cvid02Uuid");
        cvid01labels = getIntent().getStringExtra("cvid01labels");
        // Only "1" selects the name search. Every other value, including a missing extra (null),
        // goes to the category list.
        if ("1".equals(type)) {
            getSearchVideoList();
        } else {
            getVideoList();
        }
    }

    //视频列表
    private void getVideoList() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        // Empty filters are left out of the request, rather than sent as empty values.
        if (!TextUtils.isEmpty(cvid02Uuid)){
            params.put("cvid02Uuid", cvid02Uuid);
        }
        if (!TextUtils.isEmpty(cvid01labels)){
            params.put("cvid01labels",cvid01labels);
        }
        params.put("page", page + "");
        // isLoaded is copied at send time, so the callback appends or replaces according to how
        // this request was started, even if the field changes before the response arrives.
        final boolean more = isLoaded;
        HttpVolley.RequestPost(context, "http://203.0.113.10/appTvid01Video/selectBeanAppListBL.ph", "videolist", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                dismissProgress();
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    HomeListBean movie = FastJsonUtils.getPerson(res.getResobj(), HomeListBean.class);
                    // On a load-more, an empty page shows a "no more" toast and keeps the current
                    // rows. A non-empty page is appended.
                    if (more) {
                        if (movie.getRows() == null || movie.getRows().size() == 0) {
                            ToastUtil.showShort(context, "没有更多了");
                        } else {
                            adapter.addDatas(movie.getRows());
                        }
                    } else {
                        // The empty-result toast appears only when type is "2". The rows are
                        // passed to replaceDatas either way.
                        if ("2".equals(type) && (movie.getRows() == null || movie.getRows().size() == 0)) {
                            ToastUtil.showShort(context, "暂没有搜索内容");
                        }
                        adapter.replaceDatas(movie.getRows());
                    }
                } else {
                    ToastUtil.showShort(context, "数据获取失败!");
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissProgress();
                if (more) {
                    // Undoes the page increment made for this load-more, so the next attempt asks
                    // for the same page again. A failed first load leaves page unchanged.
                    page--;
                }
            }
        });
    }

    //视频搜索列表
    private void getSearchVideoList() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        // The name extra is sent as it is, with no empty check.
        params.put("name", name);
        params.put("page", page + "");
        final boolean more = isLoaded;
        HttpVolley.RequestPost(context, "http://203.0.113.10/appTvid01Video/selectBeanByName.ph", "searchvideolist", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                dismissProgress();
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    HomeListBean movie = FastJsonUtils.getPerson(res.getResobj(), HomeListBean.class);
                    if (more) {
                        if (movie.getRows() == null || movie.getRows().size() == 0) {
                            ToastUtil.showShort(context, "没有更多了");
                        } else {
                            adapter.addDatas(movie.getRows());
                        }
                    } else {
                        // The empty-result toast here checks type "1", which is the only value
                        // that routes to this method.
                        if ("1".equals(type) && (movie.getRows() == null || movie.getRows().size() == 0)) {
                            ToastUtil.showShort(context, "暂没有搜索内容");
                        }
                        adapter.replaceDatas(movie.getRows());
                    }
                } else {
                    // Unlike the category request, the failure toast here includes the server's
                    // response code.
                    ToastUtil.showShort(context, "数据获取失败!" + res.getCode());
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissProgress();
                if (more) {
                    page--;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both tags are cancelled, because either request may still be pending.
        MyApp.getHttpQueue().cancelAll("videolist");
        MyApp.getHttpQueue().cancelAll("searchvideolist");
    }
}
