/*
 * Builds its view from dialog_alert_one_btn in the constructor, sized to 90% of the screen width
 * with wrapped height, then exposes setters for the two texts and the OK button itself. The dialog
 * attaches no listener to the button, so the caller decides what a tap does, including whether it
 * dismisses.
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
 * 单按钮对话框: a title, an info text and an OK button whose action the caller sets.
 */
public class AlertOneBtnDialog extends Dialog {
    private TextView title, info;
    private Button btn_ok;
    private Context context;

    public AlertOneBtnDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // Runs inside the constructor, so setTitle and setTextInfo can be called right after
        // construction without a null view.
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_alert_one_btn, null);
        title = (TextView) view.findViewById(R.id.title);
        info = (TextView) view.findViewById(R.id.info);
        btn_ok = (Button) view.findViewById(R.id.btn_ok);
        // Example: a screen width of 1080 gives (int)(1080 * 0.9) = 972 px; the cast truncates any
        // fraction.
        int width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                width, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(view, params);
    }

    /**
     * Takes a String and sets the inflated title view's text.
     */
    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setTextInfo(String info) {
        this.info.setText(info);
    }

    /**
     * Returns the live button, so callers attach the click listener; without one a tap does
     * nothing and the dialog stays open.
     */
    public Button getButtonOk() {
        return btn_ok;
    }
}
