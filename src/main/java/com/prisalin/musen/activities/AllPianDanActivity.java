/*
 * Shows a grid of lists fetched in a single POST with no parameters. AllPianDanAdapter is built
 * over mList. The success callback changes that list in place and then notifies the adapter. Each
 * response replaces the whole grid; this screen does no paging.
 */
package com.prisalin.musen.activities;

import android.widget.GridView;

import butterknife.BindView;

import com.prisalin.musen.R;
import com.prisalin.musen.adapters.AllPianDanAdapter;
import com.prisalin.musen.base.activity.BaseTitleActivity;
import com.prisalin.musen.beans.MoviePianDan;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.http.AHttpClient;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AllPianDanActivity extends BaseTitleActivity {
    @BindView(R.id.gvHotTopic)
    GridView gvHotTopic;
    private AllPianDanAdapter mAdapter;
    /**
     * Handed to the adapter in initViews. The activity clears and refills this same list, then
     * calls notifyDataSetChanged so the grid redraws.
     */
    private List<MoviePianDan> mList = new ArrayList<>();
    int page = 1;
    boolean isLoaded = false;
    private String name;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_piandan;
    }

    @Override
    protected void initViews() {
        super.initViews();
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        mAdapter = new AllPianDanAdapter(this,mList);
        gvHotTopic.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.white));
        setTtle("全部片单");
        titleBar.LeftPadding(10, 10, 10, 10);
        titleBar.CenterPadding(0, 0, 20, 0);
        getVideoList();
    }

    private void getVideoList() {
        // The request is an anonymous AHttpClient whose success and failed methods act as
        // callbacks. Nothing is sent until post() is called below.
        AHttpClient httpClient = new AHttpClient(context, "http://203.0.113.10/appTvid07Singlechip/selectBeanList.ph") {
            @Override
            public void success(String result) {
                ResBean resbean = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(resbean.getCode())) {
                    List<MoviePianDan> list = FastJsonUtils.getPersonList(resbean.getResobj(), MoviePianDan.class);

                    // A null or empty result keeps the rows already shown and only shows a toast.
                    if (list == null || list.size() == 0) {
                        ToastUtil.showShort(context, "没有更多");
                    } else {
                        // Clearing before addAll makes each response replace the grid, rather than
                        // append to it.
                        mList.clear();
                        mList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failed() {

            }
        };
        httpClient.post();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the list that the adapter was given when the screen is torn down.
        mList.clear();
    }
}
