/*
 * Shows a page with an image carousel over a list of topics. initData starts two independent
 * requests: banner items through AHttpClient and topics through a Volley request tagged
 * "huatilist". Each request shows and hides the progress indicator on its own. Banner pages are
 * drawn by LocalImageHolderView, and tapping one opens VideoActivity with the item's uuid, labels
 * and share count. Tapping a topic opens SlideInfoActivity. Auto-turning is started in onResume
 * and stopped in onPause.
 */
package com.prisalin.musen.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.adapters.HuaTiAdapter;
import com.prisalin.musen.base.activity.BaseTitleActivity;
import com.prisalin.musen.beans.HuaTiBean;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.beans.SlideBannerBean;
import com.prisalin.musen.http.AHttpClient;
import com.prisalin.musen.http.HttpVolley;
import com.prisalin.musen.http.VolleyListener;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.ToastUtil;
import com.prisalin.musen.views.banner.ConvenientBanner;
import com.prisalin.musen.views.banner.holder.CBViewHolderCreator;
import com.prisalin.musen.views.banner.holder.Holder;
import com.prisalin.musen.views.banner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlideActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.lv_huati)
    ListView lvHuati;

    private List<SlideBannerBean> bannerList = new ArrayList<>();
    /**
     * The same list instance is cleared and refilled on each successful topic load, and it is
     * handed to the adapter.
     */
    private List<HuaTiBean> huatilist = new ArrayList<>();
    private HuaTiAdapter huaTiAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.actitivy_slide;
    }

    @Override
    protected void initData() {
        super.initData();
        GetBanner();
        GetHuaTi();
        lvHuati.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        // Turning restarts on every resume and stops in onPause, so the carousel does not keep
        // turning while the page is hidden.
        super.onResume();
        //开始自动翻页
        this.banner.startTurning(2000);

    }

    @Override
    public void onPause() {
        super.onPause();
        //停止自动翻页
        banner.stopTurning();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any queued Volley requests carrying these tags, so their callbacks do not run
        // after the page is destroyed.
        MyApp.getHttpQueue().cancelAll("slidebanner");
        MyApp.getHttpQueue().cancelAll("huatilist");
    }


    /**
     * Installs the pages and the click listener in one step. The click listener captures list, so
     * a tap reads from the same items the pages were built from.
     */
    private void startLunBo(final List<SlideBannerBean> list) {
        //开始加载广告图
        banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, list).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPageIndicator(new int[]{
                        R.drawable.weixuanzhong,
                        R.drawable.xuanzhong,});

        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is the index of the page within list, so it maps directly to the shown
                // banner item.
                SlideBannerBean bean = list.get(position);
                Intent intent = new Intent(context,VideoActivity.class);
                intent.putExtra("key_video_id",bean.getCvid01Uuid());
                intent.putExtra("key_video_Labels",bean.getCvid01Labels());
                intent.putExtra("key_video_tuijian_num",bean.getCvid01Shares());
                startActivity(intent);
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The bean is read from the list view's adapter, which holds huatilist, rather than from a
        // separate copy.
        HuaTiBean bean = (HuaTiBean) adapterView.getAdapter().getItem(position);
        Intent intent = new Intent(SlideActivity.this, SlideInfoActivity.class);
        intent.putExtra("htid", bean.getCvid03Uuid());
        intent.putExtra("htbt", bean.getCvid03Name());
        startActivity(intent);
    }

    //获取广告图
    private void GetBanner() {
        showProgress();
        // An anonymous AHttpClient whose success and failed overrides handle the reply. Nothing is
        // sent until post() is called below.
        AHttpClient client = new AHttpClient(context, "http://203.0.113.10/appTvid01Video/searchSidesByLimit.ph") {
            @Override
            public void success(String result) {
                // Progress is hidden first in both callbacks, before the reply is parsed.
                dismissProgress();
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                // Only a response whose code equals "40000" builds the carousel. Any other code
                // shows a toast and leaves the banner as it is.
                if ("40000".equals(res.getCode())) {
                    List<SlideBannerBean> bean = FastJsonUtils.getPersonList(res.getResobj(), SlideBannerBean.class);
                    startLunBo(bean);
                } else {
                    ToastUtil.showShort(context, "数据获取失败!");
                }
            }

            @Override
            public void failed() {
                dismissProgress();
                ToastUtil.showShort(context, "网络请求超时");
            }
        };
        client.post();
    }

    //获取话题数据
    private void GetHuaTi() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        // The topic request is posted with an empty parameter map.
        HttpVolley.RequestPost(SlideActivity.this, "http://203.0.113.10/appTvid03Topic/searchAllApp.ph", "huatilist", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    List<HuaTiBean> bean = FastJsonUtils.getPersonList(res.getResobj(), HuaTiBean.class);
                    // Each success clears and refills the shared list and then sets a fresh
                    // HuaTiAdapter on the list view.
                    huatilist.clear();
                    huatilist.addAll(bean);
                    huaTiAdapter = new HuaTiAdapter(context, huatilist);
                    lvHuati.setAdapter(huaTiAdapter);
                } else {
                    ToastUtil.showShort(context, "获取话题失败");
                }
                dismissProgress();
            }

            @Override
            public void onError(VolleyError error) {
                dismissProgress();
                ToastUtil.showShort(context, "网络请求超时");
            }
        });
    }


    /**
     * createView inflates one frame per holder and keeps it. UpdateUI then looks up the title and
     * image inside that stored frame, so createView must run before UpdateUI on the same holder.
     */
    public class LocalImageHolderView implements Holder<SlideBannerBean> {
        private FrameLayout view;

        @Override
        public View createView(Context context) {
            view = (FrameLayout) View.inflate(context, R.layout.common_item_view, null);
            return view;
        }

        @Override
        public void UpdateUI(Context context, final int position, SlideBannerBean data) {
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_miaoshu = (TextView) view.findViewById(R.id.tv_miaoshu);
            ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
            tv_title.setText(data.getCvid01Title());

            // The same drawable is used as placeholder and error image, so it shows both while
            // loading and when the image fails to load.
            Glide.with(context).load(data.getCvid01SidesPicture()).placeholder(R.drawable.mrt).error(R.drawable.mrt).into(iv_image);
        }
    }

}
