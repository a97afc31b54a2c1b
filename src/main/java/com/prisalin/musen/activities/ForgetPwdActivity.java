/*
 * Resets a password by phone number through a chain of Volley requests. The get-code button first
 * checks the phone with isUserExist, and only on "40004" starts the 60-second Countdown and asks
 * for a verification code via GetCode. Submit runs isVerification over the four fields, then
 * VerifyCode, whose success calls xiugaimima to send the new password and closes the page if that
 * also succeeds. Each request carries a tag so that onPause can cancel it on the app-wide queue.
 * The time field is shared by the countdown's timer thread and onPause.
 */
package com.prisalin.musen.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.base.activity.BaseTitleActivity;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.http.HttpVolley;
import com.prisalin.musen.http.VolleyListener;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.ToastUtil;
import com.prisalin.musen.utils.VerifyUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 忘记密码页面
 */

public class ForgetPwdActivity extends BaseTitleActivity {
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_set_pwd)
    EditText edtSetPwd;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.edt_again_pwd)
    EditText edtAgainPwd;
    @BindView(R.id.btn_getcode)
    Button btnGetcode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private String phone;
    private String pwd;
    private String code;
    private String againpwd;
    /**
     * Holds the phone text read after the code is verified; it becomes the phone argument of
     * xiugaimima.
     */
    private String xiugaimima;
    /**
     * Seconds left on the get-code countdown. 60 means no countdown is running, which onPause
     * relies on. It is decremented on the timer thread and reset to 60 when it reaches 0.
     */
    private int time = 60;
    /**
     * Created by each Countdown call and cancelled when the count reaches 0 or in onDestroy.
     */
    private Timer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initData() {
        super.initData();

        // White title bar background with padding on the left item.
        titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.white));
        titleBar.LeftPadding(10, 10, 10, 10);
    }

    @Override
    protected void initViews() {
        super.initViews();


    }

    @OnClick({R.id.btn_getcode, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getcode:
                // An empty field shows the prompt and a whitespace-only field shows the
                // special-character toast. Any other value, untrimmed, goes to isUserExist.
                phone = edtPhone.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    if (!TextUtils.isEmpty(phone.trim())) {
                        isUserExist(phone);
                    } else {
                        ToastUtil.showShort(this, "手机号存在特殊字符");
                    }
                } else {
                    ToastUtil.showShort(this, "请输入手机号码");
                }
                break;
            case R.id.btn_submit:
                // These reads are repeated inside isVerification, which reads all four fields
                // again.
                phone = edtPhone.getText().toString();
                code = edtCode.getText().toString();
                if (isVerification()) {
                    VerifyCode(phone, code);
                }
                break;
        }
    }

    private void isUserExist(final String phone) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phoneNumber", phone);
        // Disabled before the request so repeated taps cannot start parallel checks. It is enabled
        // again on every path except the one that starts the countdown, where the timer owns the
        // button.
        btnGetcode.setEnabled(false);
        HttpVolley.RequestPost(this, "http://203.0.113.1/applogin/isExistPhone.ph", "phoneisexist", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                // "40000" here leads to the "user does not exist" toast and "40004" to sending the
                // code; any other code only re-enables the button.
                if ("40000".equals(res.getCode())) {
                    ToastUtil.showShort(context, "用户不存在，请注册。");
                } else if ("40004".equals(res.getCode())) {
                    Countdown(btnGetcode);
                    GetCode(phone);
                    // Returns early so the line below does not re-enable the button while the
                    // countdown is running.
                    return;
                }
                btnGetcode.setEnabled(true);
            }

            @Override
            public void onError(VolleyError error) {
                btnGetcode.setEnabled(true);
                ToastUtil.showShort(context, "网络请求超时");
            }
        });
    }

    /**
     * Only shows a toast for the outcome; the countdown is already running whether this succeeds
     * or not.
     */
    private void GetCode(String phone) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phoneNumber", phone);
        HttpVolley.RequestPost(this, "http://203.0.113.1/applogin/sendCode.ph", "getcode", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    ToastUtil.showShort(context, "获取验证码成功");
                } else {
                    ToastUtil.showShort(context, "获取验证码失败");

                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.showShort(context, "网络请求超时");
            }
        });

    }

    /**
     * Sends the phone under "phone", not the "phoneNumber" key the other requests use.
     */
    private void VerifyCode(String phone, String code) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("code", code);
        HttpVolley.RequestPost(this, "http://203.0.113.1/applogin/verifyCode.ph", "VerifyCode", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    // Phone and confirmation password are read from the fields again at response
                    // time, not from the values captured at submit.
                    xiugaimima = edtPhone.getText().toString();
                    againpwd = edtAgainPwd.getText().toString();
                    xiugaimima(xiugaimima, againpwd);
                } else {
                    ToastUtil.showShort(context, "验证不正确或过期");
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.showShort(context, "网络请求超时");
            }
        });
    }

    /**
     * 验证码通过，修改密码
     */
    private void xiugaimima(String phone, String pwd) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phoneNumber", phone);
        params.put("password", pwd);
        // Uses RequestPostOnlyOne, unlike the other requests in this class.
        HttpVolley.RequestPostOnlyOne(this, "http://203.0.113.1/applogin/forgetPwd.ph", "xiugaimima", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    ToastUtil.showShort(context, "修改成功");
                    // The page closes only when the password change itself succeeds.
                    finish();
                } else {
                    ToastUtil.showShort(context, "修改失败");
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.showShort(context, "网络请求超时");
            }
        });
    }

    /**
     * 获取输入框全部内容，验证，返回是否验证通过
     */
    private boolean isVerification() {
        phone = edtPhone.getText().toString();
        pwd = edtSetPwd.getText().toString();
        code = edtCode.getText().toString();
        againpwd = edtAgainPwd.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            if (!TextUtils.isEmpty(phone.trim())) {
                if (!TextUtils.isEmpty(code.trim())) {
                    if (!TextUtils.isEmpty(pwd)) {
                        if (!TextUtils.isEmpty(pwd.trim())) {
                            if (VerifyUtils.isPassword(pwd)) {
                                if (VerifyUtils.isPassNumber(pwd)) {
                                    // Exact comparison with no trimming, so "abc123" and "abc123 "
                                    // count as different.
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


    @Override
    protected void onPause() {
        super.onPause();
        // Volley does not deliver cancelled requests, so cancelling the existence check skips the
        // callback that would re-enable the button. It is re-enabled here only when no countdown
        // is running, because a running countdown restores it itself.
        MyApp.getHttpQueue().cancelAll("phoneisexist");
        if (time == 60) {//没有在倒计时，取消的请求不会再放开按钮
            btnGetcode.setEnabled(true);
        }
        MyApp.getHttpQueue().cancelAll("getcode");
        MyApp.getHttpQueue().cancelAll("VerifyCode");
        MyApp.getHttpQueue().cancelAll("xiugaimima");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so it no longer posts text updates to this activity.
        if (timer != null) {
            timer.cancel();
        }
    }

    //获取验证码按钮的计时器
    private void Countdown(final Button button) {
        timer = new Timer();
        // First tick runs immediately, then once every 1000 ms on the Timer's background thread;
        // button changes go through runOnUiThread. The first tick moves time from 60 to 59 and
        // shows "重新获取59s". The tick that reaches 0 resets time to 60, cancels the timer and
        // restores the button, about 59 s later.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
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
