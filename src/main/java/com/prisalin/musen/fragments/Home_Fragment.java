/*
 * Builds the home screen as a list whose header holds a banner carousel, a one-row horizontal grid
 * of tags and an "all tags" row, and whose rows are recommended videos. handleView inflates the
 * header and then fires three independent requests: banners, tags and the first video page. Each
 * response fills only its own part. Pull-to-refresh resets page to 1 and replaces the list, while
 * load-more increments page and appends. The banner must exist before onResume starts its
 * auto-turning, and onPause stops it again.
 */
package com.prisalin.musen.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.prisalin.musen.R;
import com.prisalin.musen.activities.HomeAllTagActivity;
import com.prisalin.musen.activities.MyActivity;
import com.prisalin.musen.activities.SearchActivity;
import com.prisalin.musen.activities.VideoActivity;
import com.prisalin.musen.activities.WebActivity;
import com.prisalin.musen.adapters.HomeCategoryAdapter;
import com.prisalin.musen.adapters.HomeListAdapter;
import com.prisalin.musen.base.fragment.BaseTitleFragment;
import com.prisalin.musen.beans.Banner;
import com.prisalin.musen.beans.HomeListBean;
import com.prisalin.musen.beans.HomeTag;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.http.AHttpClient;
import com.prisalin.musen.utils.DensityUtils;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.ScreenUtils;
import com.prisalin.musen.utils.ToastUtil;
import com.prisalin.musen.views.banner.ConvenientBanner;
import com.prisalin.musen.views.banner.holder.CBViewHolderCreator;
import com.prisalin.musen.views.banner.holder.Holder;
import com.prisalin.musen.views.banner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class Home_Fragment extends BaseTitleFragment {
    @BindView(R.id.common_listView)
    ListView lv_listView;
    @BindView(R.id.springView)
    SpringView springView;
    /**
     * 1-based page number sent with video requests. requestFirst sets it to 1, requestNext
     * increments it, and a failed load-more decrements it back.
     */
    int page = 1;
    private HomeListAdapter adapter;
    private View header;
    /**
     * True means the next video response is appended and false means it replaces the list.
     * getVideoList reads it once per request, so a later toggle cannot change how an in-flight
     * response is applied.
     */
    protected boolean isLoaded = false;    //是添加更多还是，替换
    GridView headerListView;               // 九宫格
    ConvenientBanner banner;               //虚拟轮策
    LinearLayout llHeader;  //头部布局
    private HomeCategoryAdapter homeCategoryAdapter;       //头部分类

    private RelativeLayout rlALL ;
    TextView tvText;
    ImageView ivIcon;

    /**
     * Cleared and refilled in place on each tag response, then handed to a freshly built
     * HomeCategoryAdapter.
     */
    private List<HomeTag.ResobjBean.RowsBean> tagList = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Column width in pixels for the tag grid. handleView replaces it with one fifth of the screen
     * width, e.g. a 1080 px screen gives 216 px per tag.
     */
    private int headWidth = 200;
    @Override
    protected void handleView(View view, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.handleView(view, inflater, container, savedInstanceState);
        // Registers the refresh and load-more listeners before any data arrives.
        infoSpringView();
        titleBar.LeftRemoveAllViews();
        titleBar.addLeftTextImageViews(R.drawable.presen2);
        titleBar.addRightTextImageViews(R.drawable.ssw);
        titleBar.CenterPadding(25, 0, 0, 0);
        // Inflated without a parent; the ListView supplies its layout params once the header is
        // added.
        header = LayoutInflater.from(context).inflate(R.layout.home_header, null);
        rlALL = (RelativeLayout) header.findViewById(R.id.rlAll);
        tvText = (TextView) header.findViewById(R.id.tvText);
        ivIcon = (ImageView)header.findViewById(R.id.ivIcon);
        llHeader = (LinearLayout) header.findViewById(R.id.llHeader);
        headerListView = (GridView) header.findViewById(R.id.gvLabel);
        banner = (ConvenientBanner) header.findViewById(R.id.homeCanner);   //虚拟轮策

        rlALL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, HomeAllTagActivity.class));
            }
        });


        // Must be set before getHomeTag runs, because the tag response sizes the grid from it.
        headWidth = ScreenUtils.getScreenWidth(context) / 5;

        //轮策图大小设置
        banner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 202)));


        adapter = new HomeListAdapter(context, R.layout.item_home_list);
        // The header is added before setAdapter, which some platform versions require for headers
        // to show.
        lv_listView.addHeaderView(header);
        lv_listView.setAdapter(adapter);
        // The three requests are independent, so they may complete in any order.
        getBanners();   //网络请求banner数据
        getHomeTag();   // 请求标签 分类
        getVideoList();  //请求视屏列表
    }

    /**
     * 将 GridView 设置为横向单行排列
     *
     * @param gridView
     * @param listNum    列数
     * @param imageWidth 每列的宽度
     */
    private void setHorizontalGridView(GridView gridView, int listNum, int imageWidth) {
        DisplayMetrics dm = new DisplayMetrics();                          //获取手机屏幕信息
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Density is fixed at 1, so the widths stay the pixel values passed in; e.g. 6 tags at 216
        // px give a 1296 px grid of 216 px columns.
        float density = 1.0F;
        int gridviewWidth = (int) (listNum * (imageWidth) * density);    //计算出来 gridView的宽度
        int itemWidth = (int) (imageWidth * density);                   // 获取每个item的宽度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.FILL_PARENT);  //添加到 lin 中的布局
        gridView.setLayoutParams(params);
        gridView.setColumnWidth(itemWidth);
        // NO_STRETCH keeps each column at exactly itemWidth instead of spreading spare space
        // across columns.
        gridView.setStretchMode(GridView.NO_STRETCH);
        // One column per item puts every item in a single row.
        gridView.setNumColumns(listNum); // 设置列数量=列表集合数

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

    /**
     * Hook used by both refresh and load-more; it reloads only the video list, not the banners or
     * tags.
     */
    protected void requestData() {
        getVideoList();    //获取 视屏（推荐）列表
    }

    //    获取首页推荐视频列表
    private void getVideoList() {
        // Captured now, because isLoaded may change before the response arrives.
        final boolean more = isLoaded;
        AHttpClient client = new AHttpClient(context, "http://203.0.113.1/appTvid01Video/selectBeanAppList.ph") {
            @Override
            public void success(String result) {
                // The outer envelope is parsed first; its resobj is then parsed again as the page
                // of rows.
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    HomeListBean bean = FastJsonUtils.getPerson(res.getResobj(), HomeListBean.class);

                    // On load-more, an empty or missing page shows a "no more" toast and leaves
                    // the list unchanged.
                    if (more) {
                        if (bean.getRows() == null || bean.getRows().size() == 0) {
                            ToastUtil.showShort(context, "没有更多了");
                        } else {
                            adapter.addDatas(bean.getRows());
                            // 添加新数据进ListView
                        }
                    } else {    //首页刷新不添加更多，直接替换带所有的
                        adapter.replaceDatas(bean.getRows());
                    }
                } else {
                    ToastUtil.showShort(context, "数据获取失败!");
                }
            }

            @Override
            public void failed() {
                // Undoes requestNext's increment so the next load-more asks for the same page
                // again. A failed refresh leaves page at 1.
                if (more) {
                    page--;
                }
            }
        };
        client.addParameter("page", "" + page);
        client.post();
    }

    private void getHomeTag() {
        AHttpClient client = new AHttpClient(context, "http://203.0.113.1/appTvid02VideoCategory/searchListApp.ph") {
            @Override
            public void success(String result) {
                // A late answer may find the view destroyed and its fields unbound.
                if (getView() == null) {
                    return;
                }
                // Parsed straight into HomeTag rather than through the ResBean envelope used by
                // the other requests.
                HomeTag res = FastJsonUtils.getPerson(result, HomeTag.class);
                if ("40000".equals(res.getCode())) {

                    // An empty or missing tag list keeps whatever grid and tags are already shown.
                    if (res.getResobj().getRows() == null || res.getResobj().getRows().size() == 0) {

                    } else {
                        tagList.clear();
                        tagList.addAll(res.getResobj().getRows());
                        // The grid is sized and given its column count before the adapter fills
                        // it.
                        setHorizontalGridView(headerListView, tagList.size(), headWidth);

                        homeCategoryAdapter = new HomeCategoryAdapter(context, tagList);
                        headerListView.setAdapter(homeCategoryAdapter);
                    }
                } else {
                    ToastUtil.showShort(context, "数据获取失败!");
                }
            }

            @Override
            public void failed() {

            }
        };
        client.post();
    }

    //    获取轮播图
    private void getBanners() {
        AHttpClient client = new AHttpClient(context, "http://203.0.113.1/appSysCarousePicture/selectHomeList.ph") {
            @Override
            public void success(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    // resobj holds a JSON array here, parsed as a list of banners.
                    List<Banner> bean = FastJsonUtils.getPersonList(res.getResobj(), Banner.class);
                    startLunBo(bean);   //首页的轮播图
                } else {
                    ToastUtil.showShort(context, "数据获取失败!");
                }
            }

            @Override
            public void failed() {
            }
        };
        client.addParameter("page", "" + page);
        client.post();
    }

    @Override
    protected void handleClick(int id) {
        super.handleClick(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 开始自动翻页
        banner.startTurning(2500);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止自动翻页
        banner.stopTurning();

    }

    private void startLunBo(final List<Banner> list) {
        // Each page gets a LocalImageHolderView, which is filled from the same list the click
        // handler indexes into.
        banner.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, list)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                .setPageIndicator(new int[]{R.drawable.weixuanzhong, R.drawable.xuanzhong})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Source type 0 opens VideoActivity with the banner's id, its labels and a
                        // fixed "3". Any other type opens WebActivity with the banner link as
                        // "url".
                        Banner bean = list.get(position);
                        switch (bean.getCarpicSourceType()) {
                            case 0:
                                Intent intent = new Intent(context, VideoActivity.class);
                                intent.putExtra("key_video_id", bean.getCarpicSourceUuid());
                                intent.putExtra("key_video_Labels", bean.getCvid01Labels());
                                intent.putExtra("key_video_tuijian_num","3");
                                startActivity(intent);
                                break;
                            default:
                                startActivity(new Intent(context, WebActivity.class).putExtra("url", bean.getCarpicLink()));
                                break;
                        }
                    }
                });
        // A single banner would loop onto itself, so looping is turned off and the indicator is
        // removed.
        if (list.size() == 1) {
            banner.setCanLoop(false);
            banner.setPageIndicator(null).setPageIndicatorAlign(null);

        }

    }

    /**
     * Keeps the view made in createView, and UpdateUI looks up its children there, so createView
     * must run first for each holder.
     */
    private class LocalImageHolderView implements Holder<Banner> {
        private FrameLayout view;

        //创建item的view
        @Override
        public View createView(Context context) {
            view = (FrameLayout) View.inflate(context, R.layout.common_item_view, null);
            return view;
        }

        @Override
        public void UpdateUI(final Context context, final int position, Banner bean) {
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_miaoshu = (TextView) view.findViewById(R.id.tv_miaoshu);

            ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);

            // The title is set only when the flag equals 1.
            if (bean.getCarpicIsTitle() == 1) {
                tv_title.setText(bean.getCarpicTitle());
            }
            // The placeholder shows while the image loads, and the same drawable is shown if
            // loading fails.
            Glide.with(context).load(bean.getCarpicPicture()).placeholder(R.drawable.mrt).error(R.drawable.mrt).centerCrop().into(iv_image);
        }

    }

    private void infoSpringView() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The Handler posts to the current thread's looper, here the UI thread. The spring
                // header closes right after the request is posted, not when the response returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestFirst();
                        springView.onFinishFreshAndLoad();
                    }
                }, 200);

            }

            @Override
            public void onLoadmore() {
                // Same 200 ms delay as refresh, but it loads the next page and appends it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestNext();
                        springView.onFinishFreshAndLoad();
                    }
                }, 200);
            }
        });

        // OVERLAP keeps the header and footer over the list content during the pull.
        springView.setType(SpringView.Type.OVERLAP);
        springView.setHeader(new DefaultHeader(context));
        springView.setFooter(new DefaultFooter(context));
    }

    /**
     * Switches to replace mode from page 1.
     */
    private void requestFirst() {
        page = 1;
        isLoaded = false;
        requestData();
    }

    /**
     * Switches to append mode for the following page.
     */
    private void requestNext() {
        page++;
        isLoaded = true;
        requestData();
    }


}
