/*
 * Builds a discovery screen from two POST requests: the top answer fills a scrolling title
 * marquee, a horizontal label grid and an image carousel, and the bottom answer fills two
 * horizontal grids and three vertical lists of accounts. Each section reads from a list field that
 * its adapter receives once, so answers and follow changes edit those lists in place and then
 * notify the adapter. Follow taps come back from the adapters through onFollow, and follow changes
 * made on other screens arrive as EventFollow events; both pick a list by a type from 1 to 5.
 * onDestroyView empties every list, while the adapters and the EventBus registration stay until
 * the fragment itself is destroyed.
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
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.activities.DiscoverHotListActivity;
import com.prisalin.musen.activities.DiscoverHotTopicActivity;
import com.prisalin.musen.activities.LoginActivity;
import com.prisalin.musen.activities.UserListActivity;
import com.prisalin.musen.activities.VideoActivity;
import com.prisalin.musen.activities.WebActivity;
import com.prisalin.musen.adapters.DiscoverHLVAdapter;
import com.prisalin.musen.adapters.DiscoverHLVAdapter1;
import com.prisalin.musen.adapters.DiscoverLvAdapter;
import com.prisalin.musen.adapters.GvLabelAdapter;
import com.prisalin.musen.base.fragment.BaseTitleFragment;
import com.prisalin.musen.beans.Banner;
import com.prisalin.musen.beans.DiscoverBottom;
import com.prisalin.musen.beans.DiscoverTop;
import com.prisalin.musen.beans.EventFollow;
import com.prisalin.musen.beans.FansGroup;
import com.prisalin.musen.beans.Hotpic;
import com.prisalin.musen.beans.RecUser;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.beans.VideoRecommend;
import com.prisalin.musen.http.AHttpClient;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.ScreenUtils;
import com.prisalin.musen.utils.ToastUtil;
import com.prisalin.musen.views.FullListView;
import com.prisalin.musen.views.TitleBarView;
import com.prisalin.musen.views.UPMarqueeView;
import com.prisalin.musen.views.banner.ConvenientBanner;
import com.prisalin.musen.views.banner.holder.CBViewHolderCreator;
import com.prisalin.musen.views.banner.holder.Holder;
import com.prisalin.musen.views.banner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the follow listener for all five section adapters, so one handler covers stars, fan
 * groups, films, videos and companies.
 */
