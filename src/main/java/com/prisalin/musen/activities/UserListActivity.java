/*
 * Shows one of three user lists in a single ListView with pull-to-refresh and load-more; the
 * "type" intent extra picks which list. initData picks the adapter and backing list for that type
 * and sends the first getUserList request. After that, the SpringView listener resets or advances
 * page and calls getUserList again, and the success callback either replaces or appends rows
 * depending on isLoaded. Each adapter's follow button leads to follow, which posts the change and
 * flips isFollow on the tapped row. Follow events from EventBus arrive between registration in
 * initViews and unregistration in onDestroy, and update matching rows in whichever list is active.
 */
package com.prisalin.musen.activities;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.adapters.DiscoverLvAdapter;
import com.prisalin.musen.adapters.FansListAdapter;
import com.prisalin.musen.adapters.UserFollowAdapter;
import com.prisalin.musen.base.activity.BaseTitleActivity;
import com.prisalin.musen.beans.EventFollow;
import com.prisalin.musen.beans.FansGroup;
import com.prisalin.musen.beans.FansGroupList;
import com.prisalin.musen.beans.MoreUser;
import com.prisalin.musen.beans.MyUserFollow;
import com.prisalin.musen.beans.RecUser;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.beans.UserFollow;
import com.prisalin.musen.http.AHttpClient;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.ToastUtil;
import com.prisalin.musen.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 关注List
 */
