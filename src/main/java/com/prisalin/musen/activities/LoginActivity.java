/*
 * Logs a user in by phone and password, and links to registration and password recovery. onClick
 * checks the inputs locally, then Login posts account and password under the request tag "login".
 * On code "40000" it stores phone, password and resobj as the uid through MyApp and sets the login
 * flag. With a non-empty uid, that flag makes MyApp.isLogin() true.
 */
package com.prisalin.musen.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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

import java.util.HashMap;
import java.util.Map;

/**
 * 登录: phone and password; on success it keeps the uid and returns to the screen that opened it,
 * or opens the main screen when it is the only screen left (after logout).
 */
public class LoginActivity extends BaseTitleActivity implements View.OnClickListener {
    private EditText edtPhone;
    private EditText edtPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        super.initViews();
        edtPhone = (EditText) findViewById(R.id.edt_login_phone);
        edtPwd = (EditText) findViewById(R.id.edt_login_pwd);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_login_register).setOnClickListener(this);
        findViewById(R.id.tv_login_forget).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.white));
        setTtle("登录");
        titleBar.LeftPadding(10, 10, 10, 10);
        titleBar.CenterPadding(0, 0, 20, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The phone is trimmed but the password is not, so spaces in a password are sent
                // as typed.
                String phone = edtPhone.getText().toString().trim();
                String pwd = edtPwd.getText().toString();
                // Empty phone is checked before empty password, so only one toast shows at a time,
                // and no request is sent until both are filled.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort(context, "请输入手机号码");
                } else if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showShort(context, "请输入密码");
                } else {
                    Login(phone, pwd);
                }
                break;
            case R.id.tv_login_register:
                startActivity(new Intent(context, RegisterActivity.class));
                break;
            case R.id.tv_login_forget:
                startActivity(new Intent(context, ForgetPwdActivity.class));
                break;
        }
    }

    //登录
    private void Login(final String phone, final String pwd) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("account", phone);
        params.put("password", pwd);
        HttpVolley.RequestPost(this, "http://203.0.113.10/applogin/login.ph", "login", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                dismissProgress();
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                if ("40000".equals(res.getCode())) {
                    // resobj is stored as the uid string; if it is empty, isLogin() stays false
                    // even though the flag is set.
                    MyApp.setActAndPwd(phone, pwd, res.getResobj());
                    MyApp.SetLoginState(true);
                    ToastUtil.showShort(context, "登录成功");
                    if (isTaskRoot()) {
                        startActivity(new Intent(context, MainActivity.class));
                    }
                    finish();
                } else if ("400106".equals(res.getCode())) {
                    ToastUtil.showShort(context, "用户不存在");
                } else {
                    ToastUtil.showShort(context, "登陆失败,请检查用户名和密码是否正确。");
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Every Volley error, not only a timeout, shows this same timeout message.
                dismissProgress();
                ToastUtil.showShort(context, "网络请求超时");
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here means a response that arrives after the screen is paused is not
        // delivered, so the account is not stored and the screen is not finished.
        MyApp.getHttpQueue().cancelAll("login");
    }
}