public class DiscoverFragment extends BaseTitleFragment implements DiscoverLvAdapter.OnFollowLisenter {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.upview)
    UPMarqueeView upview;
    /**
     * Marquee rows built by setView, one per video title; because rows are appended in list order,
     * row i belongs to videoHotpicList item i as long as both lists start empty, as they do after
     * onDestroyView.
     */
    List<View> upViews = new ArrayList<>();
    @BindView(R.id.hLv1)
    GridView hLv1;
    @BindView(R.id.hLv2)
    GridView hLv2;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.gvLabel)
    GridView gvLabel;
    @BindView(R.id.llTitle1)
    LinearLayout llTitle1;
    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    @BindView(R.id.fLv1)
    FullListView fLv1;
    @BindView(R.id.llBottom1)
    LinearLayout llBottom1;
    @BindView(R.id.tvBottom1)
    TextView tvBottom1;
    @BindView(R.id.lin_parentView)
    LinearLayout linParentView;
    @BindView(R.id.llTitle2)
    LinearLayout llTitle2;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.fLv2)
    FullListView fLv2;
    @BindView(R.id.llBottom2)
    LinearLayout llBottom2;
    @BindView(R.id.tvBottom2)
    TextView tvBottom2;
    @BindView(R.id.llTitle3)
    LinearLayout llTitle3;
    @BindView(R.id.tvTitle3)
    TextView tvTitle3;
    @BindView(R.id.fLv3)
    FullListView fLv3;

    private int page = 1;
    /**
     * Click handlers read these fields when a click happens, and adapters receive them once at
     * construction, so every answer changes them in place with clear and addAll instead of
     * assigning new lists.
     */
    private List<Banner> bannerList = new ArrayList<>();
    private List<VideoRecommend> videoHotpicList = new ArrayList<>();
    private List<Hotpic> hotpicList = new ArrayList<>();
    private List<RecUser> filmList = new ArrayList<>();
    private List<RecUser> videoList = new ArrayList<>();
    private List<RecUser> companyList = new ArrayList<>();
    private List<RecUser> starList = new ArrayList<>();
    private List<FansGroup> fangroupList = new ArrayList<>();
    private GvLabelAdapter labelAdapter;
    /**
     * Created only on the first setHList or setLvList call; the null checks keep the same adapter
     * and list for the fragment's whole life and just reattach them to newly bound views.
     */
    private DiscoverHLVAdapter discoverHLVadapter1;
    private DiscoverHLVAdapter1 discoverHLVadapter2;
    private DiscoverLvAdapter discoverAdapter1, discoverAdapter2, discoverAdapter3;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void handleView(View view, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.handleView(view, inflater, container, savedInstanceState);
        // Once per fragment, not per view, to pair with the unregister call in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleBar.setVisibility(View.GONE);
        //banner height follows the screen width at a 640:266 ratio
        int height = ScreenUtils.getScreenWidth(context) * 266 / 640;
        // Integer math truncates: a 1080 px wide screen gives 1080 * 266 / 640 = 448 px of banner
        // height.
        banner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // Adapters must be attached before the requests start, because the answer handlers call
        // notifyDataSetChanged on them.
        setHList();
        setLvList();
        getDataForServiceTop();
        getDataForServiceBottom();
    }

    /**
     * Loads marquee titles, hot topic labels and carousel pictures in one POST without parameters.
     */
    private void getDataForServiceTop() {
        AHttpClient client = new AHttpClient(context, "http://203.0.113.10/appTvid08Hottopic/selectFindPageTop.ph") {
            @Override
            public void success(String result) {
                // A late answer may find the view destroyed and its fields unbound.
                if (getView() == null) {
                    return;
                }
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                // Only the code "40000" counts as success; any other code shows a toast, and a
                // transport failure is dropped without any message.
                if ("40000".equals(res.getCode())) {
                    DiscoverTop bean = FastJsonUtils.getPerson(res.getResobj(), DiscoverTop.class);
                    // All three lists are cleared first; a section whose answer list is null or
                    // empty stays cleared and its view is not rebuilt.
                    bannerList.clear();
                    videoHotpicList.clear();
                    hotpicList.clear();
                    if (null != bean.getVideoList() && bean.getVideoList().size() != 0) {
                        videoHotpicList.addAll(bean.getVideoList());
                        // setView appends one row per video and then hands the rows to the
                        // marquee.
                        setView(videoHotpicList);
                    }
                    if (null != bean.getHotpicList() && bean.getHotpicList().size() != 0) {
                        hotpicList.addAll(bean.getHotpicList());
                        setLabel();
                    }
                    if (null != bean.getCarPicList() && bean.getCarPicList().size() != 0) {
                        bannerList.addAll(bean.getCarPicList());
                        startLunBo(bannerList);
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
     * Loads the star, fan group, film, video and company sections in one POST.
     */
    private void getDataForServiceBottom() {
        AHttpClient client = new AHttpClient(context, "http://203.0.113.10/appTusr2Cooperationuser/selectFindPageCooper.ph") {
            @Override
            public void success(String result) {
                if (getView() == null) {
                    return;
                }
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    DiscoverBottom bean = FastJsonUtils.getPerson(res.getResobj(), DiscoverBottom.class);
                    // Every list is cleared first; only a non-empty section is refilled and has
                    // its adapter notified.
                    starList.clear();
                    fangroupList.clear();
                    filmList.clear();
                    videoList.clear();
                    companyList.clear();
                    if (null != bean.getStarList() && bean.getStarList().size() != 0) {
                        starList.addAll(bean.getStarList());
                        // The star grid is resized to one row of 115 dp columns per item, so six
                        // stars make a 690 dp wide row before the adapter refreshes.
                        setHorizontalGridView(hLv1, starList.size(), 115);
                        discoverHLVadapter1.notifyDataSetChanged();
                    }
                    if (null != bean.getFangroupList() && bean.getFangroupList().size() != 0) {
                        fangroupList.addAll(bean.getFangroupList());
                        setHorizontalGridView(hLv2, fangroupList.size(), 115);
                        discoverHLVadapter2.notifyDataSetChanged();
                    }
                    if (null != bean.getFilmList() && bean.getFilmList().size() != 0) {
                        filmList.addAll(bean.getFilmList());
                        discoverAdapter1.notifyDataSetChanged();
                    }
                    if (null != bean.getVideoList() && bean.getVideoList().size() != 0) {
                        videoList.addAll(bean.getVideoList());
                        discoverAdapter2.notifyDataSetChanged();
                    }
                    if (null != bean.getCompanyList() && bean.getCompanyList().size() != 0) {
                        companyList.addAll(bean.getCompanyList());
                        discoverAdapter3.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showShort(context, "数据获取失败!");
                }
            }

            @Override
            public void failed() {
            }
        };
        // A missing user id is sent as an empty string, so the request still goes out for
        // signed-out users.
        client.addParameter("userid", TextUtils.isEmpty(MyApp.getUid()) ? "" : MyApp.getUid());
        client.post();
    }

    /**
     * The last constructor arguments, 4 and 5, are the same numbers that follow and onEvent use to
     * pick starList and fangroupList.
     */
    private void setHList() {
        if (null == discoverHLVadapter1) {
            discoverHLVadapter1 = new DiscoverHLVAdapter(context, starList, 4);
        }
        if (null == discoverHLVadapter2) {
            discoverHLVadapter2 = new DiscoverHLVAdapter1(context, fangroupList, 5);
        }
        hLv1.setAdapter(discoverHLVadapter1);
        hLv2.setAdapter(discoverHLVadapter2);
        discoverHLVadapter1.setOnFollowLisenter(this);
        discoverHLVadapter2.setOnFollowLisenter(this);
    }

    /**
     * The numbers 1, 2 and 3 passed here are the same ones that follow, onEvent and discoverRandom
     * use to pick filmList, videoList and companyList.
     */
    private void setLvList() {
        if (null == discoverAdapter1) {
            discoverAdapter1 = new DiscoverLvAdapter(context, filmList, 1);
        }
        if (null == discoverAdapter2) {
            discoverAdapter2 = new DiscoverLvAdapter(context, videoList, 2);
        }
        if (null == discoverAdapter3) {
            discoverAdapter3 = new DiscoverLvAdapter(context, companyList, 3);
        }
        fLv1.setAdapter(discoverAdapter1);
        fLv2.setAdapter(discoverAdapter2);
        fLv3.setAdapter(discoverAdapter3);
        discoverAdapter1.setOnFollowLisenter(this);
        discoverAdapter2.setOnFollowLisenter(this);
        discoverAdapter3.setOnFollowLisenter(this);
    }

    /**
     * Runs on each successful top answer: sizes the label grid to one 115 dp column per label,
     * then attaches a new adapter filled with hotpicList.
     */
    private void setLabel() {
        setHorizontalGridView(gvLabel, hotpicList.size(), 115);
        labelAdapter = new GvLabelAdapter(context, R.layout.item_gvlabel);
        gvLabel.setAdapter(labelAdapter);
        labelAdapter.addDatas(hotpicList);
        gvLabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes hotpicList as it stands at click time, which is the
                // same list given to addDatas.
                Hotpic item = hotpicList.get(position);
                // A uuid of "0" opens the hot list screen; any other uuid opens that topic with
                // its id, cover and name.
                if ("0".equals(item.getCvid08Uuid())) {
                    startActivity(new Intent(context, DiscoverHotListActivity.class));
                } else {
                    startActivity(new Intent(context, DiscoverHotTopicActivity.class).putExtra("id", item.getCvid08Uuid()).putExtra("pic", item.getCvid08Cover()).putExtra("name", item.getCvid08Name()));
                }
            }
        });
    }

    //lays the grid out as a single horizontal row of fixed-width columns
    private void setHorizontalGridView(GridView view, int number, int width) {
        // Widths are dp turned into px: 4 items of 115 at density 2.0 give a 920 px grid with 230
        // px columns, while 3 items at density 1.5 give 517.5 and 172.5, which truncate to 517 and
        // 172.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (number * (width) * density);
        int itemWidth = (int) (width * density);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        view.setColumnWidth(itemWidth);
        // NO_STRETCH with a column count equal to the item count keeps all items in a single row
        // at exactly the computed width, instead of spreading them out or wrapping.
        view.setStretchMode(GridView.NO_STRETCH);
        view.setNumColumns(number);
    }

    /**
     * A click at marquee position i opens the video of videoHotpicList item i, passing its id and
     * labels.
     */
    private void setUpView() {
        upview.setViews(upViews);
        upview.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                VideoRecommend item = videoHotpicList.get(position);
                Intent intent = new Intent(getActivity(), VideoActivity.class);
                intent.putExtra("key_video_id", item.getCvid01Uuid());
                intent.putExtra("key_video_Labels", item.getCvid01Labels());
                startActivity(intent);
            }
        });
    }

    private void setView(List<VideoRecommend> list) {
        for (int i = 0; i < list.size(); i++) {
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_upview, null);
            TextView tv1 = (TextView) moreView.findViewById(R.id.tv1);
            tv1.setText(list.get(i).getCvid01Title());
            upViews.add(moreView);
        }

        setUpView();
    }

    private void getBanners() {
        AHttpClient client = new AHttpClient(context, "http://203.0.113.10/appSysCarousePicture/selectHomeList.ph") {
            @Override
            public void success(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {

                } else {
                    ToastUtil.showShort(context, "数据获取失败!");
                }
            }

            @Override
            public void failed() {
            }
        };
        client.addParameter("page", page + "");
        client.post();
    }

    /**
     * Each page is drawn by a LocalImageHolderView, and the two drawables serve as the indicator
     * dot states.
     */
    private void startLunBo(final List<Banner> list) {
        banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, list).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setPageIndicator(new int[]{R.drawable.weixuanzhong, R.drawable.xuanzhong}).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Source type 0 opens the video player with the banner's source uuid, its labels
                // and a fixed "3"; any other type opens the web page at the banner's link.
                Banner bean = list.get(position);
                if (bean.getCarpicSourceType() == 0) {
                    Intent intent = new Intent(context, VideoActivity.class);
                    intent.putExtra("key_video_id", bean.getCarpicSourceUuid());
                    intent.putExtra("key_video_Labels", bean.getCvid01Labels());
                    intent.putExtra("key_video_tuijian_num", "3");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, WebActivity.class).putExtra("url", bean.getCarpicLink()));
                }
            }
        });
        // With a single page, looping and the indicator are both turned off, so one picture shows
        // without dots.
        if (list.size() == 1) {
            banner.setCanLoop(false);
            banner.setPageIndicator(null).setPageIndicatorAlign(null);
        }
    }

    /**
     * Headers and footers open UserListActivity with an id from 1 to 5, a section name and a list
     * type; the three refresh buttons each reload one vertical list.
     */
    @OnClick({R.id.llTitle1, R.id.llBottom1, R.id.llTitle2, R.id.llBottom2, R.id.llTitle3, R.id.tvRandom1, R.id.tvRandom2, R.id.tvRandom3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llTitle1:
                startActivity(new Intent(context, UserListActivity.class).putExtra("id", "1").putExtra("name", "影评作者").putExtra("type", "type_3"));
                break;
            case R.id.llBottom1:
                startActivity(new Intent(context, UserListActivity.class).putExtra("id", "4").putExtra("name", "明星推荐").putExtra("type", "type_3"));
                break;
            case R.id.llTitle2:
                startActivity(new Intent(context, UserListActivity.class).putExtra("id", "2").putExtra("name", "视频作者").putExtra("type", "type_3"));
                break;
            case R.id.llBottom2:
                startActivity(new Intent(context, UserListActivity.class).putExtra("id", "5").putExtra("name", "粉丝团推荐").putExtra("type", "type_2"));
                break;
            case R.id.llTitle3:
                startActivity(new Intent(context, UserListActivity.class).putExtra("id", "3").putExtra("name", "公司机构").putExtra("type", "type_3"));
                break;
            case R.id.tvRandom1:
                discoverRandom(1);
                break;
            case R.id.tvRandom2:
                discoverRandom(2);
                break;
            case R.id.tvRandom3:
                discoverRandom(3);
                break;
        }
    }

    /**
     * Replaces one vertical list with a new batch: type 1, 2 or 3 picks filmList, videoList or
     * companyList and is also sent to the server as the type parameter.
     */
    private void discoverRandom(final int type) {
        showProgress();
        AHttpClient client = new AHttpClient(context, "http://203.0.113.10/appTusr2Cooperationuser/selectBeanListByType.ph") {
            @Override
            public void success(String result) {
                // The progress shown above is dismissed in both the success and failure paths, so
                // it never stays on screen.
                dismissProgress();
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    // The old entries are cleared before the new ones are added; a type outside 1
                    // to 3 changes nothing.
                    List<RecUser> list = FastJsonUtils.getPersonList(res.getResobj(), RecUser.class);
                    if (type == 1) {
                        filmList.clear();
                        filmList.addAll(list);
                        discoverAdapter1.notifyDataSetChanged();
                    } else if (type == 2) {
                        videoList.clear();
                        videoList.addAll(list);
                        discoverAdapter2.notifyDataSetChanged();
                    } else if (type == 3) {
                        companyList.clear();
                        companyList.addAll(list);
                        discoverAdapter3.notifyDataSetChanged();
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
        client.addParameter("userid", TextUtils.isEmpty(MyApp.getUid()) ? "" : MyApp.getUid());
        client.addParameter("type", String.valueOf(type));
        client.post();
    }

    /**
     * type picks the list, position the row, from is sent as followSourceType, and follow is sent
     * as followIsDelete and flipped locally on success.
     */
    @Override
    public void onFollow(int type, int position, int from, String uuid, int follow) {
        follow(type, position, from, uuid, follow);
    }

    private void follow(final int type, final int position, final int from, String uuid, final int follow) {
        // A signed-out user is sent to the login screen and no request is made.
        if (MyApp.isLogin()) {
            showProgress();
            AHttpClient client = new AHttpClient(context, "http://203.0.113.10/appSysFollow/updateBean.ph") {
                @Override
                public void success(String result) {
                    // Dismissed before the view check, so the progress indicator goes away even
                    // when the answer is then ignored.
                    dismissProgress();
                    // After the view is gone the lists are empty, so position points at no row.
                    if (getView() == null) {
                        return;
                    }
                    ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                    if ("40000".equals(res.getCode())) {
                        if (type == 1) {
                            // The row's flag becomes the opposite of what was sent: follow 0
                            // stores 1, and any other value stores 0.
                            filmList.get(position).setIsFollow(follow == 0 ? 1 : 0);
                            discoverAdapter1.notifyDataSetChanged();
                        } else if (type == 2) {
                            videoList.get(position).setIsFollow(follow == 0 ? 1 : 0);
                            discoverAdapter2.notifyDataSetChanged();
                        } else if (type == 3) {
                            companyList.get(position).setIsFollow(follow == 0 ? 1 : 0);
                            discoverAdapter3.notifyDataSetChanged();
                        } else if (type == 4) {
                            starList.get(position).setIsFollow(follow == 0 ? 1 : 0);
                            discoverHLVadapter1.notifyDataSetChanged();
                        } else if (type == 5) {
                            fangroupList.get(position).setIsFollow(follow == 0 ? 1 : 0);
                            discoverHLVadapter2.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.showShort(context, "操作失败!");
                    }
                }

                @Override
                public void failed() {
                    // A transport failure shows the same toast as a rejected answer and leaves the
                    // row's flag unchanged.
                    ToastUtil.showShort(context, "操作失败!");
                    dismissProgress();
                }
            };
            client.addParameter("cusrUserUuid", TextUtils.isEmpty(MyApp.getUid()) ? "" : MyApp.getUid());
            client.addParameter("followSourceUuid", uuid);
            client.addParameter("followSourceType", String.valueOf(from));
            client.addParameter("followIsDelete", String.valueOf(follow));
            client.post();
        } else {
            startActivity(new Intent(context, LoginActivity.class));
        }
    }

    /**
     * createView keeps the inflated frame in a field so UpdateUI can find its children, which
     * means createView must run first.
     */
    private class LocalImageHolderView implements Holder<Banner> {
        private FrameLayout view;

        @Override
        public View createView(Context context) {
            view = (FrameLayout) View.inflate(context, R.layout.common_item_view, null);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, Banner bean) {
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_miaoshu = (TextView) view.findViewById(R.id.tv_miaoshu);
            ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
            // The title is set only when the banner's flag is 1; otherwise the title view is left
            // as it is.
            if (bean.getCarpicIsTitle() == 1) {
                tv_title.setText(bean.getCarpicTitle());
            }
            // The same drawable is shown while the picture loads and when it fails; centerCrop
            // fills the frame.
            Glide.with(context).load(bean.getCarpicPicture()).placeholder(R.drawable.mrt).error(R.drawable.mrt).centerCrop().into(iv_image);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Turning starts with 2500 on every resume and stops on every pause, so the carousel does
        // not advance while the fragment is paused.
        banner.startTurning(2500);
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the one-time register in handleView; after this, no follow events reach the
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies follow changes made on other screens: type 1 to 5 picks the list, every entry whose
     * uuid equals the event uid takes the event's flag, and the matching adapter is refreshed.
     * Other types are ignored.
     */
    @Subscribe
    public void onEvent(EventFollow event) {
        switch (event.getType()) {
            case 1:
                for (RecUser recUser : filmList) {
                    if (recUser.getCusr02Uuid().equals(event.getUid())) {
                        recUser.setIsFollow(event.getIsFollow());
                    }
                }
                discoverAdapter1.notifyDataSetChanged();
                break;
            case 2:
                for (RecUser recUser : videoList) {
                    if (recUser.getCusr02Uuid().equals(event.getUid())) {
                        recUser.setIsFollow(event.getIsFollow());
                    }
                }
                discoverAdapter2.notifyDataSetChanged();
                break;
            case 3:
                for (RecUser recUser : companyList) {
                    if (recUser.getCusr02Uuid().equals(event.getUid())) {
                        recUser.setIsFollow(event.getIsFollow());
                    }
                }
                discoverAdapter3.notifyDataSetChanged();
                break;
            case 4:
                for (RecUser recUser : starList) {
                    if (recUser.getCusr02Uuid().equals(event.getUid())) {
                        recUser.setIsFollow(event.getIsFollow());
                    }
                }
                discoverHLVadapter1.notifyDataSetChanged();
                break;
            case 5:
                // Fan groups are matched by a different uuid field than the account lists above.
                for (FansGroup fansGroup : fangroupList) {
                    if (fansGroup.getCusr03Uuid().equals(event.getUid())) {
                        fansGroup.setIsFollow(event.getIsFollow());
                    }
                }
                discoverHLVadapter2.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The lists are emptied while the fragment, its adapters and its EventBus registration
        // remain; fresh answers refill the same lists, and events that arrive meanwhile match
        // nothing.
        super.onDestroyView();
        bannerList.clear();
        videoHotpicList.clear();
        hotpicList.clear();
        filmList.clear();
        videoList.clear();
        companyList.clear();
        starList.clear();
        fangroupList.clear();
        upViews.clear();
    }

}