public class UserListActivity extends BaseTitleActivity {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.lvVideo)
    ListView lvVideo;
    @BindView(R.id.springView)
    SpringView springView;
    /**
     * Page number sent to the server. It starts at 1, is reset to 1 on pull-to-refresh and goes up
     * by one on each load-more, and back down when that load-more fails.
     */
    private int page = 1;
    /**
     * True while the pending request is a load-more, so the success callback appends rows and a
     * failure rolls page back. False for the first load and for refreshes, which replace the list.
     */
    protected boolean isLoaded = false;
    /**
     * Only the list matching type is ever filled. The adapter built in initData holds this same
     * instance, so the code changes it in place and calls notifyDataSetChanged instead of swapping
     * lists.
     */
    private List<UserFollow> myFollow = new ArrayList<>();
    private List<RecUser> userList = new ArrayList<>();
    private List<FansGroup> fansGroups = new ArrayList<>();
    /**
     * Copied from intent extras in initData. name becomes the title and type selects the list. id
     * is decoded to an int for the adapter and is also sent as the request's "type" parameter for
     * TYPE_1 and TYPE_3.
     */
    private String id, name, type;
    /**
     * Accepted values of the "type" extra. Any other value makes getUserList show a toast and
     * finish the activity.
     */
    public static final String TYPE_1 = "type_1";
    public static final String TYPE_2 = "type_2";
    public static final String TYPE_3 = "type_3";
    private UserFollowAdapter userFollowAdapter;
    private FansListAdapter fansListAdapter;
    private DiscoverLvAdapter discoverLvAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registered here and unregistered in onDestroy, so onEvent receives follow events only
        // while the activity exists.
        EventBus.getDefault().register(this);
        initSpringView();
        lvVideo.setVisibility(View.VISIBLE);
    }

    private void initSpringView() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A Handler built with no arguments binds to the current thread's looper, so the
                // delayed request runs on the thread that received the pull.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting page and isLoaded before the request makes success clear the
                        // list and show page 1 again. For example, after pages 1 to 3 were loaded,
                        // the list shrinks back to page 1's rows.
                        page = 1;
                        isLoaded = false;
                        getUserList();
                        //结束刷新事件
                        springView.onFinishFreshAndLoad();
                    }
                }, 100);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advanced before the request so the new number is the one sent. From page
                        // 2 this asks for page 3, and if that call fails, failed() drops page back
                        // to 2.
                        page++;
                        isLoaded = true;
                        getUserList();
                        //结束刷新事件
                        springView.onFinishFreshAndLoad();
                    }
                }, 100);
            }
        });
        springView.setType(SpringView.Type.FOLLOW);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
    }

    @Override
    protected void initData() {
        super.initData();
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");
        titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.white));
        titleBar.addCenterTextViews(name, 18, getResources().getColor(R.color.color_common_text));
        titleBar.LeftPadding(10, 10, 10, 10);
        titleBar.CenterPadding(0, 0, 20, 0);

        // Each branch routes its adapter's follow callback to follow with a fixed list code of 1,
        // 2 or 3. The adapter's own type argument is ignored, so follow always knows which list
        // the position belongs to.
        if (TYPE_1.equals(type)) {
            userFollowAdapter = new UserFollowAdapter(context, myFollow, Integer.decode(id));
            lvVideo.setAdapter(userFollowAdapter);
            userFollowAdapter.setOnFollowLisenter(new UserFollowAdapter.OnFollowLisenter() {
                @Override
                public void onFollow(int type, int position, int from, String uuid, int follow) {
                    follow(1, position, from, uuid, follow);
                }
            });
        } else if (TYPE_2.equals(type)) {
            fansListAdapter = new FansListAdapter(context, fansGroups, Integer.decode(id));
            lvVideo.setAdapter(fansListAdapter);
            fansListAdapter.setOnFollowLisenter(new FansListAdapter.OnFollowLisenter() {
                @Override
                public void onFollow(int type, int position, int from, String uuid, int follow) {
                    follow(2, position, from, uuid, follow);
                }
            });
        } else if (TYPE_3.equals(type)) {
            discoverLvAdapter = new DiscoverLvAdapter(context, userList, Integer.decode(id));
            lvVideo.setAdapter(discoverLvAdapter);
            discoverLvAdapter.setOnFollowLisenter(new DiscoverLvAdapter.OnFollowLisenter() {
                @Override
                public void onFollow(int type, int position, int from, String uuid, int follow) {
                    follow(3, position, from, uuid, follow);
                }
            });
        }
        // The first load runs only after the adapter is attached, because success calls
        // notifyDataSetChanged on it.
        getUserList();
    }

    /**
     * 按列表类型加载当前页的用户
     */
    private void getUserList() {
        // The endpoint depends on type. When no type matches, nothing is requested and the
        // activity closes.
        String url = null;
        if (TYPE_1.equals(type)) {
            url = "http://203.0.113.10/appSysFollow/selectBeanListByMy.ph";
        } else if (TYPE_2.equals(type)) {
            url = "http://203.0.113.10/appTusr3Fangroup/selectBeanListByPage.ph";
        } else if (TYPE_3.equals(type)) {
            url = "http://203.0.113.10/appTusr2Cooperationuser/selectBeanListByPage.ph";
        } else {
            ToastUtil.showShort(UserListActivity.this, "获取信息失败");
            finish();
            return;
        }
        showProgress();
        AHttpClient client = new AHttpClient(context, url) {
            @Override
            public void success(String content) {
                dismissProgress();
                // Only a response whose code equals the string below is parsed further. Its resobj
                // is a JSON string that Gson decodes into the per-type wrapper holding rows.
                ResBean res = FastJsonUtils.getPerson(content, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    if (TYPE_1.equals(type)) {
                        final MyUserFollow myFollow = new Gson().fromJson(res.getResobj(), MyUserFollow.class);
                        if (myFollow != null) {
                            // A load-more with no rows leaves the list unchanged and only shows a
                            // toast. A non-empty page is appended after the rows already shown.
                            if (isLoaded) {
                                if (myFollow.getRows() == null || myFollow.getRows().size() == 0) {
                                    dismissProgress();
                                    ToastUtil.showShort(context, "没有更多了");
                                } else {
                                    UserListActivity.this.myFollow.addAll(myFollow.getRows());
                                    userFollowAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // A refresh or first load replaces the whole list. Null rows leave
                                // it empty instead of failing.
                                UserListActivity.this.myFollow.clear();
                                if (myFollow.getRows() != null)
                                    UserListActivity.this.myFollow.addAll(myFollow.getRows());
                                userFollowAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (TYPE_2.equals(type)) {
                        final FansGroupList groupList = new Gson().fromJson(res.getResobj(), FansGroupList.class);
                        if (groupList != null) {
                            if (isLoaded) {
                                if (groupList.getRows() == null || groupList.getRows().size() == 0) {
                                    dismissProgress();
                                    ToastUtil.showShort(context, "没有更多了");
                                } else {
                                    fansGroups.addAll(groupList.getRows());
                                    fansListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                UserListActivity.this.fansGroups.clear();
                                if (groupList.getRows() != null)
                                    UserListActivity.this.fansGroups.addAll(groupList.getRows());
                                fansListAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (TYPE_3.equals(type)) {
                        final MoreUser users = new Gson().fromJson(res.getResobj(), MoreUser.class);
                        if (users != null) {
                            if (isLoaded) {
                                if (users.getRows() == null || users.getRows().size() == 0) {
                                    dismissProgress();
                                    ToastUtil.showShort(context, "没有更多了");
                                } else {
                                    userList.addAll(users.getRows());
                                    discoverLvAdapter.notifyDataSetChanged();
                                }
                            } else {
                                UserListActivity.this.userList.clear();
                                if (users.getRows() != null)
                                    UserListActivity.this.userList.addAll(users.getRows());
                                discoverLvAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    ToastUtil.showShort(context, "数据获取失败!");
                }
            }

            @Override
            public void failed() {
                // Only a load-more undoes its page++. A refresh or the first load already sent
                // page 1, so nothing is rolled back.
                dismissProgress();
                if (isLoaded)
                    page--;
            }
        };
        if (TYPE_1.equals(type)) {
            client.addParameter("type", id);
        } else if (TYPE_2.equals(type)) {
            // 粉丝列表不带type参数
        } else if (TYPE_3.equals(type)) {
            client.addParameter("type", id);
        }
        // userid is added only when a uid exists, so a request made without one omits the
        // parameter instead of sending an empty value.
        if (!TextUtils.isEmpty(MyApp.getUid()))
            client.addParameter("userid", MyApp.getUid());
        // page is sent as a decimal string, so 3 becomes "3".
        client.addParameter("page", "" + page);
        client.post();
    }

    /**
     * Sends a follow or unfollow for one row. type is the list code set in initData (1, 2 or 3),
     * position indexes that list, and follow is the row's current state; it is sent as
     * followIsDelete and inverted on success.
     */
    private void follow(final int type, final int position, int from, String uuid, final int follow) {
        //看看是否登录
        if (!MyApp.isLogin()) {
            // Without a login the login screen opens and no request is made, so the row's state
            // stays as it was.
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        showProgress();
        AHttpClient client = new AHttpClient(context, "http://203.0.113.10/appSysFollow/updateBean.ph") {
            @Override
            public void success(String content) {
                dismissProgress();
                ResBean res = FastJsonUtils.getPerson(content, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    if (type == 1) {
                        // Inverts the state that was sent: follow 0 makes isFollow 1, and any
                        // other value makes it 0. The row is found by the position captured when
                        // the button was tapped.
                        myFollow.get(position).setIsFollow(follow == 0 ? 1 : 0);
                        userFollowAdapter.notifyDataSetChanged();
                    } else if (type == 2) {
                        fansGroups.get(position).setIsFollow(follow == 0 ? 1 : 0);
                        fansListAdapter.notifyDataSetChanged();
                    } else if (type == 3) {
                        userList.get(position).setIsFollow(follow == 0 ? 1 : 0);
                        discoverLvAdapter.notifyDataSetChanged();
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
        // An empty uid is sent as an empty string rather than leaving the parameter out.
        client.addParameter("cusrUserUuid", TextUtils.isEmpty(MyApp.getUid()) ? "" : MyApp.getUid());
        client.addParameter("followSourceUuid", uuid);
        client.addParameter("followSourceType", String.valueOf(from));
        client.addParameter("followIsDelete", String.valueOf(follow));
        client.post();
    }

    /**
     * Applies a follow change posted on the EventBus to every row of the active list whose user
     * uuid equals the event's uid, then redraws. Each list type compares a different uuid field.
     */
    @Subscribe
    public void onEvent(EventFollow event) {
        if (TYPE_1.equals(type)) {
            for (UserFollow userFollow : myFollow) {
                if (userFollow.getFollowSourceUuid().equals(event.getUid())) {
                    userFollow.setIsFollow(event.getIsFollow());
                }
            }
            userFollowAdapter.notifyDataSetChanged();
        } else if (TYPE_2.equals(type)) {
            for (FansGroup fansGroup : fansGroups) {
                if (fansGroup.getCusr03Uuid().equals(event.getUid())) {
                    fansGroup.setIsFollow(event.getIsFollow());
                }
            }
            fansListAdapter.notifyDataSetChanged();
        } else if (TYPE_3.equals(type)) {
            for (RecUser recUser : userList) {
                if (recUser.getCusr02Uuid().equals(event.getUid())) {
                    recUser.setIsFollow(event.getIsFollow());
                }
            }
            discoverLvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in initViews, so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
