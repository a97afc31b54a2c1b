/*
 * Runs the settings screen. It shows and toggles the wifi flag held by MyApp, opens the feedback,
 * submission, about, disclaimer and cooperation screens, and clears the cache through
 * SettingController. Logging out is confirmed in a two-button dialog. The "name" extra received on
 * entry is forwarded to three of the child screens. initData must run before any click, because it
 * creates settingController and loads isOpen.
 */
package com.prisalin.musen.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.base.activity.BaseTitleActivity;
import com.prisalin.musen.controller.SettingController;
import com.prisalin.musen.dialogs.AlertTwoBtnDialog;
import com.prisalin.musen.utils.ToastUtil;

/**
 * 设置页面
 */

public class SetActivity extends BaseTitleActivity {

    @BindView(R.id.cb_wifi)
    CheckBox cbWifi;
    @BindView(R.id.rl_isWifi)
    RelativeLayout rlIsWifi;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    @BindView(R.id.rl_user_fankui)
    RelativeLayout rlUserFankui;
    @BindView(R.id.rl_have_tougao)
    RelativeLayout rlHaveTougao;
    @BindView(R.id.rl_shengming)
    RelativeLayout rlShengming;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.rl_tuichu)
    RelativeLayout rlTuichu;
    @BindView(R.id.rl_entry_hezuo)
    RelativeLayout rlEntryHezuo;

    /**
     * A local copy of MyApp's wifi flag. Each toggle updates this copy and the stored value
     * together.
     */
    private boolean isOpen;//是否是wifi


    /**
     * Read from the launching intent and forwarded unchanged to the feedback, submission and
     * cooperation screens. It is null when the intent carries no "name" extra.
     */
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seting;
    }

    @Override
    protected void initData() {
        // Styles the title bar and sets its padding before the page content is filled in.
        titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.white));
        setTtle("设置");
        titleBar.LeftPadding(10,10,10,10);
        titleBar.CenterPadding(0,0,20,0);
        name = getIntent().getStringExtra("name");
        // The checkbox starts from the stored flag rather than from any saved view state.
        isOpen = MyApp.getWifiOr4G();
        if (isOpen){
            cbWifi.setChecked(true);
        }else {
            cbWifi.setChecked(false);
        }

          // Created here and used only by the rl_clear case in onClick.
          settingController = new SettingController(this);
    }

    @Override
    protected void leftClick(View v) {
        super.leftClick(v);
    }




    SettingController settingController;

    @OnClick({R.id.rl_tuichu,R.id.rl_clear, R.id.cb_wifi, R.id.rl_isWifi, R.id.rl_user_fankui, R.id.rl_have_tougao, R.id.rl_about_us, R.id.rl_shengming,R.id.rl_entry_hezuo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_clear:
                //清除缓存
                settingController.clearCache();
                break;
            case R.id.cb_wifi:
                // The new state is derived from isOpen rather than from the checkbox. For example,
                // with isOpen true a tap unchecks the box, stores false in MyApp and sets isOpen
                // to false.
                if (isOpen) {
                    cbWifi.setChecked(false);
                    MyApp.setWifiOr4G(false);
                    isOpen = false;
                } else {
                    cbWifi.setChecked(true);
                    MyApp.setWifiOr4G(true);
                    isOpen = true;
                }
                break;
            case R.id.rl_user_fankui:
                // The feedback, submission and cooperation screens receive name, while the about
                // and disclaimer screens receive no extras.
                Intent intent = new Intent(SetActivity.this, UserFanKuiActivity.class);
                intent.putExtra("name", name);
                startActivity(intent);
                break;
            case R.id.rl_have_tougao:
                Intent touGaoIntent = new Intent(SetActivity.this, IHaveTouGaoActivity.class);
                touGaoIntent.putExtra("name", name);
                startActivity(touGaoIntent);
                break;
            case R.id.rl_about_us:
                Intent aboutUsIntent = new Intent(SetActivity.this, AboutUsActivity.class);
                startActivity(aboutUsIntent);
                break;
            case R.id.rl_shengming:
                Intent shengMingIntent = new Intent(context, MianZeShengMingActivity.class);
                startActivity(shengMingIntent);
                break;
            case R.id.rl_entry_hezuo:
                Intent heZuoIntent = new Intent(context, TeamWorkActivity.class);
                heZuoIntent.putExtra("name",name);
                startActivity(heZuoIntent);
                break;
            case R.id.rl_tuichu:
                // The logout dialog appears only when MyApp holds a non-empty uid. Otherwise the
                // tap does nothing.
                if (!TextUtils.isEmpty(MyApp.getUid())) {
                    logout();
                }
                break;
        }
    }

    /**
     * Builds a two-button dialog whose OK button only dismisses it.
     */
    public void clear() {
        final AlertTwoBtnDialog dialog = new AlertTwoBtnDialog(context, R.style.centerDialog_style);
        dialog.setTitle("当前图片缓存");
        dialog.setInfo("是否清理");
        dialog.getButtonOk().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Only the OK button gets a listener here. On confirm it passes nulls to setActAndPwd and
     * false to SetLoginState, calls removeAllActivity, starts LoginActivity, finishes this screen,
     * shows a toast, and then dismisses the dialog.
     */
    public void logout(){
        final AlertTwoBtnDialog dialog = new AlertTwoBtnDialog(context, R.style.centerDialog_style);
        dialog.setTitle("退出登录");
        dialog.setInfo("您确定退出吗？");
        dialog.getButtonOk().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApp.setActAndPwd(null, null, null);
                MyApp.SetLoginState(false);
                MyApp.removeAllActivity();
                startActivity(new Intent(context, LoginActivity.class));
                SetActivity.this.finish();
                ToastUtil.showShort(context, "退出登录成功");
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
