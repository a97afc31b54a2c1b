/*
 * Builds a movie-browsing screen on top of a base fragment. When the view is created, it hides the
 * title bar, binds adapters to the fragment's own lists, and then sends two POST requests. The
 * first response fills a user strip, a banner carousel and a tag strip. The second fills three
 * list sections and a movie grid, and hides any section whose list came back empty. Each success
 * callback parses a response wrapper, goes on only when the code matches, refills the shared lists
 * and notifies the adapter already bound to each one.
 */
package com.prisalin.musen.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.activities.VideoActivity;
import com.prisalin.musen.activities.WebActivity;
import com.prisalin.musen.adapters.HuaTiAdapter;
import com.prisalin.musen.adapters.MovieListAdapter;
import com.prisalin.musen.adapters.MovieLookTagAdapter;
import com.prisalin.musen.adapters.MovieLookType1Adapter;
import com.prisalin.musen.adapters.MovieLookType2Adapter;
import com.prisalin.musen.adapters.MovieLookType3Adapter;
import com.prisalin.musen.adapters.MovieUserAdapter;
import com.prisalin.musen.base.fragment.BaseTitleFragment;
import com.prisalin.musen.beans.Banner;
import com.prisalin.musen.beans.Discover;
import com.prisalin.musen.beans.MovieLookBottom;
import com.prisalin.musen.beans.MovieLookTop;
import com.prisalin.musen.beans.MoviePianDan;
import com.prisalin.musen.beans.RecUser;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.beans.TopBottom;
import com.prisalin.musen.beans.TopCate;
import com.prisalin.musen.beans.TopFir;
import com.prisalin.musen.beans.VideoDetaBean;
import com.prisalin.musen.http.AHttpClient;
import com.prisalin.musen.http.HttpVolley;
import com.prisalin.musen.http.VolleyListener;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.GlideUtils;
import com.prisalin.musen.utils.ScreenUtils;
import com.prisalin.musen.utils.ToastUtil;
import com.prisalin.musen.views.FullGridView;
import com.prisalin.musen.views.FullListView;
import com.prisalin.musen.views.TitleBarView;
import com.prisalin.musen.views.mzBanner.MZBannerView;
import com.prisalin.musen.views.mzBanner.MZHolderCreator;
import com.prisalin.musen.views.mzBanner.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MovieLookFragment extends BaseTitleFragment {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.hLvUser)
    GridView hLvUser;
    @BindView(R.id.mzBanner)
    MZBannerView mzBanner;
    @BindView(R.id.hLvTag)
    GridView hLvTag;
    @BindView(R.id.fLv1)
    FullListView fLv1;
    @BindView(R.id.fLv2)
    FullListView fLv2;
    @BindView(R.id.fLv3)
    FullListView fLv3;
    @BindView(R.id.gvMovie)
    FullGridView gvMovie;
    /**
     * The lists below are refilled in place by clear and addAll rather than replaced, so the
     * adapters built with them in handleView are notified instead of rebuilt.
     */
    private MovieUserAdapter movieUserAdapter;
    private List<RecUser> topUserList = new ArrayList<>();
    private List<Banner> bannerList = new ArrayList<>();
    private List<MoviePianDan> singList = new ArrayList<>();
    private List<Discover> huatilist = new ArrayList<>();
    private List<TopFir> topfirlist = new ArrayList<>();
    private List<TopCate> topCateList = new ArrayList<>();
    private List<TopBottom> topList = new ArrayList<>();
    private List<VideoDetaBean> videoList = new ArrayList<>();

    private HuaTiAdapter huaTiAdapter;
    private MovieLookTagAdapter movieLookTagAdapter;
    private MovieLookType1Adapter movieLookType1Adapter;
    private MovieLookType2Adapter movieLookType2Adapter;
    private MovieLookType3Adapter movieLookType3Adapter;
    private MovieListAdapter movieListAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_movie_look;
    }

    /**
     * The adapters must exist before the two requests go out, because the success callbacks call
     * notifyDataSetChanged on them and would hit a null field if the order were reversed.
     */
    @Override
    protected void handleView(View v, LayoutInflater inflater,
                              ViewGroup container, Bundle savedInstanceState) {
        super.handleView(v, inflater, container, savedInstanceState);
        titleBar.setVisibility(View.GONE);
        setTopUser();
        setMovieTag();
        setHLV();

        getDataForServiceTop();
        getDataForServiceBottom();

    }

    /**
     * Binds the three list sections and the movie grid to their backing lists while those lists
     * are still empty; getDataForServiceBottom fills them later.
     */
    private void setHLV() {
        movieLookType1Adapter = new MovieLookType1Adapter(context,topfirlist);
        fLv1.setAdapter(movieLookType1Adapter);
        movieLookType2Adapter = new MovieLookType2Adapter(context,topList);
        fLv2.setAdapter(movieLookType2Adapter);
        movieLookType3Adapter = new MovieLookType3Adapter(context,topCateList);
        fLv3.setAdapter(movieLookType3Adapter);

        movieListAdapter = new MovieListAdapter(context,videoList);
        gvMovie.setAdapter(movieListAdapter);
    }

    /**
     * Requests the upper half of the screen (users, banners, tags) and fills the matching lists
     * and views on success; a failed request does nothing.
     */
    private void getDataForServiceTop() {
        AHttpClient client = new AHttpClient(context, "http://203.0.113.10/appTvid03Topic/selectViewingTop.ph") {
            @Override
            public void success(String result) {
                // The response can arrive after the fragment's view is gone; returning here keeps
                // the callback from touching views and adapters after teardown.
                if (getView() == null) {
                    return;
                }
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                // Only this exact code string leads to parsing the body; any other code shows a
                // short failure toast and leaves the lists untouched.
                if ("40000".equals(res.getCode())) {
                    MovieLookTop bean = FastJsonUtils.getPerson(res.getResobj(), MovieLookTop.class);
                    topUserList.clear();
                    bannerList.clear();
                    singList.clear();
                    // A null or empty user list leaves the strip unresized and unnotified after
                    // the clear above.
                    if (bean.getCooperList() == null || bean.getCooperList().size() == 0) {
                    } else {
                        topUserList.addAll(bean.getCooperList());
                        // Sizes the strip to one 80dp column per user, so 6 users give a single
                        // row 480dp wide.
                        setHorizontalGridView(hLvUser, topUserList.size(), 80);
                        movieUserAdapter.notifyDataSetChanged();
                    }
                    if (bean.getCarPicList() == null || bean.getCarPicList().size() == 0) {
                    } else {
                        bannerList.addAll(bean.getCarPicList());
                        // setBanner runs only when at least one banner arrived, so the carousel is
                        // never given an empty list.
                        setBanner(bannerList);
                    }
                    if (bean.getSingList() == null || bean.getSingList().size() == 0){

                    }else {
                        singList.addAll(bean.getSingList());
                        // Uses one column more than there are tags, so 3 tags give 4 columns of
                        // 90dp, a 360dp row.
                        setHorizontalGridView(hLvTag,singList.size() + 1,90);
                        movieLookTagAdapter.notifyDataSetChanged();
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
     * Requests the lower half of the screen (three sections and a movie grid) and refreshes each
     * part on success; a failed request does nothing.
     */
    private void getDataForServiceBottom() {
        AHttpClient client = new AHttpClient(context, "http://203.0.113.10/appTvid03Topic/selectTopic.ph") {
            @Override
            public void success(String result) {
                if (getView() == null) {
                    return;
                }
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    MovieLookBottom bean = FastJsonUtils.getPerson(res.getResobj(), MovieLookBottom.class);
                    topfirlist.clear();
                    topCateList.clear();
                    topList.clear();
                    // Each section is hidden when its list is null or empty and made visible again
                    // when data is present, so a later response can restore a hidden section.
                    if (bean.getTopfirlist()==null || bean.getTopfirlist().size() ==0){
                        fLv1.setVisibility(View.GONE);
                    }else {
                        fLv1.setVisibility(View.VISIBLE);
                        topfirlist.addAll(bean.getTopfirlist());
                        movieLookType1Adapter.notifyDataSetChanged();
                    }
                    if (bean.getTopCateList()==null || bean.getTopCateList().size() ==0){
                        fLv3.setVisibility(View.GONE);

                    }else {
                        fLv3.setVisibility(View.VISIBLE);
                        topCateList.addAll(bean.getTopCateList());
                        movieLookType3Adapter.notifyDataSetChanged();
                    }

                    if (bean.getTopList()==null || bean.getTopList().size() ==0){
                        fLv2.setVisibility(View.GONE);
                    }else {
                        fLv2.setVisibility(View.VISIBLE);
                        topList.addAll(bean.getTopList());
                        movieLookType2Adapter.notifyDataSetChanged();
                    }

                    // The movie grid stays visible either way; only a non-empty list adds items
                    // and triggers a refresh.
                    if (bean.getVideoList()== null || bean.getVideoList().size() ==0){

                    }else {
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


    /**
     * Binds the tag strip to singList; the strip's width is set later in getDataForServiceTop,
     * once the tag count is known.
     */
    private void setMovieTag() {
        int screenW = ScreenUtils.getScreenWidth(context) / 4;
        movieLookTagAdapter = new MovieLookTagAdapter(context, singList);
        hLvTag.setAdapter(movieLookTagAdapter);
    }

    /**
     * Fetches a topic list with Volley and, on the matching code, refills huatilist and sets a new
     * HuaTiAdapter on fLv1, replacing the adapter setHLV put there.
     */
    private void getHuaTi() {
        Map<String, String> params = new HashMap<>();
        HttpVolley.RequestPost(getActivity(), "http://203.0.113.10/appTvid06TopicFirst/selectListapp", "huatilist", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    List<Discover> bean = FastJsonUtils.getPersonList(res.getResobj(), Discover.class);
                    huatilist.clear();
                    huatilist.addAll(bean);
                    huaTiAdapter = new HuaTiAdapter(context, huatilist);
                    fLv1.setAdapter(huaTiAdapter);
                } else {
                    ToastUtil.showShort(context, "获取话题失败");
                }
            }
            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * Binds the user strip to topUserList before any data arrives, so getDataForServiceTop can
     * notify movieUserAdapter.
     */
    private void setTopUser() {
        int screenW = ScreenUtils.getScreenWidth(context) / 4;
        movieUserAdapter = new MovieUserAdapter(context, topUserList);
        hLvUser.setAdapter(movieUserAdapter);
    }

    /**
     * Gives the carousel one BannerViewHolder per page and hides the page indicator.
     */
    private void setBanner(final List<Banner> movies) {

        mzBanner.setPages(movies, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        mzBanner.setIndicatorVisible(false);

        // A single page stays still; any other count starts automatic paging.
        if (movies.size() != 1) {
            mzBanner.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Turns a GridView into one horizontal row of fixed-width columns. For example, number 5,
     * width 80 and density 2.0 give itemWidth 160px and gridviewWidth 800px.
     */
    private void setHorizontalGridView(GridView view, int number, int width) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (number * (width) * density);
        int itemWidth = (int) (width * density);

        // LinearLayout params mean the grid's parent must be a LinearLayout. NO_STRETCH keeps
        // every column at exactly itemWidth, and setting numColumns to number puts all items in
        // one row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth ,
                LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        view.setColumnWidth(itemWidth);
        view.setStretchMode(GridView.NO_STRETCH);
        view.setNumColumns(number);
    }

    /**
     * Empties every backing list, so a view created again for this fragment starts without the
     * previous data until the requests reload it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        topUserList.clear();
        bannerList.clear();
        singList.clear();
        huatilist.clear();
        topfirlist.clear();
        topCateList.clear();
        topList.clear();
        videoList.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check guards the calls made while the banner field is unbound; the carousel
        // pauses with the fragment.
        if (mzBanner != null) {
            mzBanner.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts paging on every resume, whatever the page count.
        if (mzBanner != null) {
            mzBanner.start();
        }
    }

    /**
     * Holds the views of one carousel page. createView must run before onBind, because onBind
     * writes to the image and title views cached there.
     */
    public static class BannerViewHolder implements MZViewHolder<Banner> {
        private ImageView mImageView;
        private TextView tvTielt;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.remote_banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.remote_item_image);
            tvTielt = (TextView) view.findViewById(R.id.tv_title);
            return view;
        }

        @Override
        public void onBind(final Context context, final int position, final Banner movie) {
            GlideUtils.show(MyApp.application, movie.getCarpicPicture(), mImageView, 0);
            // The title text is written only when the banner's title flag is 1; other values leave
            // the text view as it is.
            if (movie.getCarpicIsTitle() == 1) {
                tvTielt.setText(movie.getCarpicTitle());
            }
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Source type 0 opens the video screen with the banner's source id and labels;
                    // any other type opens the web screen on the banner's link.
                    if (movie.getCarpicSourceType() == 0) {
                        Intent intent = new Intent(context, VideoActivity.class);
                        intent.putExtra("key_video_id", movie.getCarpicSourceUuid());
                        intent.putExtra("key_video_Labels", movie.getCvid01Labels());
                        intent.putExtra("key_video_tuijian_num", "3");
                        context.startActivity(intent);
                    } else {

                        context.startActivity(new Intent(context, WebActivity.class)
                                .putExtra("url", movie.getCarpicLink()));
                    }
                }
            });
        }
    }
}
