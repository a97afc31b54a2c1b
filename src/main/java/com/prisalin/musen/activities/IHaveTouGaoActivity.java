/*
 * Lets a user send a text submission together with a chosen contact method and contact detail.
 * Tapping the type label opens a drop-down of three contact kinds, and the choice is written back
 * into the label. Tapping submit checks for a user id and non-empty content, maps the label text
 * to a contact code and posts the form. A success response shows a dialog whose button closes the
 * screen. Any request still tagged "submit" is cancelled when the activity pauses.
 */
package com.prisalin.musen.activities;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * 投稿界面
 */

public class IHaveTouGaoActivity extends BaseTitleActivity {
    @BindView(R.id.edt_content)
    EditText edt_content;//问题具体描述
    @BindView(R.id.tv_type)
    TextView tvType;//QQ号/电话号/邮箱
    @BindView(R.id.edt_input)
    EditText edtInput;//对应的输入框
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private FankuiAdapter fankuiAdapter;
    private PopupWindow popupWindow;
    /**
     * Backing list of the popup's three options; it is cleared and refilled on each open so
     * repeated opens do not duplicate entries.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Nickname from the intent extra "name", read in initData and sent as setNickname, or an empty
     * string when absent.
     */
    private String name;
    //获取当前系统时间
    Date date = new Date();
    DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * This is captured when the activity is created and again by Submit, so setSubmitDate holds
     * the time of the tap.
     */
    String time = format.format(date);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_fankui;
    }

    @Override
    protected void initData() {
        titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.white));
        setTtle("投稿");
        titleBar.LeftPadding(10, 10, 10, 10);
        titleBar.CenterPadding(0, 0, 20, 0);
        name = getIntent().getStringExtra("name");
    }

    /**
     * Its OK button both dismisses the dialog and finishes this activity.
     */
    public void SuccessDialog() {
        final AlertOneBtnDialog dialog = new AlertOneBtnDialog(context, R.style.centerDialog_style);
        dialog.setTitle("已投稿成功");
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


    /**
     * 弹出popupwindow
     */
    private void showPopupWindow() {
        int width = ScreenUtils.getScreenWidth(this);
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_fankui_type, null);
        // Width is 19% of the screen and the drop-down is raised by 8% of it; on a 1080 px wide
        // screen that is 205 px wide and 86 px up, with integer division dropping the fractions.
        popupWindow = new PopupWindow(contentView, width * 19 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        //设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //设置动画
        popupWindow.setAnimationStyle(-1);
        // 设置popupWindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
        popupWindow.showAsDropDown(tvType, 0, -width * 8 / 100);

        ListView listView = (ListView) contentView.findViewById(R.id.lv_pinglun_type);
        list.clear();
        list.add("QQ");
        list.add("电话号");
        list.add("邮箱");
        listView.setAdapter(new ArrayAdapter<String>(IHaveTouGaoActivity.this, R.layout.itme_popup_fankui, R.id.tv_fankui_type, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The chosen text becomes tvType's label, which onClick later compares against
                // these same three strings.
                tvType.setText(list.get(position));
                popupWindow.dismiss();
            }
        });

    }

    @OnClick({R.id.btn_submit, R.id.tv_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Without a user id only the login dialog appears; nothing is sent.
                if (TextUtils.isEmpty(MyApp.getUid())) {
                    gologin();
                } else if (!TextUtils.isEmpty(edt_content.getText().toString().trim())) {
                    // Contact codes are QQ 1, phone 0 and email 2; any other label text sends
                    // nothing and shows no message.
                    if ("QQ".equals(tvType.getText().toString().trim())) {
                        Submit("1");
                    } else if ("电话号".equals(tvType.getText().toString().trim())) {
                        Submit("0");
                    } else if ("邮箱".equals(tvType.getText().toString().trim())) {
                        Submit("2");
                    }
                } else {
                    // Content that is blank after trimming is rejected here; the contact input
                    // itself is not checked.
                    ToastUtil.showShort(context, "请输入内容");
                }
                break;
            case R.id.tv_type:
                showPopupWindow();
                break;
            default:
                break;
        }
    }

    public void gologin() {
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
     * 提交数据
     */
    private void Submit(String type) {
        String url = "http://203.0.113.1/appSysSet/insert.ph";
        // The tag lets onPause cancel this request through the shared queue.
        String tag = "submit";
        Map<String, String> params = new HashMap<>();
        time = format.format(new Date());
        params.put("cusrUserUuid", MyApp.getUid());
        // setType is always 3 for submissions from this screen.
        params.put("setType", "3");
        // Content is sent untrimmed, while the emptiness check and the contact detail use trimmed
        // text.
        params.put("setContent", edt_content.getText().toString());
        params.put("setSubmitDate", time);
        if (TextUtils.isEmpty(name)) {
            params.put("setNickname", "");
        } else {
            params.put("setNickname", name);
        }
        params.put("setContactway", type);
        params.put("setContactcontent", edtInput.getText().toString().trim());
        HttpVolley.RequestPostOnlyOne(IHaveTouGaoActivity.this, url, tag, params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                // Only code 40000 counts as success; any other code leaves the form as it is and
                // shows a toast.
                if ("40000".equals(res.getCode())) {
                    btnSubmit.setEnabled(true);
                    SuccessDialog();//成功提示Dialog

                } else {
                    ToastUtil.showShort(context, "提交失败");
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Every Volley error, not only a timeout, shows this same message.
                ToastUtil.showShort(context, "网络请求超时");
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling by the tag used in Submit keeps a pending response from being delivered after
        // the user leaves the screen.
        MyApp.getHttpQueue().cancelAll("submit");
    }
}
