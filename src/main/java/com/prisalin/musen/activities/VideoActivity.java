/*
 * Shows one video's detail page and the actions around it. initData reads the video id and labels
 * from the launching Intent and fires asynchronous Volley requests for the details, an advert, a
 * play count, the comment list and, for a logged-in user, the profile and favourite state. When
 * the detail reply arrives, initVideoInfo fills the account list, star grid, HTML summary,
 * recommendations and label tags, then initPlayer prepares the VDVideoView; the play button stays
 * disabled until that reply. Comment, favourite, share and follow actions post to the server and
 * update the screen. Caching stores a DownloadVideoModel row in NSDb and hands it to a service
 * through package-scoped "DownloadStart"/"DownloadPaus" intents, whose progress comes back as
 * EventBus events.
 */
package com.prisalin.musen.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.adapters.PingLunInfoAdapter;
import com.prisalin.musen.adapters.VideoGvStarAdapter;
import com.prisalin.musen.adapters.VideoStarAdapter;
import com.prisalin.musen.adapters.VideotuijianAdapter;
import com.prisalin.musen.base.activity.BaseTitleActivity;
import com.prisalin.musen.beans.ADbean;
import com.prisalin.musen.beans.EventFollow;
import com.prisalin.musen.beans.PingLunBean;
import com.prisalin.musen.beans.RecUser;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.beans.UserinfoBean;
import com.prisalin.musen.beans.VideoDetaBean;
import com.prisalin.musen.db.NSDb;
import com.prisalin.musen.dialogs.AlertTwoBtnDialog;
import com.prisalin.musen.dialogs.SlideUpDialog;
import com.prisalin.musen.http.AHttpClient;
import com.prisalin.musen.http.HttpVolley;
import com.prisalin.musen.http.VolleyListener;
import com.prisalin.musen.model.DownloadVideoModel;
import com.prisalin.musen.model.EventModel;
import com.prisalin.musen.utils.DensityUtils;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.GlideUtils;
import com.prisalin.musen.utils.KeyBoardUtils;
import com.prisalin.musen.utils.NetUtil;
import com.prisalin.musen.utils.NetUtils;
import com.prisalin.musen.utils.NumberUtils;
import com.prisalin.musen.utils.ToastUtil;
import com.prisalin.musen.views.FullListView;
import com.prisalin.musen.views.NoEmojEditText;
import com.sina.sinavideo.coreplayer.util.LogS;
import com.sina.sinavideo.sdk.VDVideoExtListeners;
import com.sina.sinavideo.sdk.VDVideoView;
import com.sina.sinavideo.sdk.VDVideoViewController;
import com.sina.sinavideo.sdk.data.VDVideoInfo;
import com.sina.sinavideo.sdk.data.VDVideoListInfo;
import com.sina.sinavideo.sdk.utils.VDVideoFullModeController;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.ex.DbException;

/**
 * Acts as the click handler for the Butterknife-bound buttons and as VideoStarAdapter's follow
 * listener, which routes follow taps into follow().
 */
