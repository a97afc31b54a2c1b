/*
 * Collects a feedback text plus a contact method and contact detail, and posts them through the
 * Volley helper. The contact type is picked from a popup list under tvType, and the submit button
 * checks login and non-empty content before mapping that type to a code for Submit. A success
 * response shows a one-button dialog whose button closes the screen, and the pending request is
 * cancelled by its tag when the screen pauses.
 */
package com.prisalin.musen.activities;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.adapters.FankuiAdapter;
import com.prisalin.musen.base.activity.BaseTitleActivity;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.dialogs.AlertOneBtnDialog;
import com.prisalin.musen.http.HttpVolley;
import com.prisalin.musen.http.VolleyListener;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.ScreenUtils;
import com.prisalin.musen.utils.ToastUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserFanKuiActivity extends BaseTitleActivity {
    @BindView(R.id.edt_content)
    EditText edt_content;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private PopupWindow popupWindow;
    private FankuiAdapter fankuiAdapter;
    private List<String> list = new ArrayList<>();
    /**
     * time is first formatted when the activity object is built and is formatted again in each
     * Submit, so the request carries the moment of submission.
     */
    Date date = new Date();
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String time = df.format(date);
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_fankui;
    }

    @Override
    protected void initData() {
        titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.white));
        setTtle("用户反馈");
        titleBar.LeftPadding(10,10,10,10);
        titleBar.CenterPadding(0,0,20,0);
        // Optional nickname from the intent; Submit sends an empty string when it is missing.
        name = getIntent().getStringExtra("name");

    }

    /**
     * 提交成功的Dialog
     */
    public void SuccessDialog() {
        // The OK button dismisses the dialog and also finishes the activity, so a successful
        // submit leaves the screen.
        final AlertOneBtnDialog dialog = new AlertOneBtnDialog(context, R.style.centerDialog_style);
        dialog.setTitle("已发送成功");
        dialog.setTextInfo("感谢您的参与");
        dialog.getButtonOk().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();

    }

    private void showPopupWindow() {
        int screeenWidth = ScreenUtils.getScreenWidth(this);
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_fankui_type, null);
        // The popup width is 19% of the screen width in integer math, e.g. 1080 * 19 / 100 = 205
        // px.
        popupWindow = new PopupWindow(popupView, screeenWidth * 19 / 100, WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置焦点
        popupWindow.setFocusable(true);
        // 设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //设置动画
        popupWindow.setAnimationStyle(-1);
        // 显示PopupWindow
        int offY = screeenWidth * 8 / 100;
        // Shown under tvType and raised by 8% of the screen width, e.g. 1080 * 8 / 100 = 86 px, so
        // it overlaps the label.
        popupWindow.showAsDropDown(tvType, 0, -offY);
        ListView listView = (ListView) popupView.findViewById(R.id.lv_pinglun_type);
        // The list is a field reused on every popup, so it is cleared first to stay at three
        // entries.
        list.clear();
        list.add("QQ");
        list.add("电话号");
        list.add("邮箱");
        ArrayAdapter settypeAdapter = new ArrayAdapter<>(this, R.layout.itme_popup_fankui, R.id.tv_fankui_type, list);
        listView.setAdapter(settypeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen label goes into tvType, which is the text the submit check compares
                // against.
                tvType.setText(list.get(position));
                popupWindow.dismiss();
            }
        });
    }

    @OnClick({R.id.btn_submit, R.id.tv_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (TextUtils.isEmpty(MyApp.getUid())) {
                    gologin();
                } else if (TextUtils.isEmpty(edt_content.getText().toString().trim())) {
                    ToastUtil.showShort(context, "请输入内容");
                } else {//判断联系方式类型，调用对应提交方法
                    // Contact types map to codes QQ "1", phone "0" and email "2"; if tvType holds
                    // none of these labels, no request is sent and no message is shown.
                    if ("QQ".equals(tvType.getText().toString().trim())) {
                        Submit("1");
                    } else if ("电话号".equals(tvType.getText().toString().trim())) {
                        Submit("0");
                    } else if ("邮箱".equals(tvType.getText().toString().trim())) {
                        Submit("2");
                    }
                }
                break;
            case R.id.tv_type:
                showPopupWindow();
                break;
        }
    }

    /**
     * 反馈时没有登录，需要登录的Dialog
     */
    public void gologin() {
        // Only informs the user; the OK button closes the dialog and does not open a login screen.
        final AlertOneBtnDialog dialog = new AlertOneBtnDialog(context, R.style.centerDialog_style);
        dialog.setTitle("您需要登录");
        dialog.getButtonOk().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 提交反馈信息
     */
    private void Submit(String type) {
        Map<String, String> params = new HashMap<>();
        time = df.format(new Date());
        params.put("cusrUserUuid", MyApp.getUid());
        // setType is always sent as "0"; the contact code passed in goes to setContactway.
        params.put("setType", "0");
        params.put("setContent", edt_content.getText().toString());
        params.put("setSubmitDate", time);
        if (TextUtils.isEmpty(name)) {
            params.put("setNickname", "");
        } else {
            params.put("setNickname", name);
        }
        params.put("setContactway", type);
        params.put("setContactcontent", edtInput.getText().toString().trim());

        // The "submit" tag lets onPause cancel this request; only a "40000" code counts as
        // success.
        HttpVolley.RequestPostOnlyOne(this, "http://203.0.113.10/appSysSet/insert.ph", "submit", params, new VolleyListener() {
            @Override
            public void onSuccess(String response) {
                ResBean resBean = FastJsonUtils.getPerson(response, ResBean.class);
                if ("40000".equals(resBean.getCode())) {
                    SuccessDialog();
                } else {
                    ToastUtil.showShort(context, "提交失败");
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                // Every Volley error reaches this branch and shows the same message.
                ToastUtil.showShort(context, "网络请求超时");
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the pending submit by its tag when the screen pauses, so its callbacks are not
        // delivered to a screen that is going away.
        MyApp.getHttpQueue().cancelAll("submit");
    }
}
