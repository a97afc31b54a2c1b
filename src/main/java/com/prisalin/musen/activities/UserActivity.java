/*
 * Shows another user's profile, fetched by the id passed in the intent, with that user's uploads
 * in a grid or, for type 4 users, a tag strip plus a switchable fans list. getUserInfo fills the
 * header and the follow state, then either loads the tags before the list (type 4) or loads the
 * list directly. Every list load goes through getVideoList, which reads the shared page, isLoaded,
 * type, typeID and isStart fields. huanyuan resets paging, shows the matching pull-to-refresh
 * container and reloads, and both containers drive the same paging fields. Follow taps toggle the
 * follow state on the server, and the final state is posted on EventBus when the screen is
 * destroyed.
 */
package com.prisalin.musen.activities;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.adapters.UserFansAdapter;
import com.prisalin.musen.adapters.UserVideoAdapter;
import com.prisalin.musen.adapters.UserVideoTagAdapter;
import com.prisalin.musen.base.activity.BaseActivity;
import com.prisalin.musen.beans.EventFollow;
import com.prisalin.musen.beans.RecUser;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.beans.StartVideoTag;
import com.prisalin.musen.beans.UserVideo;
import com.prisalin.musen.beans.UserVideoDetail;
import com.prisalin.musen.http.AHttpClient;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.GlideUtils;
import com.prisalin.musen.utils.NumberUtils;
import com.prisalin.musen.utils.ToastUtil;
import com.prisalin.musen.views.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivFollow)
    ImageView ivFollow;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvVideoNum)
    TextView tvVideoNum;
    @BindView(R.id.tvLookNum)
    TextView tvLookNum;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.hLv)
    HorizontalListView hLv;
    @BindView(R.id.tvAllVideo)
    TextView tvAllVideo;
    @BindView(R.id.springView1)
    SpringView springView1;
    @BindView(R.id.llTag)
    LinearLayout llTag;
    @BindView(R.id.ivFans)
    TextView ivFans;
    @BindView(R.id.gvVideo)
    GridView gvVideo;
    @BindView(R.id.lvFans)
    ListView lvFans;
    @BindView(R.id.springView)
    SpringView springView;

    /**
     * True only for type 4 users; when set, getVideoList also sends the chosen tag, the viewer's
     * id and the list type, otherwise it sends only the profile id and page.
     */
    private boolean isStart;

    /**
     * 1-based page number sent with each list request; reset to 1 on refresh or tab switch, raised
     * on load-more, and lowered again if a load-more request fails.
     */
    private int page = 1;
    /**
     * Chooses how getVideoList merges results: false replaces the current list, true appends to it
     * and shows a no-more message when the page comes back empty.
     */
    protected boolean isLoaded = false;
    private int type = 1;   // 1上传  2粉丝

    /**
     * Backs the uploads grid; the adapter holds this same instance, so it is cleared and refilled
     * in place and never reassigned.
     */
    private List<UserVideoDetail> mList = new ArrayList<>();
    private UserVideoAdapter userVideoAdapter;
    private String id;
    /**
     * Backs the fans list for type 2 loads; it is filled with the same row type as the uploads.
     */
    private List<UserVideoDetail> fansList = new ArrayList<>();
    private UserFansAdapter userFansAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Both refresh containers share page and isLoaded, so a pull on either one resets or
        // advances the same paging state; huanyuan decides which one is visible.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 100 ms later, and the pull header is closed right after the
                // request is sent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        isLoaded = false;
                        getVideoList();
                        springView.onFinishFreshAndLoad();
                    }
                }, 100);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more, e.g. page 1 becomes 2 and isLoaded makes getVideoList append;
                        // if that request fails, failed() steps page back to 1.
                        page++;
                        isLoaded = true;
                        getVideoList();
                        springView.onFinishFreshAndLoad();
                    }
                }, 100);
            }
        });
        springView.setType(SpringView.Type.FOLLOW);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView1.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        isLoaded = false;
                        getVideoList();
                        springView1.onFinishFreshAndLoad();
                    }
                }, 100);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        isLoaded = true;
                        getVideoList();
                        springView1.onFinishFreshAndLoad();
                    }
                }, 100);
            }
        });
        springView1.setType(SpringView.Type.FOLLOW);
        springView1.setHeader(new DefaultHeader(this));
        springView1.setFooter(new DefaultFooter(this));
        // The adapters are bound once to the long-lived lists, so later loads only call
        // notifyDataSetChanged.
        userVideoAdapter = new UserVideoAdapter(this, mList);
        gvVideo.setAdapter(userVideoAdapter);
        userFansAdapter = new UserFansAdapter(this, fansList, 5);
        lvFans.setAdapter(userFansAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The profile id read here is reused by every request and by the follow event in
        // onDestroy, so it must be set before getUserInfo runs.
        id = getIntent().getStringExtra("id");
        getUserInfo();
    }

    /**
     * Id of the tag picked in the tag strip; when it is null or empty no tag filter is sent. The
     * all-videos button clears it.
     */
    private String typeID;

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // The response is used only when its code is "40000"; any other code shows a failure toast
        // and no list is loaded.
        AHttpClient client = new AHttpClient(context, "http://203.0.113.10/appTusr2Cooperationuser/selectBean.ph") {
            @Override
            public void success(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    RecUser bean = FastJsonUtils.getPerson(res.getResobj(), RecUser.class);
                    GlideUtils.showRound(context, ivAvatar, bean.getCusr02Image(), R.drawable.txmrt);
                    if (!TextUtils.isEmpty(bean.getCusr02Backimage()))
                        GlideUtils.show(context, bean.getCusr02Backimage(), ivBg, 0);
                    tvName.setText(bean.getCusr02Title());
                    // Type 1 accounts get article labels and all other types get video labels; the
                    // count comes straight from the bean.
                    if (bean.getCusr02Type() == 1) {
                        tvVideoNum.setText("文章 " + bean.getVideoNumber());
                        tvAllVideo.setText("全部文章");
                    } else {
                        tvVideoNum.setText("视频 " + bean.getVideoNumber());
                        tvAllVideo.setText("全部视频");
                    }
                    tvLookNum.setText("粉丝 " + NumberUtils.intToString(bean.getCusr02Fansnumber()));
                    tvSign.setText(bean.getCusr02Yuliu1());
                    // isFoll mirrors the selected state of the follow icon; follow() later reads
                    // it to choose between following and unfollowing.
                    if (bean.getIsFollow() == 0) {
                        isFoll = false;
                        ivFollow.setSelected(false);
                    } else {
                        isFoll = true;
                        ivFollow.setSelected(true);
                    }
                    // Kept for the follow request and for the EventFollow posted in onDestroy.
                    userType=bean.getCusr02Type();

                    // isStart is set before any list load because getVideoList reads it when
                    // building its parameters; for type 4 the list waits until getVideoTag
                    // succeeds.
                    if (bean.getCusr02Type() == 4) {// 类型4的用户显示视频标签和粉丝
                        isStart = true;
                        llTag.setVisibility(View.VISIBLE);
                        ivFans.setVisibility(View.VISIBLE);
                        getVideoTag();
                    } else {
                        isStart = false;
                        llTag.setVisibility(View.GONE);
                        ivFans.setVisibility(View.GONE);
                        getVideoList();
                    }
                } else {
                    ToastUtil.showShort(context, "数据获取失败!");
                }
            }

            @Override
            public void failed() {
            }
        };
        // A viewer who is not logged in is sent as an empty userid.
        client.addParameter("userid", TextUtils.isEmpty(MyApp.getUid()) ? "" : MyApp.getUid());
        client.addParameter("cusr02Uuid", id);
        client.post();
    }

    /**
     * 获取视频标签
     */
    private void getVideoTag() {
        AHttpClient client = new AHttpClient(context, "http://203.0.113.10/appCuserVideotype/searchBeanList.ph") {
            @Override
            public void success(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    List<StartVideoTag> list = FastJsonUtils.getPersonList(res.getResobj(), StartVideoTag.class);
                    UserVideoTagAdapter userVideoTagAdapter = new UserVideoTagAdapter(UserActivity.this, list);
                    hLv.setAdapter(userVideoTagAdapter);
                    // Tapping a tag stores its id and reloads page 1 through huanyuan(1), which
                    // also switches back to the uploads grid.
                    hLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            StartVideoTag item = (StartVideoTag) parent.getAdapter().getItem(position);
                            typeID = item.getCvtUuid();
                            huanyuan(1);
                        }
                    });
                    // The first list load for type 4 users happens here, after the tag strip is
                    // bound.
                    getVideoList();
                } else {
                    ToastUtil.showShort(context, "数据获取失败!");
                }
            }

            @Override
            public void failed() {
            }
        };
        // Only the URL is posted; no profile id or other parameter is added here.
        client.post();
    }

    /**
     * 获取视频列表
     */
    private void getVideoList() {
        // Both callbacks dismiss this progress dialog.
        showProgress();
        // type is copied when the request starts, so a response that arrives after a tab switch
        // still goes into the list it was requested for.
        final int listType = type;
        AHttpClient client = new AHttpClient(context, "http://203.0.113.10/appTusr2Cooperationuser/selectMapByType.ph") {
            @Override
            public void success(String result) {
                dismissProgress();
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    UserVideo bean = new Gson().fromJson(res.getResobj(), UserVideo.class);
                    if (null != bean) {
                        // Append mode: a null or empty rows page leaves both lists as they are and
                        // shows the no-more message.
                        if (isLoaded) {
                            if (bean.getRows() != null && bean.getRows().size() != 0) {
                                if (listType == 1) {
                                    mList.addAll(bean.getRows());
                                    userVideoAdapter.notifyDataSetChanged();
                                } else {
                                    fansList.addAll(bean.getRows());
                                    userFansAdapter.notifyDataSetChanged();
                                }
                            } else {
                                dismissProgress();
                                ToastUtil.showShort(context, "没有更多了");
                            }
                        } else {
                            // Replace mode clears the target list even when rows is null, so a
                            // null rows field empties the view.
                            if (listType == 1) {
                                mList.clear();
                                if (bean.getRows() != null)
                                    mList.addAll(bean.getRows());
                                userVideoAdapter.notifyDataSetChanged();
                            } else {
                                fansList.clear();
                                if (bean.getRows() != null)
                                    fansList.addAll(bean.getRows());
                                userFansAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    ToastUtil.showShort(context, "数据获取失败!");
                }
            }

            @Override
            public void failed() {
                dismissProgress();
                // Only a failed load-more undoes its increment; e.g. page 3 falls back to 2, so
                // the next pull asks for page 3 again.
                if (isLoaded)
                    page--;
            }
        };
        client.addParameter("cusr02Uuid", id);
        client.addParameter("page", page + "");
        // Profiles that are not type 4 send only cusr02Uuid and page, so their list ignores type
        // and tag.
        if (isStart) {
            if (!TextUtils.isEmpty(typeID))
                client.addParameter("cvid01StartypeUuid", typeID);
            client.addParameter("userid", TextUtils.isEmpty(MyApp.getUid()) ? "" : MyApp.getUid());
            client.addParameter("type", type + "");
        }
        client.post();
    }

    @OnClick({R.id.ivBack, R.id.ivFollow, R.id.tvAllVideo, R.id.ivFans, R.id.borderView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivFollow:
                follow();
                break;
            case R.id.tvAllVideo:
                // Clearing typeID before huanyuan(1) drops the tag filter and lists all of the
                // user's uploads.
                typeID = "";
                huanyuan(1);
                break;
            case R.id.ivFans:
                huanyuan(2);
                break;
            default:
                break;
        }
    }

    /**
     * Switches between uploads (1) and fans (2): resets to a fresh page 1, shows the grid or the
     * list with its own refresh container, then reloads.
     */
    private void huanyuan(int newType) {
        isLoaded = false;
        page = 1;
        type = newType;
        if (type == 1) {
            gvVideo.setVisibility(View.VISIBLE);
            lvFans.setVisibility(View.GONE);
            springView.setVisibility(View.VISIBLE);
            springView1.setVisibility(View.GONE);
        } else {
            gvVideo.setVisibility(View.GONE);
            lvFans.setVisibility(View.VISIBLE);
            springView.setVisibility(View.GONE);
            springView1.setVisibility(View.VISIBLE);
        }
        getVideoList();
    }

    boolean isFoll;
    private int userType;
    /**
     * 关注/取消关注
     */
    private void follow() {
        // When not logged in, the login screen opens and no request is sent.
        if (!MyApp.isLogin()) {
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            showProgress();
            AHttpClient client = new AHttpClient(context, "http://203.0.113.10/appSysFollow/updateBean.ph") {
                @Override
                public void success(String result) {
                    dismissProgress();
                    ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                    if ("40000".equals(res.getCode())) {
                        // The local state flips only after the server accepts; a failed call
                        // leaves isFoll and the icon unchanged.
                        if (isFoll) {
                            isFoll = false;
                            ivFollow.setSelected(false);
                        } else {
                            isFoll = true;
                            ivFollow.setSelected(true);
                        }
                    } else {
                        ToastUtil.showShort(context, "操作失败!");
                    }
                }

                @Override
                public void failed() {
                    ToastUtil.showShort(context, "操作失败!");
                    dismissProgress();
                }
            };
            client.addParameter("cusrUserUuid", TextUtils.isEmpty(MyApp.getUid()) ? "" : MyApp.getUid());
            client.addParameter("followSourceUuid", id);
            client.addParameter("followSourceType", String.valueOf(userType));
            // If the user is currently followed, this request deletes the follow (1); otherwise it
            // creates one (0).
            client.addParameter("followIsDelete", isFoll ? "1" : "0");
            client.post();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every exit, whether or not the follow state changed, carrying the profile id,
        // its type, and isFoll as 1 or 0.
        EventFollow eventFollow=new EventFollow();
        eventFollow.setUid(id);
        eventFollow.setType(userType);
        eventFollow.setIsFollow(isFoll?1:0);
        EventBus.getDefault().post(eventFollow);
    }
}