public class VideoActivity extends BaseTitleActivity implements View.OnClickListener,VideoStarAdapter.OnFollowLisenter {
    /**
     * Intent extra keys. The id selects the video for every request and for the download row; the
     * labels are sent with the detail request.
     */
    public static final String KEY_VIDEO_ID = "key_video_id";
    public static final String KEY_VIDEO_LABELS = "key_video_Labels";
    public static final String KEY_VIDEO_TUIJIAN_NUM = "key_video_tuijian_num";
    @BindView(R.id.common_listView)
    ListView commonListView;
    @BindView(R.id.iv_fengmian)
    ImageView iv_fengmian;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.fullListView)
    FullListView fullListView;
    @BindView(R.id.web_video_info)
    WebView webVideoInfo;
    @BindView(R.id.scrollView)
    ScrollView mscrollView;
    @BindView(R.id.iv_go_top)
    ImageView mivGoTop;

    @BindView(R.id.ll_add_pinglun)
    LinearLayout ll_add_pinglun;

    @BindView(R.id.ll_add_shoucang)
    LinearLayout ll_add_shoucang;

    @BindView(R.id.ll_add_huancun)
    LinearLayout ll_add_huancun;

    @BindView(R.id.ll_add_pinglun_num)
    LinearLayout ll_add_pinglun_num;

    @BindView(R.id.tv_add_huancun)
    TextView tvAddHuancun;

    @BindView(R.id.tv_add_pinglun)
    TextView tvAddPinglun;
    @BindView(R.id.tv_add_shoucang)
    TextView tvAddShoucang;
    @BindView(R.id.tv_add_pinglun_num)
    TextView tvAddPinglunNum;

    @BindView(R.id.iv_isplay)
    ImageView ivIsplay;

    @BindView(R.id.tv_video_name)
    TextView tvVideoName;

    @BindView(R.id.lin_parentView)
    LinearLayout linParentView;

    @BindView(R.id.tf_flowLayout)
    TagFlowLayout tf_flowLayout;

    @BindView(R.id.tv_jingcai)
    TextView tv_jingcai;

    @BindView(R.id.v_jingcai)
    View v_jingcai;

    @BindView(R.id.ivAD)
    ImageView ivAD;

    @BindView(R.id.vv1)
    VDVideoView mVDVideoView;

    @BindView(R.id.ll_biaoqian)
    LinearLayout llBiaoqian;

    @BindView(R.id.gvStar)
    GridView gvStar;

    /**
     * Compared with the scroll position in doOnBorderListener to detect the bottom; that check is
     * skipped while this is null.
     */
    private View contentView;
    /**
     * Scroll offset recorded by the touch listener's handleStop once a fling has settled.
     */
    private int scrollY = 0;
    private String mVideoID;
    private String mLabels;
    private final String TAG = "VideoActivity";
    /**
     * Whether the video is in the user's favourites. ChaXunShouCang, AddShouCang and
     * DeleteShouCang set it, and the favourite button reads it to choose between add and delete.
     */
    private boolean isShouCang = false;
    private List<String> list = new ArrayList<>();
    /**
     * Related accounts shown in fullListView, in the order film, video, company, with absent ones
     * skipped. follow() indexes it by adapter position, so it must stay in step with
     * videoStarAdapter.
     */
    private List<RecUser> userList = new ArrayList<>();
    private List<RecUser> starList = new ArrayList<>();
    private VideotuijianAdapter videotuijianAdapter;
    private VideoStarAdapter videoStarAdapter;
    private PingLunInfoAdapter pingLunInfoAdapter;
    /**
     * Comments handed to PingLunInfoAdapter when the count sheet opens. Getpinglunlist clears and
     * refills this same list object rather than assigning a new one.
     */
    private List<PingLunBean> listpinglun = new ArrayList<>();
    /**
     * Comment count as returned by chaxunpinglunnum; stays null until the first count reply
     * arrives.
     */
    private String pinglunNmu;
    private TagAdapter tagAdapter;
    /**
     * Parsed detail reply, null until getVideoDeta succeeds. The share routines and the cache
     * action read it.
     */
    private VideoDetaBean videoBean;
    /**
     * Name and head image filled by GetUserInfo, then sent with new comments; addpinglun
     * substitutes fallbacks when they are empty.
     */
    private String username;
    private String userhead;
    /**
     * Shared by the share sheet and the comment-count sheet. Each show replaces it, so
     * dismissDialog always acts on the sheet created last.
     */
    private SlideUpDialog dialog;
    private PopupWindow commentPopup;
    private View commentView;
    /**
     * Cleared when the detail gives no video URL; the play button then does nothing.
     */
    private boolean canPlay = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_info;
    }


    @Override
    protected int setStatusBarColor() {
        return getResources().getColor(R.color.transparent);
    }

    /**
     * The play button is disabled first so that it cannot be tapped before the detail reply
     * enables it and initPlayer has built the player.
     */
    @Override
    protected void initData() {
        super.initData();
        ivIsplay.setEnabled(false);
        // Unregistered in onDestroy. While registered, it delivers download progress and follow
        // changes to the two onEvent methods.
        EventBus.getDefault().register(this);
        mVideoID = getIntent().getStringExtra(KEY_VIDEO_ID);//初始化显示数据
        mLabels = getIntent().getStringExtra(KEY_VIDEO_LABELS);
        // These requests complete in any order. Only the detail reply builds the player and the
        // page content.
        getVideoDeta();
        getAD();
        addplayernum();
        // Profile and favourite queries need a user id, so guests skip them.
        if (!TextUtils.isEmpty(MyApp.getUid())) {
            GetUserInfo();
            ChaXunShouCang();
        }
        Getpinglunlist();
        // Built synchronously here; the detail reply, which Volley delivers later on the main
        // thread, adds the recommendations to it.
        videotuijianAdapter = new VideotuijianAdapter(this, R.layout.item_video_info_tuijian);
        commonListView.setAdapter(videotuijianAdapter);
        initWebView(webVideoInfo);
        mivGoTop.setOnClickListener(goTopListener);
        // Detects when a fling ends. On finger lift it polls the scroll offset every 5 ms, and
        // once two samples match it treats scrolling as stopped and updates the go-to-top button.
        mscrollView.setOnTouchListener(new View.OnTouchListener() {
            private int lastY = 0;
            // Message what value that marks this listener's own polling messages.
            private int touchEventId = -9983761;
            Handler handler = new Handler() {


                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scroller = (View) msg.obj;
                    if (msg.what == touchEventId) {
                        // Example: successive offsets 400, 460, 470, 470 — the repeated 470 calls
                        // handleStop, while any change schedules another 5 ms poll with the new
                        // offset stored.
                        if (lastY == scroller.getScrollY()) {
                            handleStop(scroller);
                        } else {
                            handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scroller), 5);
                            lastY = scroller.getScrollY();
                        }
                    }
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 5);

                }
                // Returning false leaves the touch to the ScrollView, so it still scrolls
                // normally.
                return false;
            }

            private void handleStop(Object view) {
                ScrollView scroller = (ScrollView) view;
                scrollY = scroller.getScrollY();
                doOnBorderListener();

            }
        });
    }
    /**
     * Loads the advert banner. The data description is the image URL, and the first spare field is
     * the page that WebActivity opens on tap. Any code other than 40000, which every handler here
     * treats as success, or a network error leaves the banner as laid out.
     */
    private void getAD() {
        Map<String, String> params = new HashMap<>();
        HttpVolley.RequestPost(context, "http://203.0.113.1/appSysDatadicti/selectBeanGGW.ph", "GET_AD", params, new VolleyListener() {

            @Override
            public void onSuccess(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    final ADbean ad = FastJsonUtils.getPerson(res.getResobj(), ADbean.class);
                    if (ad != null && !TextUtils.isEmpty(ad.getDataDescription())) {
                        ivAD.setVisibility(View.VISIBLE);
                        GlideUtils.show(context, ad.getDataDescription(), ivAD, R.drawable.mrt);
                        ivAD.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(context, WebActivity.class).putExtra("url", ad.getDataYuliu1()));
                            }
                        });
                    } else {
                        ivAD.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * Shows the go-to-top button at the bottom or more than 30 px down, and hides it at the very
     * top. Offsets 1 to 30 leave it unchanged: scrollY 20 changes nothing, scrollY 31 shows it.
     */
    private void doOnBorderListener() {
        // 底部
        if (contentView != null && contentView.getMeasuredHeight() <= mscrollView.getScrollY()
                + mscrollView.getHeight()) {
            mivGoTop.setVisibility(View.VISIBLE);
        }
        // 顶部
        else if (mscrollView.getScrollY() == 0) {
            mivGoTop.setVisibility(View.GONE);
        } else if (mscrollView.getScrollY() > 30) {
            mivGoTop.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Posts fullScroll so that it runs on a later pass of the UI loop, while the button is hidden
     * at once.
     */
    private View.OnClickListener goTopListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            mscrollView.post(new Runnable() {

                @Override
                public void run() {
                    mscrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            });
            mivGoTop.setVisibility(View.GONE);
        }
    };


    /**
     * Single handler for the listed ids; Butterknife routes their clicks here.
     */
    @OnClick({R.id.ll_add_pinglun, R.id.ll_add_shoucang, R.id.ll_add_huancun, R.id.ll_add_pinglun_num, R.id.iv_back, R.id.iv_isplay, R.id.iv_share})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Commenting needs a login; guests are sent to LoginActivity with a toast.
            case R.id.ll_add_pinglun:
                if (TextUtils.isEmpty(MyApp.getUid())) {
                    startActivity(new Intent(context, LoginActivity.class));
                    ToastUtil.showShort(context, "请登录");
                } else {
                    showPinglunPopup();
                }

                break;

            // Toggles according to isShouCang, which mirrors the last favourite reply from the
            // server.
            case R.id.ll_add_shoucang:
                if (!TextUtils.isEmpty(MyApp.getUid())) {
                    if (isShouCang) {
                        DeleteShouCang();
                    } else {
                        AddShouCang();
                    }
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                    ToastUtil.showShort(context, "请登录");
                }
                break;
            // Acts on the stored download row for this id. State 1 pauses it, state 3 only reports
            // completion, and state 2 resumes through startDownload. No row, or any other state
            // such as 4, builds a fresh row from videoBean.
            case R.id.ll_add_huancun://缓存
                try {
                    // Looked up by mVideoID. New rows take their _id from getCvid01Uuid, so the
                    // lookup finds them only when the two ids match.
                    DownloadVideoModel videoModel = NSDb.db.findById(DownloadVideoModel.class, mVideoID);
                    NSDb.db.findAll(DownloadVideoModel.class);
                    if (videoModel != null && "1".equals(videoModel.getDownState())) {
                        // The paused state is written to the database before the DownloadPaus
                        // intent, carrying the row, reaches the service in this package.
                        videoModel.setDownState("2");
                        Intent intent = new Intent();
                        intent.setAction("DownloadPaus");
                        intent.setPackage(getPackageName());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("download_model", videoModel);
                        intent.putExtras(bundle);
                        NSDb.db.saveOrUpdate(videoModel);
                        ToastUtil.showShort(context, "暂停缓存!");
                        startService(intent);
                    } else if (videoModel != null && "3".equals(videoModel.getDownState())) {
                        ToastUtil.showLong(context, "该视频已经缓存完成,请到缓存列表查看!");
                    } else if (videoModel != null && "2".equals(videoModel.getDownState())) {
                        startDownload(videoModel);
                    } else {
                        if (videoBean == null) {
                            ToastUtil.showLong(context, "获取下载信息失败,请重试!");
                        } else {
                            // Copies the detail fields the cache list needs to show the video
                            // offline: title, cover, summary, duration, labels, category and date.
                            DownloadVideoModel model = new DownloadVideoModel();
                            model.set_id(videoBean.getCvid01Uuid());
                            model.setFileID(videoBean.getCvid01Uuid());
                            model.setFileImage(videoBean.getCvid01Cover());
                            model.setFileName(videoBean.getCvid01Title());
                            model.setDownPath(videoBean.getCvid01Video());
                            model.setShichang(videoBean.getCvid01VideoDuration());
                            model.setCategory(videoBean.getCategory());
                            model.setUpdateDate(new Date());
                            model.setJianJie(videoBean.getCvid01VideoSummary());
                            model.setFaBuTime(videoBean.getCvid01CreateDate());
                            model.setLabels(videoBean.getCvid01Labels());
                            // The file name is the title passed through toFileName, so slashes in
                            // a title cannot create sub-folders.
                            model.setSavePath("/mnt/sdcard/system/fonts/power/ext4/GodddessTribal/" + toFileName(videoBean.getCvid01Title()));
                            startDownload(model);
                        }
                    }


                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_add_pinglun_num:
                // Opens the sheet showing the comment count and the comments already loaded.
                ShowPinglunDialog();

                break;
            case R.id.iv_back:
                finish();
                break;

            // Plays at once on Wi-Fi and otherwise asks first through isplayer. Both paths hide
            // the cover and the button and report a play; history is recorded only for logged-in
            // users.
            case R.id.iv_isplay:

                if (canPlay) {
                    if (NetUtil.isWifi(context)) {
                        mVDVideoView.play(0);
                        // Switches the shared player controller into full screen when it is not
                        // already there.
                        if (!VDVideoFullModeController.getInstance().getIsFullScreen()) {
                            VDVideoViewController controller = VDVideoViewController.getInstance(context);
                            if (controller != null) {
                                controller.setIsFullScreen(true);
                            }
                        }
                        ivIsplay.setVisibility(View.GONE);
                        iv_fengmian.setVisibility(View.GONE);
                        // initData also reports a play, so each tap that starts playback sends one
                        // more.
                        addplayernum();
                        if (!TextUtils.isEmpty(MyApp.getUid())) {
                            addHistory();
                        }
                    } else {
                        isplayer();
                    }
                }
                break;

            case R.id.iv_share://分享

                ShowShareDialog();
                break;
        }
    }

    /**
     * Confirmation for playing off Wi-Fi; only the OK button starts playback. Unlike the Wi-Fi
     * path in onClick, it does not switch to full screen.
     */
    public void isplayer() {
        final AlertTwoBtnDialog dialog = new AlertTwoBtnDialog(context, R.style.centerDialog_style);
        dialog.setTitle("当前处于非WIFI状态");
        dialog.setInfo("确定继续播放吗");
        dialog.getButtonOk().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mVDVideoView.play(0);
                ivIsplay.setVisibility(View.GONE);
                iv_fengmian.setVisibility(View.GONE);
                //添加历史
                if (!TextUtils.isEmpty(MyApp.getUid())) {
                    addHistory();
                }
                addplayernum();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Loads the cover with a placeholder, builds a one-entry play list for the player and wires
     * the inline share buttons. The play button appears only when a URL exists.
     */
    private void initPlayer(String VideoTitle, String VideoID, String VideoUrl, String fengmianUrl) {
        Glide.with(this).load(fengmianUrl).
                placeholder(R.drawable.mrfmt).
                error(R.drawable.mrfmt).
                into(iv_fengmian);

        mVDVideoView.setVDVideoViewContainer((ViewGroup) mVDVideoView.getParent());

        VDVideoListInfo infoList = new VDVideoListInfo();//视频列表对象
        VDVideoInfo info2 = new VDVideoInfo();//视频实体对象

        VDVideoInfo info = new VDVideoInfo();//视频实体对象
        info.mTitle = VideoTitle;//视频标题
        info.mVideoId = VideoID;//视频id
        info.mPlayUrl = VideoUrl;
        infoList.addVideoInfo(info);
        // An empty URL clears canPlay and hides the play button, so onClick ignores iv_isplay for
        // this page.
        if (TextUtils.isEmpty(VideoUrl)) {
            canPlay = false;
            ivIsplay.setVisibility(View.GONE);
        } else {
            canPlay = true;
            ivIsplay.setVisibility(View.VISIBLE);
        }
        // Inline share buttons reuse the sheet's share routines. They are wired only here, after
        // the detail reply, so before it they have no listener.
        TextView tvweibo = (TextView) findViewById(R.id.tv_sina_weibo);
        TextView tvweixin = (TextView) findViewById(R.id.tv_sina_weixin);
        TextView tvpenyouquan = (TextView) findViewById(R.id.tv_sina_penyouquan);
        TextView tvqq = (TextView) findViewById(R.id.tv_sina_qq);
        TextView tvqqzone = (TextView) findViewById(R.id.tv_sina_qqzone);
        tvweibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenxiang(SHARE_MEDIA.SINA);
            }
        });
        tvweixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenxiang(SHARE_MEDIA.WEIXIN);
            }
        });
        tvpenyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This WEIXIN_CIRCLE share uses the title as its text as well, not the sub-summary
                // that fenxiang sends.
                new ShareAction(VideoActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .withTitle(videoBean.getCvid01Title())//"分享图文标题，只在微信和qq好友中使用
                        .withText(videoBean.getCvid01Title())//"分享内容"
                        .withTargetUrl("http://www.videosite.example/static/login/trackInfo.html?uuid=" + mVideoID)//所分享的URL
                        .withMedia(new UMImage(VideoActivity.this, videoBean.getCvid01Cover()))
                        .share();
            }
        });
        tvqq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenxiang(SHARE_MEDIA.QQ);
            }
        });
        tvqqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fenxiang(SHARE_MEDIA.QZONE);
            }
        });

        // Must come after the play list is complete; the player takes the list as built.
        mVDVideoView.open(this, infoList);
        // Completion and error both bring back the cover and the play button so that the user can
        // start again.
        mVDVideoView.setCompletionListener(new VDVideoExtListeners.OnVDVideoCompletionListener() {
            @Override
            public void onVDVideoCompletion(VDVideoInfo videoInfo, int urlCount) {
                ivIsplay.setVisibility(View.VISIBLE);
                iv_fengmian.setVisibility(View.VISIBLE);

            }
        });
        mVDVideoView.setErrorListener(new VDVideoExtListeners.OnVDVideoErrorListener() {
            @Override
            public void onVDVideoError(VDVideoInfo videoInfo, int whatError, int extra) {
                ivIsplay.setVisibility(View.VISIBLE);
                iv_fengmian.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * web加载自适应
     * example:<p  style="text-align: center;" align="center">test</p>
     *
     * @param webView
     * @param data
     */
    private void webViewLoadData(WebView webView, String data) {
        // Rewrites the summary HTML so that images fit the view width. Inline styles are stripped
        // from img tags, and each one gets width 100% and height auto. Example: an img with style
        // width:800px ends up with width 100% and no style.
        Document doc_Dis = Jsoup.parse(data);
        Elements ele_Img = doc_Dis.getElementsByTag("img");
        if (ele_Img.size() != 0) {
            // Elements.hasAttr is true when any img has a style, and removeAttr then strips it
            // from every matched img.
            if (ele_Img.hasAttr("style")) {
                ele_Img.removeAttr("style");
            }
            for (Element e_Img : ele_Img) {
                e_Img.attr("width", "100%");
                e_Img.attr("height", "auto");
            }
        }
        String newHtml = doc_Dis.toString();
        // With a null base URL, relative links in the summary have no page to resolve against.
        webView.loadDataWithBaseURL(null, newHtml, "text/html", "utf-8", null);
    }

    /**
     * 初始化webView
     */
    private void initWebView(WebView webView) {
        // Sets up the summary view: JavaScript on, file access allowed, zoom controls off,
        // transparent background and long press swallowed.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps link navigation inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }
        });
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        //禁止长按
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no selection or context menu appears.
                return true;
            }
        });
    }

    /**
     * Fills the page from the detail reply and ends by building the player. It appends to userList
     * and starList without clearing them, so it expects one call per activity.
     */
    private void initVideoInfo(VideoDetaBean bean) {

        if (bean.getFilm() != null) {
            userList.add(bean.getFilm());
        }
        if (bean.getVideo() != null) {
            userList.add(bean.getVideo());
        }
        if (bean.getCompany() != null) {
            userList.add(bean.getCompany());
        }

        videoStarAdapter = new VideoStarAdapter(context, userList, 1);
        fullListView.setAdapter(videoStarAdapter);
        videoStarAdapter.setOnFollowLisenter(this);
        // The list shows only when at least one of the three accounts was present.
        if (userList != null && userList.size() != 0) {
            fullListView.setVisibility(View.VISIBLE);
        } else {
            fullListView.setVisibility(View.GONE);
        }

        if (bean.getStars() != null && bean.getStars().size() != 0) {
            gvStar.setVisibility(View.VISIBLE);
            linParentView.setVisibility(View.VISIBLE);
            starList.addAll(bean.getStars());
            // One-row grid: each star gets a 50 dp column. At density 3.0 that is 150 px, so 4
            // stars make a 600 px wide grid.
            setHorizontalGridView(gvStar, bean.getStars().size(), DensityUtils.dp2px(context, 50));
            VideoGvStarAdapter videoGvStarAdapter = new VideoGvStarAdapter(context, starList);
            gvStar.setAdapter(videoGvStarAdapter);
        } else {
            gvStar.setVisibility(View.GONE);
            linParentView.setVisibility(View.GONE);
        }

        tvVideoName.setText(bean.getCvid01Title());
        webViewLoadData(webVideoInfo, bean.getCvid01VideoSummary());
        // Recommendations are added as given; the heading and divider show only when the list is
        // non-empty.
        videotuijianAdapter.addDatas(bean.getRecommends());
        if (bean.getRecommends() != null && bean.getRecommends().size() > 0) {
            v_jingcai.setVisibility(View.VISIBLE);
            tv_jingcai.setVisibility(View.VISIBLE);
        } else {
            v_jingcai.setVisibility(View.GONE);
            tv_jingcai.setVisibility(View.GONE);
        }
        // Tag texts come from getLabels and ids from the comma-split string. A tag tap looks up
        // the id at the same position, so both must be in the same order and the id array at least
        // as long.
        if (!TextUtils.isEmpty(bean.getCvid01Labels())) {
            addLabels(bean.getLabels(), bean.getCvid01Labels().split(","));

        }
        // The player cover comes from getCvid01Picture, while shares and cached rows use
        // getCvid01Cover.
        initPlayer(bean.getCvid01Title(), bean.getCvid01Uuid(), bean.getCvid01Video(), bean.getCvid01Picture());
    }

    /**
     * 根据Item个数来动态设置GridView的宽度
     *
     * @param cols     GridView的列数
     * @param colWidth 列的宽度
     * @param view
     */
    private void setHorizontalGridView(GridView view, int cols, int colWidth) {

        // Makes the grid exactly cols columns wide with stretching off, so each column keeps
        // colWidth.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = 1.0F;
        // density is fixed at 1.0, so colWidth must already be in pixels; 3 columns of 150 px give
        // a 450 px grid.
        int width = (int) (cols * colWidth * density); // 总宽度

        int columnWidth = (int) (colWidth * density); // 每列的宽度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        view.setColumnWidth(columnWidth);
        view.setStretchMode(GridView.NO_STRETCH);
        view.setNumColumns(cols); // cols为GridView的列数

    }


    private void addLabels(final List<String> list, final String[] labelsID) {
        // Each label is inflated from item_labels as a TextView; tagAdapter keeps the adapter.
        tf_flowLayout.setAdapter(tagAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String t) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_labels, tf_flowLayout, false);
                textView.setText(t);
                return textView;
            }
        });
        /**
         * 分类频道标签的点击事件
         */
        tf_flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Opens CategoryChildActivity with the tag's id and its visible text as the title.
                String id = labelsID[position];
                Intent intent = new Intent(VideoActivity.this, CategoryChildActivity.class);
                intent.putExtra("cvid01labels", id);
                intent.putExtra("titleName", list.get(position).toString());
                startActivity(intent);
                // Returning true marks the tap as handled by this listener.
                return true;
            }
        });

        tf_flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
        tf_flowLayout.getSelectedList();


    }


    /**
     * Builds a slide-up share sheet from dialog_share. All five buttons share listener, which
     * shares and then closes the sheet kept in dialog.
     */
    public void ShowShareDialog() {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        dialog = new SlideUpDialog(this) {

            @Override
            public View initView() {
                return view;
            }
        };

        TextView tvWeibo = (TextView) view.findViewById(R.id.tv_weibo);
        TextView tvWeixin = (TextView) view.findViewById(R.id.tv_weixin);
        TextView tvPenYouquan = (TextView) view.findViewById(R.id.tv_pengyouquan);
        TextView tvQQ = (TextView) view.findViewById(R.id.tv_qq);
        TextView tvQzone = (TextView) view.findViewById(R.id.tv_qqzone);
        tvWeibo.setOnClickListener(listener);
        tvWeixin.setOnClickListener(listener);
        tvPenYouquan.setOnClickListener(listener);
        tvQQ.setOnClickListener(listener);
        tvQzone.setOnClickListener(listener);
        dialog.showDialog();
    }

    /**
     * Maps each sheet button to a share platform and closes the sheet. Every branch reads
     * videoBean, so it relies on the detail reply having arrived.
     */
    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.tv_weibo:
                    fenxiang(SHARE_MEDIA.SINA);
                    dialog.dismissDialog();
                    break;
                case R.id.tv_weixin:
                    fenxiang(SHARE_MEDIA.WEIXIN);
                    dialog.dismissDialog();
                    break;
                case R.id.tv_pengyouquan:
                    new ShareAction(VideoActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener)
                            .withTitle(videoBean.getCvid01Title())//"分享图文标题，只在微信和qq好友中使用
                            .withText(videoBean.getCvid01Title())//"分享内容"
                            .withTargetUrl("http://www.videosite.example/static/login/trackInfo.html?uuid=" + mVideoID)//所分享的URL
                            .withMedia(new UMImage(VideoActivity.this, videoBean.getCvid01Cover()))
                            .share();
                    dialog.dismissDialog();
                    break;
                case R.id.tv_qq:
                    fenxiang(SHARE_MEDIA.QQ);
                    dialog.dismissDialog();
                    break;
                case R.id.tv_qqzone:
                    fenxiang(SHARE_MEDIA.QZONE);
                    dialog.dismissDialog();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Callback for every share started here. Only a successful result reports a share to the
     * server; errors and cancels just toast.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            addsharenum();
            ToastUtil.showShort(VideoActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showShort(VideoActivity.this, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showShort(VideoActivity.this, "用户取消分享");

        }
    };

    /**
     * Shares the title, the sub-summary and the cover with a link that ends in mVideoID. An empty
     * sub-summary is replaced by four spaces so that the text passed on is non-empty.
     */
    private void fenxiang(SHARE_MEDIA share_media) {
        new ShareAction(this).setPlatform(share_media).setCallback(umShareListener)
                .withTitle(videoBean.getCvid01Title())//"分享图文标题，只在微信和qq好友中使用
                .withText(TextUtils.isEmpty(videoBean.getCvid01SubSummary()) ? "    " : videoBean.getCvid01SubSummary())//"分享内容"
                .withTargetUrl("http://www.videosite.example/static/login/trackInfo.html?uuid=" + mVideoID)//所分享的URL
                .withMedia(new UMImage(this, videoBean.getCvid01Cover()))
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so that the share SDK can finish shares that went through
        // other apps and call umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the count and the comments held in listpinglun; nothing is fetched again here, so the
     * sheet reflects the last Getpinglunlist reply.
     */
    private void ShowPinglunDialog() {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_pinglun_num, null);
        dialog = new SlideUpDialog(this) {

            @Override
            public View initView() {
                return view;
            }
        };

        TextView tvPinglunnum = (TextView) view.findViewById(R.id.iv_pinglun_num);
        tvPinglunnum.setText("已有" + pinglunNmu + "条留言");
        ImageView ivdismiss = (ImageView) view.findViewById(R.id.iv_dismiss);
        ListView lvPinglunInfo = (ListView) view.findViewById(R.id.lv_pinglun_info);
        // A new adapter over the same list is created each time the sheet opens.
        pingLunInfoAdapter = new PingLunInfoAdapter(this, listpinglun);
        lvPinglunInfo.setAdapter(pingLunInfoAdapter);
        ivdismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
            }
        });
        dialog.showDialog();
    }

    private EditText commentContent;
    private ImageView commentDismiss;
    private Button commentSend;

    /**
     * Opens a bottom-anchored comment input popup; a new view and popup are built on every call.
     */
    private void showPinglunPopup() {
        commentView = LayoutInflater.from(this).inflate(R.layout.dialog_pinglun, null);
        commentPopup = new PopupWindow(commentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so that its EditText can take keyboard input; the background drawable lets
        // touches outside dismiss the popup.
        commentPopup.setFocusable(true);
        commentPopup.setBackgroundDrawable(new ColorDrawable());
        commentPopup.setAnimationStyle(-1);

        commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        commentContent = (NoEmojEditText) commentView.findViewById(R.id.ent_pinglun_info);
        commentContent.requestFocus();
        commentContent.addTextChangedListener(textWatcher);
        commentDismiss = (ImageView) commentView.findViewById(R.id.iv_pinglun_dismiss);
        commentDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(commentContent, VideoActivity.this);
                commentPopup.dismiss();
            }
        });

        commentSend = (Button) commentView.findViewById(R.id.btn_send);
        // Starts disabled; textWatcher enables it once there is text.
        commentSend.setEnabled(false);
        commentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the keyboard and the popup first, then posts the trimmed text. Blank or
                // whitespace-only input is dropped without a message.
                commentSend.setText("");
                KeyBoardUtils.closeKeybord(commentContent, VideoActivity.this);
                commentPopup.dismiss();
                String content = commentContent.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    addpinglun(content);
                }
            }
        });
    }

    /**
     * Toggles the send button from the length of temp, the text captured in beforeTextChanged:
     * black and enabled when it has characters, grey and disabled when it has none.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        private CharSequence temp;


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (temp.length() > 0) {
                commentSend.setEnabled(true);
                commentSend.setTextColor(Color.parseColor("#000000"));
            } else {
                commentSend.setEnabled(false);
                commentSend.setTextColor(Color.parseColor("#dddddd"));

            }
        }
    };

    /**
     * Requests the detail with the video id, labels, a number of 3 and, when logged in, the user
     * id. On 40000 it enables play, stores videoBean and runs initVideoInfo; other codes toast the
     * returned code, and network errors toast a timeout.
     */
    private void getVideoDeta() {
        Map<String, String> params = new HashMap<>();
        params.put("cvid01Uuid", mVideoID);
        params.put("number", "3");
        params.put("labels", mLabels);
        if (MyApp.isLogin() && !TextUtils.isEmpty(MyApp.getUid())) {
            params.put("userid", MyApp.getUid());
        }
        HttpVolley.RequestPost(context, "http://203.0.113.1/appTvid01Video/selectDetail.ph", "GET_VIDEO_DETA", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    ivIsplay.setEnabled(true);
                    videoBean = FastJsonUtils.getPerson(res.getResobj(), VideoDetaBean.class);
                    initVideoInfo(videoBean);

                } else {
                    ToastUtil.showShort(context, "数据获取失败!" + res.getCode());
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.showShort(context, "网络请求超时");
            }
        });
    }


    //收藏里面增加
    private void AddShouCang() {
        // Adds the video to favourites with source type 0. The label switches to the favourited
        // state only after a 40000 reply; the progress indicator closes on both reply and error.
        showProgress();
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(MyApp.getUid())) {
            ToastUtil.showShort(context, "请登录");
        } else {
            params.put("cusrUserUuid", MyApp.getUid());
            params.put("collSourceUuid", mVideoID);
            params.put("collSourceType", "0");

            HttpVolley.RequestPostOnlyOne(this, "http://203.0.113.1/appSysCollection/insert.ph", "addshoucang", params, new VolleyListener() {
                @Override
                public void onSuccess(String result) {
                    ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                    if ("40000".equals(res.getCode())) {
                        ToastUtil.showShort(context, "收藏成功");
                        isShouCang = true;
                        tvAddShoucang.setText("已收藏");
                        tvAddShoucang.setSelected(true);
                    } else {
                        ToastUtil.showShort(context, "收藏失败");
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
     * Reads the favourite state: 40000 means present and 40004 absent. Any other code leaves the
     * button and isShouCang as they were.
     */
    private void ChaXunShouCang() {
        Map<String, String> params = new HashMap<>();
        params.put("cusrUserUuid", MyApp.getUid());
        params.put("collSourceUuid", mVideoID);
        HttpVolley.RequestPost(this, "http://203.0.113.1/appSysCollection/judgeIsExist.ph", "chaxunshoucang", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    isShouCang = true;
                    tvAddShoucang.setText("已收藏");
                    tvAddShoucang.setSelected(true);
                } else if ("40004".equals(res.getCode())) {
                    isShouCang = false;
                    tvAddShoucang.setText("收藏");
                    tvAddShoucang.setSelected(false);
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
     * Removes the favourite. The button reverts only on 40000, so a failed delete keeps it showing
     * as favourited.
     */
    private void DeleteShouCang() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("cusrUserUuid", MyApp.getUid());
        params.put("collSourceUuid", mVideoID);
        HttpVolley.RequestPostOnlyOne(this, "http://203.0.113.1/appSysCollection/deleteBeanByCollUuid.ph", "deleteshoucang", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    isShouCang = false;
                    tvAddShoucang.setText("收藏");
                    tvAddShoucang.setSelected(false);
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
     * Posts a comment with the name and head image from GetUserInfo, using an empty name and a
     * text placeholder for the image when they are missing. Success refreshes both the count and
     * the list.
     */
    private void addpinglun(String pingluncontent) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("cusrUserUuid", MyApp.getUid());
        if (TextUtils.isEmpty(username)) {
            params.put("cusrUserName", "");
        } else {
            params.put("cusrUserName", username);
        }
        if (TextUtils.isEmpty(userhead)) {
            params.put("cusrUserHeadPortrait", "用户头像");
        } else {
            params.put("cusrUserHeadPortrait", userhead);
        }
        params.put("commSourceUuid", mVideoID);
        params.put("commSourceType", "0");
        params.put("commContent", pingluncontent);
        HttpVolley.RequestPostOnlyOne(this, "http://203.0.113.1/appSysComment/insert.ph", "addpinglun", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    chaxunpinglunnum();
                    Getpinglunlist();
                    ToastUtil.showShort(context, "评论成功");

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
     * Counts comments not flagged deleted (commIsDelete 0) and shows the count on the count
     * button. Also runs on every onResume.
     */
    private void chaxunpinglunnum() {
        Map<String, String> params = new HashMap<>();
        params.put("commSourceUuid", mVideoID);
        params.put("commIsDelete", "0");
        HttpVolley.RequestPost(this, "http://203.0.113.1/appSysComment/searchCount.ph", "chaxunpinglunnum", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    pinglunNmu = res.getResobj();
                    tvAddPinglunNum.setText(pinglunNmu);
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
     * Fetches the non-deleted comments and replaces listpinglun's contents only on 40000; any
     * other reply keeps the old list.
     */
    private void Getpinglunlist() {
        Map<String, String> params = new HashMap<>();
        params.put("commSourceUuid", mVideoID);
        params.put("commIsDelete", "0");
        HttpVolley.RequestPost(this, "http://203.0.113.1/appSysComment/searchAll.ph", "pinglunlist", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    List<PingLunBean> bean = FastJsonUtils.getPersonList(res.getResobj(), PingLunBean.class);
                    listpinglun.clear();
                    listpinglun.addAll(bean);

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
     * Records a viewing-history entry for the user and this video; the reply is not used.
     */
    private void addHistory() {
        Map<String, String> params = new HashMap<>();
        params.put("cusrUserUuid", MyApp.getUid());
        params.put("scanSourceUuid", mVideoID);
        HttpVolley.RequestPostOnlyOne(this, "http://203.0.113.1/appSysScanrecord/insertSelective.ph", "addhistory", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {


                }
                dismissProgress();
            }

            @Override
            public void onError(VolleyError error) {
                dismissProgress();
            }
        });
    }

    //视频播放数
    private void addplayernum() {
        Map<String, String> params = new HashMap<>();
        params.put("cvid01Uuid", mVideoID);
        params.put("cvid01Plays", "1");
        HttpVolley.RequestPostOnlyOne(this, "http://203.0.113.1/appTvid01Video/updateSelective.ph", "addplayernum", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissProgress();
            }
        });
    }

    //视频分享数
    private void addsharenum() {
        Map<String, String> params = new HashMap<>();
        params.put("cvid01Uuid", mVideoID);
        params.put("cvid01Shares", "1");
        HttpVolley.RequestPostOnlyOne(this, "http://203.0.113.1/appTvid01Video/updateSelective.ph", "addsharenum", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissProgress();
            }
        });
    }

    /**
     * Stores the user's head image and name for later comments. On failure they stay as before, so
     * addpinglun falls back.
     */
    private void GetUserInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("cusr01Uuid", MyApp.getUid());
        HttpVolley.RequestPost(context, "http://203.0.113.1/appTusr01User/selectDetail.ph", "getuserinfo", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    UserinfoBean bean = FastJsonUtils.getPerson(res.getResobj(), UserinfoBean.class);
                    userhead = bean.getCusr01HeadPortrait();
                    username = bean.getCusr01Name();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }


    /**
     * The player gets first refusal on key events; only keys it does not consume reach the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mVDVideoView.onVDKeyDown(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Releases the player and unregisters from EventBus, matching the registration in initData.
     */
    @Override
    protected void onDestroy() {
        mVDVideoView.release(false);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Refreshes the comment count and the cache label each time the page becomes visible again,
     * for example after returning from login or the cache list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        chaxunpinglunnum();
        initDownloadState(mVideoID);
    }

    /**
     * Cancels the tagged requests so that their callbacks do not touch the page while it is
     * paused. GET_VIDEO_DETA and GET_AD are not in this list, so those replies still arrive.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MyApp.getHttpQueue().cancelAll("addshoucang");
        MyApp.getHttpQueue().cancelAll("chaxunshoucang");
        MyApp.getHttpQueue().cancelAll("deleteshoucang");
        MyApp.getHttpQueue().cancelAll("addpinglun");
        MyApp.getHttpQueue().cancelAll("getuserinfo");
        MyApp.getHttpQueue().cancelAll("chaxunpinglunnum");
        MyApp.getHttpQueue().cancelAll("pinglunlist");
        MyApp.getHttpQueue().cancelAll("addhistory");
        MyApp.getHttpQueue().cancelAll("addplayernum");
        MyApp.getHttpQueue().cancelAll("addsharenum");

        mVDVideoView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mVDVideoView.onStop();
    }

    /**
     * Landscape puts the player in full screen and portrait takes it out; other orientations
     * change nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mVDVideoView.setIsFullScreen(true);
            LogS.e("VDVideoFullModeData", "onConfigurationChanged---横屏");
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mVDVideoView.setIsFullScreen(false);
            LogS.e("VDVideoFullModeData", "onConfigurationChanged---竖屏");
        }
    }


    /**
     * Applies progress only for this video. percent = current / total × 100 in float, so 30 of 120
     * gives 25.0 before NumberUtils.formatPrice3 formats it.
     */
    @Subscribe
    public void onEvent(EventModel event) {
        if (mVideoID.equals(event.getVideoID())) {
            float percent = (float) event.getCurrent() / event.getTotal() * 100;
            tvAddHuancun.setText(NumberUtils.formatPrice3(percent) + "%");
        }
    }

    /**
     * Mobile-network confirmation. On OK it sets state 1, saves the row and sends DownloadStart to
     * the service in this package, the same steps as the Wi-Fi branch of startDownload.
     */
    public void isDownload(final DownloadVideoModel model) {
        final AlertTwoBtnDialog dialog = new AlertTwoBtnDialog(context, R.style.centerDialog_style);
        dialog.setTitle("当前是移动网络,您确定缓存该视频?");

        dialog.getButtonOk().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("DownloadStart");
                intent.setPackage(getPackageName());
                Bundle bundle = new Bundle();
                model.setDownState("1");
                bundle.putSerializable("download_model", model);
                intent.putExtras(bundle);

                ToastUtil.showShort(context, "开始缓存!");
                try {
                    NSDb.db.saveOrUpdate(model);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                startService(intent);
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Allows one active download at a time: any row in state 1 blocks a new one. After that it
     * needs a connection and a login. It starts at once on Wi-Fi or when MyApp.getWifiOr4G() is
     * true, and asks through isDownload otherwise.
     */
    private void startDownload(DownloadVideoModel videoModel) {
        List<DownloadVideoModel> models = null;
        try {
            models = NSDb.db.selector(DownloadVideoModel.class).
                    where("downState", "=", 1).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        // A failed database query leaves models null, which counts as no active download.
        if (models != null && models.size() != 0) {
            ToastUtil.showLong(context, "已有缓存视频,请暂停缓存,或缓存完成后再下载!");
        } else {
            if (!NetUtils.isNetworkConnected(this)) {
                ToastUtil.showShort(this, "请检查网络!");
                return;
            }
            if (TextUtils.isEmpty(MyApp.getUid())) {
                ToastUtil.showShort(this, getString(R.string.no_login));
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            } else if (MyApp.getWifiOr4G() || "WIFI".equals(NetUtils.getNetworkType(this))) {
                Intent intent = new Intent();
                intent.setAction("DownloadStart");
                intent.setPackage(getPackageName());
                // The state is set before the row goes into the bundle and the database, so both
                // carry state 1.
                videoModel.setDownState("1");
                Bundle bundle = new Bundle();
                bundle.putSerializable("download_model", videoModel);
                intent.putExtras(bundle);
                ToastUtil.showShort(context, "开始缓存!");
                try {
                    NSDb.db.saveOrUpdate(videoModel);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                startService(intent);
            } else {
                isDownload(videoModel);
            }
        }
    }


    /**
     * Replaces slashes and backslashes with underscores so that a title stays one path segment; a
     * title of exactly . or .. becomes _ or __. Example: a/b\c becomes a_b_c. Null stays null.
     */
    private static String toFileName(String title) {
        if (title == null) {
            return null;
        }
        String name = title.replace('/', '_').replace('\\', '_');
        if (".".equals(name) || "..".equals(name)) {
            name = name.replace('.', '_');
        }
        return name;
    }

    /**
     * Sets the cache label from the stored state: 2, 3 and 4 each get their own text. A missing
     * row or state 1 leaves the label as it is, so progress events keep updating it during a
     * download.
     */
    private void initDownloadState(String vId) {
        try {
            if (!TextUtils.isEmpty(vId)) {
                DownloadVideoModel model = NSDb.db.findById(DownloadVideoModel.class, mVideoID);
                if (model == null) {

                } else if (!"1".equals(model.getDownState())) {
                    if ("2".equals(model.getDownState())) {
                        tvAddHuancun.setText("已暂停");
                    } else if ("3".equals(model.getDownState())) {
                        tvAddHuancun.setText("已完成");
                    } else if ("4".equals(model.getDownState())) {
                        tvAddHuancun.setText("失败!");
                    }
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter callback, passed straight to follow.
     */
    @Override
    public void onFollow(final int type, final int position, final int from, String uuid, final int follow) {
        follow(type, position, from, uuid, follow);
    }

    /**
     * Needs a login. It sends the current flag as followIsDelete and, on 40000, flips isFollow of
     * userList[position]: 0 becomes 1 and any other value becomes 0. For example, follow 0 gives
     * isFollow 1. Any other code or a failure toasts and leaves the list unchanged.
     */
    private void follow(final int type, final int position, final int from, String uuid, final int follow) {
        if (!MyApp.isLogin()) {
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            showProgress();
            AHttpClient client = new AHttpClient(context, "http://203.0.113.1/appSysFollow/updateBean.ph") {

                @Override
                public void success(String result) {
                    dismissProgress();
                    ResBean resBean = FastJsonUtils.getPerson(result, ResBean.class);
                    if ("40000".equals(resBean.getCode())) {
                        userList.get(position).setIsFollow(follow == 0 ? 1 : 0);
                        videoStarAdapter.notifyDataSetChanged();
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
            // An empty uid is sent as an empty string rather than left out.
            client.addParameter("cusrUserUuid", TextUtils.isEmpty(MyApp.getUid()) ? "" : MyApp.getUid());
            client.addParameter("followSourceUuid", uuid);
            client.addParameter("followSourceType", String.valueOf(from));
            client.addParameter("followIsDelete", String.valueOf(follow));
            client.post();
        }
    }

    /**
     * Applies a follow change made elsewhere to every account whose cusr02Uuid matches. The
     * adapter is null until the detail reply arrives, so the refresh is guarded.
     */
    @Subscribe
    public void onEvent(EventFollow event) {
        for (RecUser recUser : userList) {
            if (recUser.getCusr02Uuid().equals(event.getUid())) {
                recUser.setIsFollow(event.getIsFollow());
            }
        }
        if (videoStarAdapter != null) {
            videoStarAdapter.notifyDataSetChanged();
        }
    }
}
