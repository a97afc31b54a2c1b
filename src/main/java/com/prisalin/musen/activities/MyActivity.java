/*
 * Builds the profile screen: it shows the user's account data, the unread-message state and two
 * lists of saved items, and it lets the user edit the name, the signature and the avatar.
 * Everything that talks to the server depends on the user id from MyApp; with no id, the screen
 * turns tvPhone into a login button and hides the edit fields. The avatar change runs as a chain:
 * the dialog starts the camera (request 13) or the album (request 11), both lead to the crop
 * (request 12) writing to iconUri, then uploadImage posts the file, and its success calls
 * updateUserinfo. Editing the name or signature also ends in updateUserinfo when Done or Enter is
 * pressed, and a successful update reloads the user info through GetUserInfo. The video and
 * article lists are shared in place with their adapters, and onPause cancels the Volley requests
 * tagged for user info, unread state and update.
 */
package com.prisalin.musen.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.adapters.ShouCangAdapter;
import com.prisalin.musen.adapters.WenZhangAdapter;
import com.prisalin.musen.base.activity.BaseTitleActivity;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.beans.ShouCangBean;
import com.prisalin.musen.beans.ShouCangGoods;
import com.prisalin.musen.beans.UserinfoBean;
import com.prisalin.musen.dialogs.SlideUpDialog;
import com.prisalin.musen.fragments.MyHistoryFragment;
import com.prisalin.musen.fragments.MyHuanCunFragment;
import com.prisalin.musen.fragments.MyShouCangFragment;
import com.prisalin.musen.fragments.MyShouCangFragment1;
import com.prisalin.musen.http.HttpVolley;
import com.prisalin.musen.http.VolleyListener;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.ToastUtil;
import com.prisalin.musen.views.ClickTextView;
import com.prisalin.musen.views.FullGridView;
import com.prisalin.musen.views.FullListView;
import com.prisalin.musen.views.RoundImageView;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 个人中心
 */
