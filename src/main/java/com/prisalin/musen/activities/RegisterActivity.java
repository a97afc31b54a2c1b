/*
 * Runs phone-number registration and third-party sign-in for the app. Tapping the code button
 * checks the number with the server, starts a 60-second button countdown and asks the server to
 * send a verification code. Tapping register validates the form locally, then runs verify code,
 * register and login in sequence, each request started only from the previous one's success
 * callback. The three social icons authorize through UMShareAPI, fetch the profile and pass it to
 * login3. A successful login stores the account in MyApp, opens MainActivity and finishes this
 * screen, while onPause cancels pending Volley requests by their tags.
 */
package com.prisalin.musen.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.prisalin.musen.MainActivity;
import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.base.activity.BaseTitleActivity;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.http.HttpVolley;
import com.prisalin.musen.http.VolleyListener;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.ToastUtil;
import com.prisalin.musen.utils.VerifyUtils;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册activity
 */
public class RegisterActivity extends BaseTitleActivity {
    /**
     * Bound by ButterKnife to the ids in R.layout.activity_register, the layout returned by
     * getLayoutId.
     */
    @BindView(R.id.btn_getcode)
    Button btnGetcode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.edt_set_pwd)
    EditText edtSetPwd;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.iv_weibo)
    ImageView ivWeibo;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.edt_again_pwd)
    EditText edtAgainPwd;

    /**
     * phone, code, pwd and againpwd are scratch copies of the input fields: the click handler and
     * isVerification overwrite them on every tap.
     */
    private String phone;
    private String code;
    private String pwd;
    private String againpwd;
    /**
     * Set from the phone field when the code check succeeds, just before Register is called.
     */
    private String phoneRegister;
    /**
     * Profile values from the last social login, written inside the getPlatformInfo callbacks and
     * passed straight on to login3.
     */
    private String uid;
    private String wxId;
    private String qqId;
    private String uidhead;
    private String wxhead;
    private String qqhead;
    private String uidname;
    private String wxname;
    private String qqname;

    /**
     * Null until initData runs; the social-login methods and onActivityResult use it afterwards.
     */
    private UMShareAPI mShareAPI = null;


    private int type = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        super.initData();
        // One instance is kept so that onActivityResult can forward results to the same API object
        // that started the authorization.
        mShareAPI = UMShareAPI.get(this);
        titleBar.LeftPadding(10, 10, 10, 10);
        titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initViews() {
        super.initViews();

    }


    @OnClick({R.id.btn_getcode, R.id.btn_register, R.id.iv_weibo, R.id.iv_weixin, R.id.iv_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getcode://获取验证码
                phone = edtPhone.getText().toString();
                // An empty field gets the "enter phone number" toast. A field of only spaces is
                // non-empty but empty after trim, so it gets the special-character toast. The
                // untrimmed text is what isUserExist sends.
                if (!TextUtils.isEmpty(phone)) {
                    if (!TextUtils.isEmpty(phone.trim()))
                        isUserExist(phone);
                    else
                        ToastUtil.showShort(this, "手机号存在特殊字符");
                } else
                    ToastUtil.showShort(this, "请输入手机号码");
                break;
            case R.id.btn_register://注册并登录
                phone = edtPhone.getText().toString();
                code = edtCode.getText().toString();
                // isVerification re-reads all four fields and shows its own toast on failure, so
                // nothing more happens when it returns false.
                if (isVerification()) {
                    // Starts the chain VerifyCode, then Register, then Login; a failure at any
                    // step stops the chain with a toast.
                    VerifyCode(phone, code);
                }
                break;
            case R.id.iv_weibo://微博登录
                WeiboLogin();
                break;
            case R.id.iv_weixin://微信登录
                WeixinLogin();
                break;
            case R.id.iv_qq://qq登录
                QQLogin();
                break;
            default:
                break;
        }
    }

    //验证验证码
    private void VerifyCode(String phone, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        HttpVolley.RequestPost(this, "http://203.0.113.10/applogin/verifyCode.ph", "VerifyCode", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                // The reply is parsed into ResBean by FastJsonUtils. Only the code string 40000
                // continues to Register; any other code shows the "incorrect or expired" toast.
                if ("40000".equals(FastJsonUtils.getPerson(result, ResBean.class).getCode())) {
                    // The fields are read again when the reply arrives, so edits made while the
                    // request was pending are what gets registered. The password sent is the
                    // confirm field, which isVerification required to equal the set-password field
                    // at click time.
                    phoneRegister = edtPhone.getText().toString();
                    againpwd = edtAgainPwd.getText().toString();
                    Register(phoneRegister, againpwd);
                } else {
                    ToastUtil.showShort(context, "验证不正确或过期");
                    return;
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.showShort(context, "网络请求超时");
            }
        });
    }

    //注册
    private void Register(String phone, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("cusr01Account", phone);
        params.put("cusr01Password", pwd);
        // Sent with the tag "register", which onPause uses to cancel it.
        HttpVolley.RequestPostOnlyOne(this, "http://203.0.113.10/applogin/register.ph", "register", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                if ("40000".equals(FastJsonUtils.getPerson(result, ResBean.class).getCode())) {
                    String phonelogin = edtPhone.getText().toString();
                    String againpwdlogin = edtAgainPwd.getText().toString();
                    // Login only starts the request, so the "registered" toast appears first and
                    // the login toasts follow when that reply arrives.
                    Login(phonelogin, againpwdlogin);
                    ToastUtil.showShort(RegisterActivity.this, "注册成功");
                } else {
                    ToastUtil.showShort(RegisterActivity.this, "注册失败");
                    return;
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.showShort(context, "网络请求超时");
            }
        });
    }

    //登录
    private void Login(final String phone, final String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("account", phone);
        params.put("password", pwd);
        HttpVolley.RequestPost(this, "http://203.0.113.10/applogin/login.ph", "login", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    // Credentials and the reply's resobj are stored and the login state set before
                    // MainActivity starts. finish then closes this screen so back does not return
                    // to it.
                    MyApp.setActAndPwd(phone, pwd, res.getResobj());
                    MyApp.SetLoginState(true);
                    startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                    finish();
                    ToastUtil.showShort(RegisterActivity.this.context, "登录成功");
                } else if ("400106".equals(res.getCode())) {
                    ToastUtil.showShort(RegisterActivity.this.context, "用户不存在");
                } else {
                    ToastUtil.showShort(RegisterActivity.this.context, "登陆失败,请检查用户名和密码是否正确。");
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.showShort(context, "网络请求超时");
            }
        });
    }

    //验证用户是否存在
    private void isUserExist(final String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phoneNumber", phone);
        // Disabled before the request so repeated taps cannot start parallel checks. It is enabled
        // again on each path that does not start a countdown: any reply other than 40000, a
        // network error, or onPause while no countdown is running.
        btnGetcode.setEnabled(false);
        HttpVolley.RequestPost(this, "http://203.0.113.10/applogin/isExistPhone.ph", "phoneisexist", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                // A 40000 reply lets a code be sent. Every other reply is reported as the user
                // already existing, and the button is released.
                if ("40000".equals(FastJsonUtils.getPerson(result, ResBean.class).getCode())) {
                    // The countdown starts before GetCode's reply arrives, so the button stays
                    // locked for the full countdown even if sending the code fails.
                    Countdown(btnGetcode);
                    GetCode(phone);
                } else {
                    btnGetcode.setEnabled(true);
                    ToastUtil.showShort(RegisterActivity.this.context, "用户已经存在");
                    return;
                }
            }

            @Override
            public void onError(VolleyError error) {
                btnGetcode.setEnabled(true);
                ToastUtil.showShort(context, "网络请求超时");
            }
        });
    }

    //获取验证码
    private void GetCode(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phoneNumber", phone);
        HttpVolley.RequestPost(this, "http://203.0.113.10/applogin/sendCode.ph", "getcode", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                if ("40000".equals(FastJsonUtils.getPerson(result, ResBean.class).getCode())) {
                    // Success and failure only show a toast; the button countdown continues either
                    // way.
                    ToastUtil.showShort(context, "获取验证码成功");
                } else {
                    ToastUtil.showShort(context, "获取验证码失败");
                    return;
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.showShort(context, "网络请求超时");
            }
        });
    }

    //验证输入是否合法
    private boolean isVerification() {
        // Reads all four fields itself, overwriting the shared fields the click handler has just
        // set.
        phone = edtPhone.getText().toString();
        pwd = edtSetPwd.getText().toString();
        code = edtCode.getText().toString();
        againpwd = edtAgainPwd.getText().toString();
        // The checks run in a fixed order and stop at the first failure, each with its own toast;
        // true is returned only when all pass. For example, a filled phone with a code of "  "
        // fails at the trimmed-code check with "enter verification code". Because only the trimmed
        // code is tested, an empty code also fails there.
        if (!TextUtils.isEmpty(phone)) {
            if (!TextUtils.isEmpty(phone.trim())) {
                if (!TextUtils.isEmpty(code.trim())) {
                    if (!TextUtils.isEmpty(pwd)) {
                        if (!TextUtils.isEmpty(pwd.trim())) {
                            // Format and length rules live in VerifyUtils; its two failures are
                            // reported as special characters and as fewer than six characters.
                            if (VerifyUtils.isPassword(pwd)) {
                                if (VerifyUtils.isPassNumber(pwd)) {
                                    // The confirmation must match exactly, including surrounding
                                    // spaces.
                                    if (againpwd.equals(pwd)) {
                                        return true;
                                    } else {
                                        ToastUtil.showShort(this, "两次输入的密码不一致");
                                    }
                                } else {
                                    ToastUtil.showShort(this, "密码至少6位");
                                }
                            } else {
                                ToastUtil.showShort(this, "密码存在特殊字符");
                            }
                        } else {
                            ToastUtil.showShort(this, "密码存在特殊字符");
                        }
                    } else {
                        ToastUtil.showShort(this, "请输入密码");
                    }
                } else {
                    ToastUtil.showShort(this, "请输入验证码");
                }
            } else {
                ToastUtil.showShort(this, "手机号存在特殊字符");
            }
        } else {
            ToastUtil.showShort(this, "请输入手机号");
        }
        return false;
    }


    //QQ登录
    public void QQLogin() {
        // A two-step flow. doOauthVerify authorizes, and only a non-null map in its onComplete
        // leads to getPlatformInfo for the profile. A null map, an error and a cancel all show the
        // same "authorization cancelled" toast.
        mShareAPI.doOauthVerify(RegisterActivity.this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Logs the key set returned by authorization, or null when no map came back.
                Logger.e("qq", String.valueOf(map != null ? map.keySet() : null));
                if (map != null) {
                    mShareAPI.getPlatformInfo(RegisterActivity.this, SHARE_MEDIA.QQ, new UMAuthListener() {
                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                            Logger.e("qq", map.keySet().toString());
                            // Reads openid, profile_image_url and screen_name from the profile and
                            // sends them to login3 with login way "2".
                            qqId = map.get("openid");
                            qqhead = map.get("profile_image_url");
                            qqname = map.get("screen_name");
                            login3(qqId, "2", qqname, qqhead);
                        }

                        // Errors and cancels while fetching the profile show nothing, and login3
                        // is not called.
                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {
                        }
                    });
                } else {
                    Toast.makeText(getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Toast.makeText(getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Toast.makeText(getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //微博登录
    public void WeiboLogin() {
        mShareAPI.doOauthVerify(RegisterActivity.this, SHARE_MEDIA.SINA, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (map != null) {
                    mShareAPI.getPlatformInfo(RegisterActivity.this, SHARE_MEDIA.SINA, new UMAuthListener() {
                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                            Logger.e("sina", map.keySet().toString());
                            // This flow takes the id key rather than openid and sends login way
                            // "3".
                            uid = map.get("id").toString();
                            uidhead = map.get("profile_image_url").toString();
                            uidname = map.get("screen_name").toString();
                            login3(uid, "3", uidname, uidhead);
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {
                        }
                    });
                } else {
                    Toast.makeText(getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Toast.makeText(getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Toast.makeText(getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //微信登录
    public void WeixinLogin() {
        mShareAPI.doOauthVerify(RegisterActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (map != null) {
                    mShareAPI.getPlatformInfo(RegisterActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                            Logger.e("weixin", map.keySet().toString());
                            // Uses openid like the QQ flow, with login way "1".
                            wxId = map.get("openid").toString();
                            wxhead = map.get("profile_image_url").toString();
                            wxname = map.get("screen_name").toString();
                            login3(wxId, "1", wxname, wxhead);
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {
                        }
                    });
                } else {
                    Toast.makeText(getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Toast.makeText(getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Toast.makeText(getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Toast.makeText(getApplicationContext(), "onActivityResult", Toast.LENGTH_SHORT).show();
        // Hands the result to UMShareAPI so that it can deliver the outcome to the listeners given
        // to doOauthVerify and getPlatformInfo.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows a progress indicator that both callbacks dismiss. The reply codes 40000 and 400107
     * both log in; 40002 and 40004 show "login failed"; any other code only dismisses the
     * progress, with no message.
     */
    private void login3(String openId, String type, String name, String head) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("openId", openId);
        params.put("cusr01LoginWay", type);
        params.put("cusr01Name", name);
        params.put("cusr01HeadPortrait", head);

        HttpVolley.RequestPostOnlyOne(this, "http://203.0.113.10/applogin/thirdPartyRegister.ph", "thirdLogin"
                , params, new VolleyListener() {
                    @Override
                    public void onSuccess(String result) {
                        ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                        if ("40002".equals(res.getCode())) {
                            ToastUtil.showShort(context, "登录失败");
                        } else if ("40000".equals(res.getCode()) || "400107".equals(res.getCode())) {
                            // Account and password are stored as null because this path has no
                            // phone credentials, only the third-party id.
                            MyApp.setActAndPwd(null, null, res.getResobj());
                            MyApp.SetLoginState(true);
                            startActivity(new Intent(context, MainActivity.class));
                            finish();
                        } else if ("40004".equals(res.getCode())) {

                            ToastUtil.showShort(context, "登录失败");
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

    @Override
    protected void onPause() {
        super.onPause();
        // Tags match those given to HttpVolley. A cancelled phoneisexist request never calls back,
        // so the button is released here. This happens only when time is 60, meaning no countdown
        // is running; with time at, say, 45, the countdown re-enables the button itself when it
        // ends.
        MyApp.getHttpQueue().cancelAll("phoneisexist");
        if (time == 60) //没有在倒计时，取消的请求不会再放开按钮
            btnGetcode.setEnabled(true);
        MyApp.getHttpQueue().cancelAll("getcode");
        MyApp.getHttpQueue().cancelAll("VerifyCode");
        MyApp.getHttpQueue().cancelAll("register");
        MyApp.getHttpQueue().cancelAll("thirdLogin");
    }

    /**
     * Seconds left in the countdown, with 60 meaning idle. It is changed on the Timer thread and
     * read by onPause on the UI thread.
     */
    private int time = 60;
    private Timer timer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so it no longer posts button updates once the activity is gone.
        if (timer != null)
            timer.cancel();
    }

    /**
     * 通过计时器获取倒计时
     */
    private void Countdown(final Button button) {
        // A fresh Timer each call, replacing the field. run executes on the Timer's background
        // thread, so every view change is posted through runOnUiThread.
        timer = new Timer();
        timer.schedule(new TimerTask() {//立即开始，每秒执行一次
            @Override
            public void run() {
                // Decrements before checking, so the first tick at 0 ms shows 59 s. When time
                // reaches 0, about 59 s later, it is reset to 60 for the next countdown, the timer
                // is cancelled and the button restored.
                time--;
                if (time == 0) {
                    time = 60;
                    timer.cancel();
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                button.setEnabled(true);
                                button.setFocusable(true);
                                button.setText("获取验证码");
                            }
                        });
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // time is read when this Runnable runs on the UI thread, which can
                                // be after the Timer has already decremented it again.
                                button.setText("重新获取" + time + "s");
                                button.setTextSize(12);
                                button.setEnabled(false);
                                button.setFocusable(false);
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        }, 0, 1000);
    }
}
