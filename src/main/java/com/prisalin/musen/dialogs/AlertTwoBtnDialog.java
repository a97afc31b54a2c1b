/*
 * Builds a dialog from the dialog_alert_two_btn layout and keeps references to its title, cache
 * and info text views and its two buttons, so callers can set texts and attach their own click
 * listeners. The content is sized to 90 percent of the screen width with wrapped height. The
 * cancel button cancels the dialog unless a caller replaces that listener.
 */
package com.prisalin.musen.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalin.musen.R;
import com.prisalin.musen.utils.ScreenUtils;

/**
 * 自定义对话框
 */
public class AlertTwoBtnDialog extends Dialog {
    private TextView title, cache, info;
    private Button btn_ok, btn_cannel;
    private Context context;

    public AlertTwoBtnDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    /**
     * Runs from the constructor, so every view field is set before any setter or getter can be
     * called.
     */
    private void initView() {
        View view = View.inflate(context, R.layout.dialog_alert_two_btn, null);
        title = (TextView) view.findViewById(R.id.title);
        cache = (TextView) view.findViewById(R.id.cache);
        info = (TextView) view.findViewById(R.id.info);
        btn_ok = (Button) view.findViewById(R.id.btn_ok);
        btn_cannel = (Button) view.findViewById(R.id.btn_canel);
        // For example, a screen 1080 pixels wide gives (int)(1080 * 0.9) = 972 pixels.
        int width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);// Width
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                width, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(view, params);
        btn_cannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * Exposes the view itself so that callers such as SettingController can pass it to the cache
     * size task.
     */
    public TextView getCache(){
        return cache;
    }

    public void setInfo(String info) {
        this.info.setText(info);
    }

    public Button getButtonOk(){
        return btn_ok;
    }

    public void setOkBtnText(String s) {
        this.btn_ok.setText(s);
    }

    public Button getButtonCannel(){
        return btn_cannel;
    }

    public void setCancelBtnText(String s) {
        this.btn_cannel.setText(s);
    }

}