public class MyActivity extends BaseTitleActivity implements RadioGroup.OnCheckedChangeListener,
        TextView.OnEditorActionListener {
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.iv_seting)
    ImageView ivSeting;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    /**
     * Doubles as a login button: when no user id is present it shows the login prompt, is enabled
     * and opens LoginActivity on click; when logged in it is hidden and disabled, and GetUserInfo
     * writes the account into it.
     */
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rb_shoucang)
    RadioButton rbShoucang;
    @BindView(R.id.rb_huancun)
    RadioButton rbHuancun;
    @BindView(R.id.rb_history)
    RadioButton rbHistory;
    @BindView(R.id.rg_btn)
    RadioGroup rgBtn;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Shows the video list through myShouCangAdapter, but onCheckedChanged can swap its adapter to
     * the article adapter when rb_history is checked.
     */
    @BindView(R.id.lv_my_shoucang)
    FullGridView lv_my_shoucang;
    @BindView(R.id.lv_my_wenzhang)
    FullListView lv_my_wenzhang;
    /**
     * Both edit fields start non-focusable with a hidden cursor so they read like labels; a touch
     * unlocks them, and Done or Enter saves them through onEditorAction.
     */
    @BindView(R.id.edt_Sign)
    EditText edtSign;
    @BindView(R.id.edt_name)
    EditText edtName;

    private MyShouCangFragment myShouCangFragment;
    private MyHuanCunFragment myHuanCunFragment;
    private MyHistoryFragment myHistoryFragment;
    private MyShouCangFragment1 myShouCangFragment1;
    /**
     * Created by initFragment.
     */
    private FragmentManager fragmentManager;
    /**
     * Stays null until rb_shoucang is first checked; onCheckedChanged uses null as the sign that
     * the fragments have not been created yet.
     */
    private List<Fragment> fragments;
    @BindView(R.id.fl_my)
    FrameLayout flMy;
    /**
     * Both adapters are built over the exact list objects below, so the network callbacks must
     * change those lists in place (clear/addAll) and then notify; assigning new lists would leave
     * the adapters showing old data.
     */
    private ShouCangAdapter myShouCangAdapter;//收藏视频
    private WenZhangAdapter shouCangWZAdapter;//收藏文章
    /**
     * Saved videos (request type 0); the grid click listener reads this list by position, so its
     * order must match what the grid shows.
     */
    private List<ShouCangBean> shoucanglist = new ArrayList<>();
    private List<ShouCangGoods> wenzhangList = new ArrayList<>();
    /**
     * Opens VideoActivity for the tapped item, passing the uuid and labels taken from shoucanglist
     * at the tapped position.
     */
    private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ShouCangBean bean = shoucanglist.get(position);
            Intent intent = new Intent(context, VideoActivity.class);
            intent.putExtra("key_video_id", bean.getObj().getCvid01Uuid());
            intent.putExtra("key_video_Labels", bean.getObj().getCvid01Labels());
            startActivity(intent);
        }
    };
    /**
     * Local file path of the cropped avatar; set in onActivityResult for request 12 and read by
     * uploadImage to build the upload body.
     */
    private String touxiangUrl;
    /**
     * Folder under the external storage root that holds both image files; created on demand by
     * isFistExists.
     */
    private File dirFile;
    /**
     * 图片的最终存放路径
     */
    private Uri iconUri;
    /**
     * File that the camera writes to; isFistExists assigns it, which is why startCamera calls that
     * method before putting this value into the intent.
     */
    private Uri imageUri;
    private String username;
    private String userSign;
    /**
     * Server address of the newly uploaded avatar, set from the upload response; updateUserinfo
     * only sends it when non-empty, so edits to the name or signature alone omit the avatar
     * parameter.
     */
    private String imageUrl;
    /**
     * Visible only while a user id is present, matching the edit fields.
     */
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.rgFollow)
    RadioGroup rgFollow;
    @BindView(R.id.rgFollowOrP)
    RadioGroup rgFollowOrP;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {
        super.initData();
        titleBar.LeftPadding(15, 15, 15, 15);
        titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.white));
        // The adapters take the shared lists here, so the later GetMyShouCang callbacks only need
        // to refill those lists and call notifyDataSetChanged.
        myShouCangAdapter = new ShouCangAdapter(context, shoucanglist);
        shouCangWZAdapter = new WenZhangAdapter(context, wenzhangList);
        lv_my_shoucang.setAdapter(myShouCangAdapter);
        lv_my_shoucang.setOnItemClickListener(listener);

        //设置EditText不可编辑
        edtName.setFocusable(false);
        edtName.setFocusableInTouchMode(false);
        edtName.setCursorVisible(false);

        edtSign.setFocusable(false);
        edtSign.setFocusableInTouchMode(false);
        edtSign.setCursorVisible(false);

        // Changes in the main radio group go to this activity's onCheckedChanged.
        rgBtn.setOnCheckedChangeListener(this);
        rgFollowOrP.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                }

            }
        });

        // Pressing Done or Enter in the name field goes to onEditorAction, which saves both fields
        // together.
        edtName.setOnEditorActionListener(this);
        // Returning false from the touch listener lets the EditText still handle the touch itself
        // (cursor placement, keyboard); the listener only unlocks focus first.
        edtName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //此处为得到焦点时的处理内容
                edtName.setFocusable(true);
                edtName.setFocusableInTouchMode(true);
                edtName.setCursorVisible(true);
                edtName.requestFocus();
                return false;
            }
        });
        edtSign.setOnEditorActionListener(this);
        edtSign.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //此处为得到焦点时的处理内容
                edtSign.setFocusable(true);
                edtSign.setFocusableInTouchMode(true);
                edtSign.setCursorVisible(true);
                edtSign.requestFocus();
                return false;
            }
        });

        // A non-empty user id counts as logged in: user info, the unread state and both saved-item
        // types are fetched. Otherwise tvPhone becomes a padded 18sp login button with the
        // shape_type_bg background, and the profile fields are hidden.
        if (!TextUtils.isEmpty(MyApp.getUid())) {
            GetUserInfo();
            NewsIsRead();
            lv_my_shoucang.setVisibility(View.VISIBLE);
            lv_my_wenzhang.setVisibility(View.GONE);
            // Two separate requests, type 0 for videos and type 1 for articles; each has its own
            // tag and updates only its own list and radio label.
            GetMyShouCang(0);
            GetMyShouCang(1);
            imageview.setVisibility(View.VISIBLE);
            edtName.setVisibility(View.VISIBLE);
            edtSign.setVisibility(View.VISIBLE);
            tvPhone.setEnabled(false);
            tvPhone.setVisibility(View.GONE);
        } else {
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText("请登录");
            tvPhone.setTextSize(18);
            tvPhone.setPadding(10, 8, 10, 8);
            tvPhone.setBackgroundResource(R.drawable.shape_type_bg);
            tvPhone.setEnabled(true);
            imageview.setVisibility(View.GONE);
            edtName.setVisibility(View.GONE);
            edtSign.setVisibility(View.GONE);
        }

    }


    /**
     * Creates the three fragments, attaches them all to fl_my in one transaction, then shows index
     * 0; this must run before showFragment or closeAllFragment, which both iterate the fragments
     * list.
     */
    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        fragments.add(new MyShouCangFragment1());
        fragments.add(new MyHuanCunFragment());
        fragments.add(new MyHistoryFragment());
        addFragment();
        showFragment(0);
    }

    /**
     * Runs every time the screen returns to the foreground (for example after LoginActivity or
     * SetActivity): it locks the edit fields again and re-fetches user info and the unread flag;
     * the saved-item lists are only loaded in initData.
     */
    @Override
    public void onResume() {
        super.onResume();
        //设置EditText不可编辑
        edtName.setFocusable(false);
        edtName.setFocusableInTouchMode(false);
        edtName.setCursorVisible(false);

        edtSign.setFocusable(false);
        edtSign.setFocusableInTouchMode(false);
        edtSign.setCursorVisible(false);

        if (!TextUtils.isEmpty(MyApp.getUid())) {
            GetUserInfo();
            NewsIsRead();
            tvPhone.setVisibility(View.GONE);
            edtName.setVisibility(View.VISIBLE);
            edtSign.setVisibility(View.VISIBLE);
            imageview.setVisibility(View.VISIBLE);
        } else {
            tvPhone.setVisibility(View.VISIBLE);
            edtName.setVisibility(View.GONE);
            edtSign.setVisibility(View.GONE);
            imageview.setVisibility(View.GONE);
        }

    }

    /**
     * Every case except settings, message and tv_phone first checks the user id and shows a login
     * toast if it is empty. Settings passes username, which stays null until GetUserInfo has
     * returned.
     */
    @OnClick({R.id.iv_head, R.id.iv_seting, R.id.iv_message, R.id.tv_phone, R.id.rbVideo, R.id.rbPec, R.id.rbStar, R.id.rbFans, R.id.rbComp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                if (TextUtils.isEmpty(MyApp.getUid())) {
                    ToastUtil.showShort(context, "请登录");
                } else {
                    ShowAvatarDialog();
                }
                break;
            case R.id.iv_seting:
                Intent intent = new Intent(MyActivity.this, SetActivity.class);
                intent.putExtra("name", username);
                startActivity(intent);
                break;
            case R.id.iv_message:
                Intent messageIntent = new Intent(MyActivity.this, MessageActivity.class);
                startActivity(messageIntent);
                break;
            case R.id.tv_phone:
                Intent loginIntent = new Intent(MyActivity.this, LoginActivity.class);
                startActivity(loginIntent);
                break;
            // Each of the five category buttons opens UserListActivity with a fixed id string and
            // a display name, all with type "type_1": rbVideo sends "2", rbPec "1", rbStar "4",
            // rbFans "5" and rbComp "3".
            case R.id.rbVideo:
                if (TextUtils.isEmpty(MyApp.getUid())) {
                    ToastUtil.showShort(context, "请登录");
                } else {
                    startActivity(new Intent(context, UserListActivity.class)
                            .putExtra("id", "2").putExtra("name", "视频作者")
                            .putExtra("type", "type_1"));
                }
                break;
            case R.id.rbPec:
                if (TextUtils.isEmpty(MyApp.getUid())) {
                    ToastUtil.showShort(context, "请登录");
                } else {
                    startActivity(new Intent(context, UserListActivity.class)
                            .putExtra("id", "1").putExtra("name", "影评人")
                            .putExtra("type", "type_1"));
                }
                break;
            case R.id.rbStar:
                if (TextUtils.isEmpty(MyApp.getUid())) {
                    ToastUtil.showShort(context, "请登录");
                } else {
                    startActivity(new Intent(context, UserListActivity.class)
                            .putExtra("id", "4").putExtra("name", "明星")
                            .putExtra("type", "type_1"));
                }
                break;
            case R.id.rbFans:
                if (TextUtils.isEmpty(MyApp.getUid())) {
                    ToastUtil.showShort(context, "请登录");
                } else {
                    startActivity(new Intent(context, UserListActivity.class)
                            .putExtra("id", "5").putExtra("name", "粉丝群")
                            .putExtra("type", "type_1"));
                }
                break;
            case R.id.rbComp:
                if (TextUtils.isEmpty(MyApp.getUid())) {
                    ToastUtil.showShort(context, "请登录");
                } else {
                    startActivity(new Intent(context, UserListActivity.class)
                            .putExtra("id", "3").putExtra("name", "公司")
                            .putExtra("type", "type_1"));
                }
                break;
        }

    }

    /**
     * Hides all fragments in one transaction, then shows the chosen one in a second; both commits
     * run asynchronously in order. The position must be 0 to 2, the indexes filled by
     * initFragment.
     */
    private void showFragment(int position) {
        closeAllFragment();
        Fragment fragment = fragments.get(position);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.show(fragment);
        ft.commit();
    }

    /**
     * Adds every fragment to the fl_my container in a single commit, so they all become attached
     * at once and later calls only toggle visibility.
     */
    private void addFragment() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragments != null) {
                ft.add(R.id.fl_my, fragment);
            }
        }
        ft.commit();
    }

    /**
     * Hides all fragments in one transaction so that showFragment can then reveal exactly one.
     */
    @SuppressLint("Recycle")
    private void closeAllFragment() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragments != null) {
                ft.hide(fragment);
            }
        }
        ft.commit();
    }

    /**
     * rb_shoucang creates the fragments lazily on its first check, then shows the fragment at
     * index 1. The other two buttons do not use fragments; they swap the grid's adapter between
     * the video and article adapters and refresh it.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_shoucang:
                if (fragments == null) {
                    initFragment();
                }
                showFragment(1);
                break;
            case R.id.rb_huancun:
                lv_my_shoucang.setAdapter(myShouCangAdapter);
                myShouCangAdapter.notifyDataSetChanged();
                break;
            case R.id.rb_history:
                lv_my_shoucang.setAdapter(shouCangWZAdapter);
                shouCangWZAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Posts the reset to the UI thread 200 ms later, so the scroll happens after pending layout
     * changes rather than before them.
     */
    private void scrollTop() {
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        }, 200);
    }

    /**
     * Inflates the avatar-choice layout and hands it to an anonymous SlideUpDialog through
     * initView. The camera and album options start their activity and then dismiss the dialog;
     * cancel uses cancelDialog instead.
     */
    private void ShowAvatarDialog() {
        // Declared final so the anonymous dialog subclass can return it from initView; it is
        // inflated with no parent because the dialog supplies its own container.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_userinfo_avatar, null);
        final SlideUpDialog dialog = new SlideUpDialog(context) {

            @Override
            public View initView() {
                return view;
            }
        };
        LinearLayout paizhao = (LinearLayout) view.findViewById(R.id.dialog_userinfo_avatar_paizhao);
        LinearLayout xiangce = (LinearLayout) view.findViewById(R.id.dialog_userinfo_avatar_xiangce);
        ClickTextView cancel = (ClickTextView) view.findViewById(R.id.dialog_userinfo_gender_btn_cancel);
        paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCamera();
                dialog.dismissDialog();
            }
        });
        xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPhoto();
                dialog.dismissDialog();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancelDialog();
            }
        });
        dialog.showDialog();
    }

    /**
     * type is sent as collSourceType: 0 fills the video list and the rbHuancun label, 1 fills the
     * article list and the rbHistory label. For example, three videos give the label "视频 (3)". The
     * progress indicator is dismissed on both success and error.
     */
    private void GetMyShouCang(final int type) {
        showProgress();
        Map<String, String> params = new HashMap<String, String>();
        params.put("cusrUserUuid", MyApp.getUid());
        params.put("collSourceType", String.valueOf(type));
        // The request tag includes the type, e.g. "chaxunshoucang1", so the two fetches started
        // together carry separate tags.
        HttpVolley.RequestPost(context, "http://203.0.113.10/appSysCollection/searchAll.ph", ("chaxunshoucang" + type), params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                Logger.e("http://203.0.113.10/appSysCollection/searchAll.ph");
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    if (type == 0) {//视频
                        List<ShouCangBean> bean = FastJsonUtils.getPersonList(res.getResobj(), ShouCangBean.class);
                        // The list is only replaced when the response holds at least one item; a
                        // null or empty result keeps the earlier items, and the label shows their
                        // count.
                        if (bean != null && bean.size() > 0) {
                            shoucanglist.clear();
                            shoucanglist.addAll(bean);
                        }
                        rbHuancun.setText("视频 (" + shoucanglist.size() + ")");
                        myShouCangAdapter.notifyDataSetChanged();
                    } else if (type == 1) {//文章
                        List<ShouCangGoods> bean = FastJsonUtils.getPersonList(res.getResobj(), ShouCangGoods.class);
                        if (bean != null && bean.size() > 0) {
                            wenzhangList.clear();
                            wenzhangList.addAll(bean);
                        }
                        rbHistory.setText("文章 (" + wenzhangList.size() + ")");
                        shouCangWZAdapter.notifyDataSetChanged();
                    }

                }
                dismissProgress();
            }

            @Override
            public void onError(VolleyError error) {
                dismissProgress();
            }
        });
    }

    /**
     * 编辑完成之后，同步服务器上面的数据并且更新本地数据
     */
    private void updateUserinfo() {
        showProgress();
        Map<String, String> params = new HashMap<String, String>();
        if (TextUtils.isEmpty(MyApp.getUid())) {
            ToastUtil.showShort(context, "请登录");
        } else {
            // The user id is always sent; avatar, name and signature are added only when
            // non-empty. Example: name "A" with an empty signature sends cusr01Uuid and cusr01Name
            // only.
            params.put("cusr01Uuid", MyApp.getUid());
            if (!TextUtils.isEmpty(imageUrl)) {//上传的头像
                params.put("cusr01HeadPortrait", imageUrl);
            }
            if (!TextUtils.isEmpty(edtName.getText().toString())) {//修改的账号名
                params.put("cusr01Name", edtName.getText().toString());
            }
            if (!TextUtils.isEmpty(edtSign.getText().toString())) {//修改的个性签名
                params.put("cusr01Autograph", edtSign.getText().toString());
            }

            // Tagged "updateuserinfo", which onPause cancels.
            HttpVolley.RequestPostOnlyOne(this, "http://203.0.113.10/appTusr01User/updateById.ph", "updateuserinfo", params, new VolleyListener() {
                @Override
                public void onSuccess(String result) {
                    ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                    // On success it reloads the user info from the server and locks both fields
                    // again; on any other code only a failure toast is shown.
                    if ("40000".equals(res.getCode())) {
                        ToastUtil.showShort(MyActivity.this, "修改用户信息成功");
                        GetUserInfo();
                        //设置EditText不可编辑
                        edtName.setFocusable(false);
                        edtName.setFocusableInTouchMode(false);
                        edtName.setCursorVisible(false);

                        edtSign.setFocusable(false);
                        edtSign.setFocusableInTouchMode(false);
                        edtSign.setCursorVisible(false);
                    } else {
                        ToastUtil.showShort(MyActivity.this, "修改用户信息失败");
                    }
                    dismissProgress();
                }

                @Override
                public void onError(VolleyError error) {
                    dismissProgress();
                }
            });
        }
    }

    /**
     * Shows no progress indicator and ignores errors. On success it fills tvPhone with the
     * account, caches the name and signature, writes them into the edit fields, and loads the
     * avatar with Picasso only when its URL is non-empty, using headmrt as placeholder and error
     * image.
     */
    private void GetUserInfo() {
        Map<String, String> params = new HashMap<String, String>();
        if (!TextUtils.isEmpty(MyApp.getUid())) {
            params.put("cusr01Uuid", MyApp.getUid());
            HttpVolley.RequestPost(MyActivity.this, "http://203.0.113.10/appTusr01User/selectDetail.ph", "getuserinfo", params, new VolleyListener() {
                @Override
                public void onSuccess(String result) {
                    ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                    if ("40000".equals(res.getCode())) {
                        UserinfoBean bean = FastJsonUtils.getPerson(res.getResobj(), UserinfoBean.class);
                        tvPhone.setText(bean.getCusr01Account());
                        // Cached so the settings button can pass the name to SetActivity.
                        username = bean.getCusr01Name();
                        userSign = bean.getCusr01Autograph();
                        edtName.setText(username);
                        edtSign.setText(userSign);
                        if (!TextUtils.isEmpty(bean.getCusr01HeadPortrait())) {
                            Picasso.with(MyActivity.this).load(bean.getCusr01HeadPortrait()).placeholder(R.drawable.headmrt).error(R.drawable.headmrt).into(ivHead);
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {

                }
            });
        }
    }
    //判断是否有未读信息

    private void NewsIsRead() {
        // Asks the server about messages with newsIsRead "0". A result object of "0" sets the
        // wuxiaoxi icon and "1" sets the yxx icon; any other value leaves the icon unchanged.
        showProgress();
        Map<String, String> params = new HashMap<String, String>();
        params.put("cusr01Uuid", MyApp.getUid());
        params.put("newsIsRead", "0");
        HttpVolley.RequestPost(this, "http://203.0.113.10/appSysNews/selectIsRead.ph", "newsisread", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    if ("0".equals(res.getResobj())) {
                        ivMessage.setImageResource(R.drawable.wuxiaoxi);
                    } else if ("1".equals(res.getResobj())) {
                        ivMessage.setImageResource(R.drawable.yxx);
                    }
                }
                dismissProgress();
            }

            @Override
            public void onError(VolleyError error) {
                dismissProgress();
            }
        });
    }


    /**
     * 打开系统相册
     */
    private void startPhoto() {
        // Picks from the external image collection with request code 11; onActivityResult passes
        // the returned Uri on to cropImageUri.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 11);
    }

    /**
     * 启动系统相机
     */
    public void startCamera() {
        // Must run first so that imageUri is set and the folder exists before the camera is told
        // to write there; the result comes back as request 13.
        isFistExists();
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 将拍照结果保存至imageUri中
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(openCameraIntent, 13);
    }

    /**
     * 裁剪图片
     *
     * @param uri
     */
    private void cropImageUri(Uri uri) {
        // Refreshes iconUri, then requests a square (1:1) crop of 150 by 150 pixels. Because
        // return-data is false, the result is written as JPEG to iconUri instead of being returned
        // as a bitmap in the intent; it comes back as request 12.
        isFistExists();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, iconUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 12);
    }

    /**
     * Builds the folder path under the external storage root and creates it when missing, ignoring
     * the result of mkdirs. It then points both Uris at fixed file names, so every photo and crop
     * reuses the same two paths.
     */
    private void isFistExists() {
        String sdCardRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        dirFile = new File(sdCardRoot + File.separator + "WeiDianYing");
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        iconUri = Uri.fromFile(new File(dirFile, "headIcon.jpg"));
        imageUri = Uri.fromFile(new File(dirFile, "imageUri.jpg"));
    }

    /**
     * The three request codes form the avatar chain: 11 (album) and 13 (camera) both lead to
     * cropImageUri, and 12 (crop) shows the result and uploads it. Case 13 checks only the result
     * code because with EXTRA_OUTPUT the image sits in imageUri rather than in the returned
     * intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 11://打开系统相册
                if (resultCode == RESULT_OK && null != intent) {
                    Uri originalUri = intent.getData();
                    cropImageUri(originalUri);
                }
                break;
            case 12://裁剪完成回调的处理
                if (resultCode == RESULT_OK && null != intent) {
                    if (resultCode == RESULT_OK && null != intent) {
                        // Picasso shows the cropped file straight away; the path is then stored
                        // for uploadImage, which reads it.
                        if (!TextUtils.isEmpty(iconUri.getPath())) {
                            Picasso.with(MyActivity.this).load(iconUri).error(R.drawable.headmrt).into(ivHead);
                        }
                        touxiangUrl = iconUri.getPath();
                        uploadImage();
                    }
                }
                break;
            case 13://启动系统相机
                if (resultCode == RESULT_OK) {
                    cropImageUri(imageUri);
                }
                break;
        }
    }

    /**
     * Sends the cropped file as the multipart field "upload" using xUtils. onStarted shows the
     * progress indicator; errors and cancellation dismiss it, and errors also show a failure
     * toast.
     */
    private void uploadImage() {
        RequestParams params = new RequestParams("http://203.0.113.10/appimg/upload.ph");
        params.addBodyParameter("upload", new File(touxiangUrl));
        params.setMultipart(true);
        x.http().post(params, new Callback.ProgressCallback<String>() {

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                showProgress();
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }

            @Override
            public void onSuccess(String result) {

                ResBean bean = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(bean.getCode())) {
                    imageUrl = bean.getFileUrl();
                    // The progress indicator stays up here; updateUserinfo shows it again and its
                    // own callbacks dismiss it once the profile update finishes.
                    updateUserinfo();
                } else {
                    dismissProgress();
                    ToastUtil.showShort(context, "上传失败");
                }
                Logger.e(result);
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                dismissProgress();
                ToastUtil.showShort(context, "上传失败");
                Logger.e(throwable.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                dismissProgress();
            }

            @Override
            public void onFinished() {

            }
        });
    }



    /**
     * Cancels the Volley requests tagged for update, user info and unread state, so their
     * callbacks don't run while the screen is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        MyApp.getHttpQueue().cancelAll("updateuserinfo");
        MyApp.getHttpQueue().cancelAll("getuserinfo");
        MyApp.getHttpQueue().cancelAll("newsisread");
    }

    /**
     * Shared by both edit fields. The IME Done action or a physical Enter key saves through
     * updateUserinfo and returns true to consume the event; keyEvent can be null for IME actions,
     * hence the null check. Example: Done in the signature field sends the current name and
     * signature together.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        //判断是否是“完成”键
        boolean isFinish = actionId == EditorInfo.IME_ACTION_DONE;
        //判断是否是“回车”键
        boolean isEnterByPhysical = keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        if (isFinish || isEnterByPhysical) {
            updateUserinfo();
            return true;
        }
        return false;
    }
}
