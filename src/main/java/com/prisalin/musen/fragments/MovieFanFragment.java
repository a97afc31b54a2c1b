/*
 * Shows a fan-circle screen with a row of recommended users, a picture carousel, a vertical text
 * marquee, a strip of category tags, a list of fan activities and a grid of videos. handleView
 * first attaches each adapter to one of the field lists. It then sends two POST requests whose
 * callbacks clear and refill those same list objects in place and notify the adapters, so the
 * lists must never be reassigned. Choosing a tag sends a third request that replaces only the
 * activity list. The carousel is paused and resumed with the fragment, and onDestroyView empties
 * the six data lists.
 */
package com.prisalin.musen.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.activities.GoodsDetailActivity;
import com.prisalin.musen.activities.VideoActivity;
import com.prisalin.musen.activities.WebActivity;
import com.prisalin.musen.adapters.MovieGoodsAdapter;
import com.prisalin.musen.adapters.MovieListAdapter;
import com.prisalin.musen.adapters.MovieTagAdapter;
import com.prisalin.musen.adapters.MovieUserAdapter;
import com.prisalin.musen.base.fragment.BaseTitleFragment;
import com.prisalin.musen.beans.Banner;
import com.prisalin.musen.beans.FansActDetail;
import com.prisalin.musen.beans.FansActTag;
import com.prisalin.musen.beans.MovieFanBottom;
import com.prisalin.musen.beans.MovieFanTop;
import com.prisalin.musen.beans.RecUser;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.beans.VideoDetaBean;
import com.prisalin.musen.http.AHttpClient;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.GlideUtils;
import com.prisalin.musen.utils.ScreenUtils;
import com.prisalin.musen.utils.ToastUtil;
import com.prisalin.musen.views.FullGridView;
import com.prisalin.musen.views.FullListView;
import com.prisalin.musen.views.HorizontalListView;
import com.prisalin.musen.views.TitleBarView;
import com.prisalin.musen.views.UPMarqueeView;
import com.prisalin.musen.views.mzBanner.MZBannerView;
import com.prisalin.musen.views.mzBanner.MZHolderCreator;
import com.prisalin.musen.views.mzBanner.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MovieFanFragment extends BaseTitleFragment {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.hLvUser)
    GridView hLvUser;
    @BindView(R.id.hLvTag)
    HorizontalListView hLvTag;
    @BindView(R.id.mzBanner)
    MZBannerView mzBanner;
    @BindView(R.id.upview)
    UPMarqueeView upview;
    @BindView(R.id.fLv1)
    FullListView fLv1;
    @BindView(R.id.gvMovie)
    FullGridView gvMovie;
    @BindView(R.id.ivTag)
    TextView ivTag;
    /**
     * Marquee rows built in setView, one per yQnewsList entry and in the same order, so a marquee
     * position also indexes yQnewsList.
     */
    List<View> upViews = new ArrayList<>();
    private MovieUserAdapter movieUserAdapter;
    private MovieListAdapter movieListAdapter;
    private MovieGoodsAdapter movieGoodsAdapter;
    private MovieTagAdapter movieTagAdapter;
    /**
     * Each of these lists is handed to an adapter or view during handleView, and responses change
     * it only through clear and addAll, so the adapter keeps seeing the same instance.
     */
    private List<RecUser> topUserList = new ArrayList<>();
    private List<Banner> bannerList = new ArrayList<>();
    private List<FansActDetail> yQnewsList = new ArrayList<>();
    /**
     * While the view exists, index 0 holds the local "全部" (all) tag inserted in setMovieTag, and
     * server tags are appended after it.
     */
    private List<FansActTag> fanActiTypeList = new ArrayList<>();
    private List<FansActDetail> fansActiList = new ArrayList<>();
    private List<VideoDetaBean> videoList = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_moviefan;
    }

    @Override
    protected void handleView(View view, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.handleView(view, inflater, container, savedInstanceState);
        titleBar.setVisibility(View.GONE);
        // Adapters are created before the two requests are sent, so the callbacks always find an
        // adapter to notify.
        setTopUser();
        setMovieTag();
        setMovieGoods();
        setMovieList();
        getDataForServiceTop();
        getDataForServiceBottom();
    }

    /**
     * Loads users, carousel pictures and marquee items. A body code other than "40000" only shows
     * the "data fetch failed" toast, and failed() does nothing, so the screen keeps whatever it
     * already shows.
     */
    private void getDataForServiceTop() {
        AHttpClient client = new AHttpClient(context, "http://203.0.113.1/appFangroupActivity/selectFansTop.ph") {
            @Override
            public void success(String result) {
                // The response can arrive after the view is gone, when the bound view fields are
                // no longer usable, so handling stops here.
                if (getView() == null) {
                    return;
                }
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    MovieFanTop bean = FastJsonUtils.getPerson(res.getResobj(), MovieFanTop.class);
                    // The lists are cleared before the checks, so a missing or empty section
                    // leaves its list empty without notifying its adapter or view.
                    topUserList.clear();
                    bannerList.clear();
                    yQnewsList.clear();
                    if (bean.getCooperList() != null && bean.getCooperList().size() != 0) {
                        topUserList.addAll(bean.getCooperList());
                        // Gives the grid one fixed column per user, e.g. 6 users make a single row
                        // 480 dp wide.
                        setHorizontalGridView(hLvUser, topUserList.size(), 80);
                        movieUserAdapter.notifyDataSetChanged();
                    }
                    if (bean.getCarPicList() != null && bean.getCarPicList().size() != 0) {
                        bannerList.addAll(bean.getCarPicList());
                        setBanner(bannerList);
                    }
                    if (bean.getFansActiList() != null && bean.getFansActiList().size() != 0) {
                        yQnewsList.addAll(bean.getFansActiList());
                        setView(yQnewsList);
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

    /**
     * Loads tags, activities and videos, with the same "40000" success check and a silent
     * failed().
     */
    private void getDataForServiceBottom() {
        AHttpClient client = new AHttpClient(context, "http://203.0.113.1/appFangroupActivity/selectFansActi.ph") {
            @Override
            public void success(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    MovieFanBottom bean = FastJsonUtils.getPerson(res.getResobj(), MovieFanBottom.class);
                    fansActiList.clear();
                    videoList.clear();
                    if (bean.getFanActiTypeList() != null && bean.getFanActiTypeList().size() != 0) {
                        // fanActiTypeList is not cleared first, so server tags follow the local
                        // "all" tag, and setSelected(0) marks that tag as current.
                        fanActiTypeList.addAll(bean.getFanActiTypeList());
                        movieTagAdapter.notifyDataSetChanged();
                        movieTagAdapter.setSelected(0);
                    }
                    if (bean.getFansActiList() != null && bean.getFansActiList().size() != 0) {
                        fansActiList.addAll(bean.getFansActiList());
                        movieGoodsAdapter.notifyDataSetChanged();
                    }
                    if (bean.getVideoList() != null && bean.getVideoList().size() != 0) {
                        videoList.addAll(bean.getVideoList());
                        movieListAdapter.notifyDataSetChanged();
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

    private void getFansActForTag(String uuid) {//根据标签uuid查询该标签下的粉圈活动
        // The progress indicator shown here is dismissed in both success and failed.
        showProgress();
        AHttpClient client = new AHttpClient(context, "http://203.0.113.1/appFangroupActivity/selectBeanByType.ph") {
            @Override
            public void success(String result) {
                dismissProgress();
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    List<FansActDetail> fansActDetailList = FastJsonUtils.getPersonList(res.getResobj(), FansActDetail.class);
                    // A null or empty result keeps the previous activities on screen instead of
                    // clearing them.
                    if (fansActDetailList != null && fansActDetailList.size() != 0) {
                        fansActiList.clear();
                        fansActiList.addAll(fansActDetailList);
                        movieGoodsAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showShort(context, "数据获取失败!");
                }
            }

            @Override
            public void failed() {
                dismissProgress();
            }
        };
        // A null or empty uuid sends the request without a faFatUuid parameter.
        if (!TextUtils.isEmpty(uuid)) {
            client.addParameter("faFatUuid", uuid);
        }
        client.post();
    }

    private void setMovieList() {
        movieListAdapter = new MovieListAdapter(context, videoList);
        gvMovie.setAdapter(movieListAdapter);
    }

    private void setMovieGoods() {
        movieGoodsAdapter = new MovieGoodsAdapter(context, fansActiList);
        fLv1.setAdapter(movieGoodsAdapter);
    }

    /**
     * 粉圈标签
     */
    private void setMovieTag() {
        // Added before the adapter is built, so position 0 of the tag strip is the "all" entry.
        FansActTag tag = new FansActTag();
        tag.setFatTitle("全部");
        fanActiTypeList.add(0, tag);
        movieTagAdapter = new MovieTagAdapter(getContext(), fanActiTypeList);
        hLvTag.setAdapter(movieTagAdapter);
        hLvTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FansActTag item = fanActiTypeList.get(position);
                // Picking a strip item deselects the separate ivTag control. The ivTag handler
                // below does the reverse and always selects position 0.
                ivTag.setSelected(false);
                movieTagAdapter.setSelected(position);
                movieTagAdapter.notifyDataSetChanged();
                getFansActForTag(item.getFatUuid());
            }
        });
        ivTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FansActTag item = fanActiTypeList.get(0);
                ivTag.setSelected(true);
                movieTagAdapter.setSelected(0);
                movieTagAdapter.notifyDataSetChanged();
                getFansActForTag(item.getFatUuid());
            }
        });
    }

    private void setTopUser() {
        int screenW = ScreenUtils.getScreenWidth(context) / 4;
        movieUserAdapter = new MovieUserAdapter(context, topUserList);
        hLvUser.setAdapter(movieUserAdapter);
    }

    /**
     * 设置轮播图
     */
    private void setBanner(final List<Banner> movies) {

        // setPages rebuilds the carousel from the given list, and each page gets its own
        // BannerViewHolder from the creator.
        mzBanner.setPages(movies, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        mzBanner.setIndicatorVisible(false);
        // A single page stays still, while two or more pages start autoplay.
        if (movies.size() != 1) {
            mzBanner.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mzBanner != null) {
            mzBanner.pause();//暂停轮播
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay restarts on every resume, matching the pause in onPause. The null check covers
        // calls made while no view is bound.
        if (mzBanner != null) {
            mzBanner.start();
        }
    }

    private void setView(List<FansActDetail> list) {
        for (int i = 0; i < list.size(); i++) {
            // Each title is inflated into its own item_upview row and appended to upViews, and the
            // whole list is then handed to the marquee.
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_upview, null);
            TextView tv1 = (TextView) moreView.findViewById(R.id.tv1);
            tv1.setText(list.get(i).getFaTitle());
            upViews.add(moreView);
        }
        setUpView();
    }


    private void setUpView() {
        upview.setViews(upViews);
        upview.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // position indexes yQnewsList because setView built exactly one row per entry, in
                // order.
                FansActDetail item = yQnewsList.get(position);
                startActivity(new Intent(context, GoodsDetailActivity.class).putExtra("id", item.getFaUuid()));
            }
        });
    }

    /**
     * Keeps the views found in createView in fields for onBind to fill, so createView must run
     * before onBind for each page.
     */
    static class BannerViewHolder implements MZViewHolder<Banner> {
        private ImageView mImageView;
        private TextView tvTielt;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.remote_banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.remote_item_image);
            tvTielt = (TextView) view.findViewById(R.id.tv_title);
            return view;
        }

        @Override
        public void onBind(final Context context, int position, final Banner movie) {
            GlideUtils.show(MyApp.application, movie.getCarpicPicture(), mImageView, 0);
            // The title is set only when carpicIsTitle is 1; for any other value the text from the
            // layout stays.
            if (movie.getCarpicIsTitle() == 1) {
                tvTielt.setText(movie.getCarpicTitle());
            }
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Source type 0 opens the video screen with the source uuid, the labels and a
                    // fixed "3" extra. Any other type opens carpicLink in WebActivity.
                    if (movie.getCarpicSourceType() == 0) {
                        Intent intent = new Intent(context, VideoActivity.class);
                        intent.putExtra("key_video_id", movie.getCarpicSourceUuid());
                        intent.putExtra("key_video_Labels", movie.getCvid01Labels());
                        intent.putExtra("key_video_tuijian_num", "3");
                        context.startActivity(intent);
                    } else {
                        context.startActivity(new Intent(context, WebActivity.class).putExtra("url", movie.getCarpicLink()));
                    }
                }
            });
        }
    }

    /**
     * Lays a GridView out as one horizontal row of fixed-width cells converted from dp to pixels.
     * For example, number 4, width 80 and density 2.0 give itemWidth 160 px and a grid 640 px wide
     * with 4 columns. NO_STRETCH keeps every column at exactly itemWidth.
     */
    private void setHorizontalGridView(GridView gridView, int number, int width) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (number * width * density);
        int itemWidth = (int) (width * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params);
        gridView.setColumnWidth(itemWidth);
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(number);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the lists means a recreated view starts from empty data, and setMovieTag then
        // inserts the "all" tag at index 0 again.
        topUserList.clear();
        bannerList.clear();
        yQnewsList.clear();
        fanActiTypeList.clear();
        fansActiList.clear();
        videoList.clear();

    }
}
