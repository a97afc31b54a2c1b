/*
 * Shows one fan group's page. The group id arrives as an Intent extra, and getFansGinfo loads the
 * header: avatar, background, title, fan count and follow state. Only after that succeeds does it
 * call getActivityList to fill the list. getActivityList is also driven by the SpringView
 * pull-to-refresh and load-more callbacks, which share the page and isLoaded fields to decide
 * whether results replace mList or are appended to it. The follow icon toggles isFoll only after a
 * successful request, and onDestroy posts the final state as an EventFollow on the default
 * EventBus.
 */
package com.prisalin.musen.activities;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.prisalin.musen.adapters.FansActivityAdapter;
import com.prisalin.musen.base.activity.BaseActivity;
import com.prisalin.musen.beans.EventFollow;
import com.prisalin.musen.beans.FansActBean;
import com.prisalin.musen.beans.FansActDetail;
import com.prisalin.musen.beans.FansGroup;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.http.AHttpClient;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.GlideUtils;
import com.prisalin.musen.utils.NumberUtils;
import com.prisalin.musen.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 粉丝团主页
 */

public class FansActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.topBg)
    ImageView topBg;
    @BindView(R.id.ivFollow)
    ImageView ivFollow;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvFollowNum)
    TextView tvFollowNum;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Wraps mList itself, so getActivityList changes mList in place and calls notifyDataSetChanged
     * instead of building a new adapter.
     */
    private FansActivityAdapter mAdapter;

    /**
     * Group id read from the "id" extra. It is sent as cusr03Uuid, faCusr03uuid and
     * followSourceUuid, and becomes the uid of the EventFollow posted on destroy.
     */
    private String id;
    /**
     * Set from the server's isFollow field and flipped after each successful follow request. Its
     * value before a request decides that request's followIsDelete.
     */
    private boolean isFoll;// 是否关注了当前粉丝团
    /**
     * 1-based page sent with the list request. Refresh resets it to 1 and load-more increments it;
     * a failed load-more decrements it again, so a failure while asking for page 3 leaves it at 2
     * and the next pull asks for 3 again.
     */
    private int page = 1;
    /**
     * False means the next list response replaces mList, true means it is appended. It is always
     * set together with page in the SpringView callbacks.
     */
    protected boolean isLoaded = false;
    private List<FansActDetail> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    protected void initViews() {
        super.initViews();

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The work is deferred by 100 ms through a new Handler. onFinishFreshAndLoad runs
                // right after the request is started rather than when it returns, so the header
                // closes while the progress dialog covers the load.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        isLoaded = false;
                        getActivityList();
                        springView.onFinishFreshAndLoad();
                    }
                }, 100);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incrementing before the call makes the request ask for the next page;
                        // failed() undoes this.
                        page++;
                        isLoaded = true;
                        getActivityList();
                        springView.onFinishFreshAndLoad();
                    }
                }, 100);
            }
        });
        springView.setType(SpringView.Type.FOLLOW);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));

        // The adapter is created once, over the same list instance that getActivityList fills.
        mAdapter = new FansActivityAdapter(this, mList);
        lv.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        super.initData();
        // Read here, before getFansGinfo, because both requests need the id.
        id = getIntent().getStringExtra("id");

        getFansGinfo();
    }

    /**
     * 得到粉丝团介绍详细信息
     */
    private void getFansGinfo() {
        // Header request. Its success path also triggers the first list load, so the list stays
        // empty if this request fails or returns any code other than "40000".
        AHttpClient client = new AHttpClient(context, "http://203.0.113.1/appTusr3Fangroup/selectBean.ph") {
            @Override
            public void success(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    FansGroup bean = FastJsonUtils.getPerson(res.getResobj(), FansGroup.class);
                    GlideUtils.showRound(context, ivAvatar, bean.getCusr03Image(), R.drawable.txmrt);
                    GlideUtils.show(context, bean.getCusr03Backimage(), topBg, R.drawable.mrt);
                    tvName.setText(bean.getCusr03Title());
                    tvFollowNum.setText("粉丝: " + NumberUtils.intToString(bean.getCusr03Fansnumber()));
                    // Any nonzero isFollow counts as followed. setSelected keeps the icon's state
                    // in step with isFoll.
                    if (bean.getIsFollow() == 0) {// 没关注
                        ivFollow.setSelected(false);
                        isFoll = false;
                    } else {
                        isFoll = true;
                        ivFollow.setSelected(true);
                    }
                    getActivityList();
                } else {
                    ToastUtil.showShort(context, "数据获取失败!");
                }
            }

            @Override
            public void failed() {

            }
        };
        // An empty userid is sent when no uid is stored, so signed-out users still get the header.
        client.addParameter("userid", TextUtils.isEmpty(MyApp.getUid()) ? "" : MyApp.getUid());
        client.addParameter("cusr03Uuid", id);
        client.post();
    }

    /**
     * 得到粉丝团里的所有活动列表
     */
    private void getActivityList() {

        // The progress dialog is shown for each list request and dismissed in both success and
        // failed.
        showProgress();
        AHttpClient client = new AHttpClient(context, "http://203.0.113.1/appFangroupActivity/selectBeanByCusr03uuid.ph") {
            @Override
            public void success(String result) {
                dismissProgress();
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    Gson gson = new Gson();
                    FansActBean bean = gson.fromJson(res.getResobj(), FansActBean.class);
                    if (bean != null) {
                        // On load-more, an empty or null page leaves mList untouched and shows the
                        // "no more" toast; otherwise the rows are appended after the existing
                        // ones.
                        if (isLoaded) {
                            if (bean.getRows() == null || bean.getRows().size() == 0) {
                                dismissProgress();
                                ToastUtil.showShort(context, "没有更多了");
                            } else {
                                mList.addAll(bean.getRows());
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Refresh replaces the whole list; null rows leave it empty.
                            mList.clear();
                            if (bean.getRows() != null)
                                mList.addAll(bean.getRows());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtil.showShort(context, "数据获取失败!");
                }
            }

            @Override
            public void failed() {
                dismissProgress();
                // Only a failed load-more rolls page back, since refresh has already set it to 1.
                if (isLoaded)
                    page--;
            }
        };
        client.addParameter("faCusr03uuid", id);
        client.addParameter("page", "" + page);
        client.post();
    }

    @OnClick({R.id.ivBack, R.id.ivFollow, R.id.ivShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivFollow:// 关注
                follow();
                break;
            case R.id.ivShare:
                break;
        }
    }

    /**
     * 关注/取消
     */
    private void follow() {
        // Signed-out users are sent to LoginActivity and no request is made.
        if (!MyApp.isLogin()) {// 未登录
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            showProgress();
            AHttpClient client = new AHttpClient(context, "http://203.0.113.1/appSysFollow/updateBean.ph") {
                @Override
                public void success(String result) {
                    dismissProgress();
                    ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                    if ("40000".equals(res.getCode())) {
                        // followIsDelete was computed from isFoll before the call, so flipping it
                        // here mirrors what the server was asked to do.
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
            client.addParameter("followSourceType", "5");// 关注类型 5粉丝团介绍
            // With isFoll true the request sends "1" to remove the follow; otherwise it sends "0"
            // to add it.
            client.addParameter("followIsDelete", isFoll ? "1" : "0");// 1取消/0关注
            client.post();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, changed or not, carrying the group id, type 5 and 1 or 0 for
        // the follow state.
        EventFollow eventFollow = new EventFollow();
        eventFollow.setUid(id);
        eventFollow.setType(5);// 粉丝团
        eventFollow.setIsFollow(isFoll ? 1 : 0);
        EventBus.getDefault().post(eventFollow);
        mList.clear();
    }
}
