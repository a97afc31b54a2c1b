/*
 * Collects a cooperation request: the user types content and a contact value, picks a contact kind
 * from a popup list, and submits. onClick sends taps on the type label to the popup. Every other
 * tap goes through the login, content and contact-kind checks before reaching Submit. The outcome
 * appears as a one-button dialog that closes the screen on success, or as a toast. Requests tagged
 * 'teamwork' are cancelled in onPause.
 */
package com.prisalin.musen.activities;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.base.activity.BaseTitleActivity;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.dialogs.AlertOneBtnDialog;
import com.prisalin.musen.http.HttpVolley;
import com.prisalin.musen.http.VolleyListener;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.ScreenUtils;
import com.prisalin.musen.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 入驻合作: the cooperation application, the feedback form posted with setType "2".
 */
public class TeamWorkActivity extends BaseTitleActivity implements View.OnClickListener {
    /**
     * Labels shown in the popup and matched against tvType's text. Position i pairs with WAYS[i],
     * so both lists must keep the same order and length.
     */
    private static final List<String> TYPES = Arrays.asList("QQ", "电话号", "邮箱");
    /**
     * Contact-kind codes sent as setContactway, indexed by the label's position in TYPES.
     */
    private static final String[] WAYS = {"1", "0", "2"};
    private EditText edtContent;
    private EditText edtInput;
    private TextView tvType;
    private PopupWindow popupWindow;
    /**
     * Formatted once when the activity is created, so every submission from this instance sends
     * that same timestamp rather than the time of the tap.
     */
    private final String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_fankui;
    }

    @Override
    protected void initViews() {
        super.initViews();
        edtContent = (EditText) findViewById(R.id.edt_content);
        edtInput = (EditText) findViewById(R.id.edt_input);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvType.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.white));
        setTtle("入驻合作");
        titleBar.LeftPadding(10, 10, 10, 10);
        titleBar.CenterPadding(0, 0, 20, 0);
        // May be null when the extra is absent; Submit then sends an empty nickname.
        name = getIntent().getStringExtra("name");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_type) {
            showPopupWindow();
            return;
        }
        // Computed for every tap other than the type label. For example, the label 电话号 gives index
        // 1 and so code '0', while any text not in TYPES gives -1.
        int way = TYPES.indexOf(tvType.getText().toString().trim());
        if (TextUtils.isEmpty(MyApp.getUid())) {
            showDialog("您需要登录", null, false);
        } else if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
            ToastUtil.showShort(context, "请输入内容");
        } else if (way >= 0) {
            Submit(WAYS[way]);
        }
    }

    /**
     * close decides whether confirming the dialog also finishes the activity: false for the login
     * prompt, true after a successful submit.
     */
    private void showDialog(String title, String info, final boolean close) {
        final AlertOneBtnDialog dialog = new AlertOneBtnDialog(context, R.style.centerDialog_style);
        dialog.setTitle(title);
        if (info != null) {
            dialog.setTextInfo(info);
        }
        dialog.getButtonOk().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (close) {
                    finish();
                }
            }
        });
        dialog.show();
    }

    private void showPopupWindow() {
        int screenWidth = ScreenUtils.getScreenWidth(this);
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_fankui_type, null);
        // Width and offset scale with the screen, using integer division. On a screen 1080 px
        // wide, the popup is 1080*19/100 = 205 px wide and is shifted up by 1080*8/100 = 86 px.
        popupWindow = new PopupWindow(popupView, screenWidth * 19 / 100, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setAnimationStyle(-1);
        popupWindow.showAsDropDown(tvType, 0, -screenWidth * 8 / 100);
        ListView listView = (ListView) popupView.findViewById(R.id.lv_pinglun_type);
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.itme_popup_fankui, R.id.tv_fankui_type, TYPES));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a row writes its label into tvType, which onClick later maps back to a
                // code through TYPES.indexOf.
                tvType.setText(TYPES.get(position));
                popupWindow.dismiss();
            }
        });
    }

    //提交合作申请
    private void Submit(String way) {
        // The content is sent untrimmed and the contact value trimmed; the content was only
        // checked to be non-empty after trimming.
        Map<String, String> params = new HashMap<>();
        params.put("cusrUserUuid", MyApp.getUid());
        params.put("setType", "2");
        params.put("setContent", edtContent.getText().toString());
        params.put("setSubmitDate", time);
        params.put("setNickname", TextUtils.isEmpty(name) ? "" : name);
        params.put("setContactway", way);
        params.put("setContactcontent", edtInput.getText().toString().trim());
        HttpVolley.RequestPostOnlyOne(this, "http://203.0.113.10/appSysSet/insert.ph", "teamwork", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                // Only code '40000' counts as success; it opens a dialog that finishes the
                // activity when confirmed. Any other code, or a network error, shows the same
                // toast.
                if ("40000".equals(FastJsonUtils.getPerson(result, ResBean.class).getCode())) {
                    showDialog("已提交成功", "感谢您的参与", true);
                } else {
                    ToastUtil.showShort(context, "提交失败");
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtil.showShort(context, "提交失败");
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels entries in the shared queue tagged 'teamwork', the same string passed to
        // RequestPostOnlyOne.
        MyApp.getHttpQueue().cancelAll("teamwork");
    }
}
