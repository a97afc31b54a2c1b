/*
 * Shows one topic's rows. initViews attaches an empty adapter to the list, and initData sets up
 * the title bar from the intent extras and posts the topic id. The response then replaces the
 * adapter's data. The request carries the tag 'huatiinfo', which onDestroy uses to cancel any
 * entry still in the queue.
 */
package com.prisalin.musen.activities;

import android.widget.ListView;

import com.android.volley.VolleyError;
import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.adapters.SlideInfoListAdapter;
import com.prisalin.musen.base.activity.BaseTitleActivity;
import com.prisalin.musen.beans.HuaTiInfoBean;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.http.HttpVolley;
import com.prisalin.musen.http.VolleyListener;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * A topic (extras htid = its uuid, htbt = its title): its videos, one row per category.
 */
public class SlideInfoActivity extends BaseTitleActivity {
    private SlideInfoListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_slide_info;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The success callback fills this adapter, so it has to exist before the request is sent.
        adapter = new SlideInfoListAdapter(this, R.layout.item_slide_info_row);
        ((ListView) findViewById(R.id.lv_slide_info)).setAdapter(adapter);
    }

    @Override
    protected void initData() {
        titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.white));
        setTtle(getIntent().getStringExtra("htbt"));
        titleBar.LeftPadding(10, 10, 10, 10);
        titleBar.CenterPadding(0, 0, 20, 0);
        GetHuaTiInfo(getIntent().getStringExtra("htid"));
    }

    //获取话题下的视频
    private void GetHuaTiInfo(String htid) {
        // The progress indicator is dismissed in both callbacks. An error shows nothing else,
        // while a response code other than '40000' also shows a toast.
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("cvid03Uuid", htid);
        HttpVolley.RequestPost(this, "http://203.0.113.10/appTvid03Topic/selectTopicInfo.ph", "huatiinfo", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                dismissProgress();
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                // Only the code string '40000' counts as success. resobj is then parsed again as
                // the topic bean, and its rows replace whatever the adapter held.
                if ("40000".equals(res.getCode())) {
                    adapter.replaceDatas(FastJsonUtils.getPerson(res.getResobj(), HuaTiInfoBean.class).getRows());
                } else {
                    ToastUtil.showShort(context, "数据获取失败!");
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissProgress();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels entries in the shared queue tagged 'huatiinfo', the same string passed to
        // RequestPost above.
        MyApp.getHttpQueue().cancelAll("huatiinfo");
    }
}
