package com.prisalin.musen.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Bottom sheet: a full-width dialog at the bottom of the screen whose content is initView(). The
 * content is built on the first showDialog(), so initView may use fields the subclass sets after
 * construction.
 */
public abstract class SlideUpDialog extends Dialog {
    private boolean built;

    public SlideUpDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract View initView();

    public void showDialog() {
        if (!built) {
            built = true;
            setContentView(initView());
            Window window = getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
        show();
    }

    public void dismissDialog() {
        dismiss();
    }

    public void cancelDialog() {
        cancel();
    }
}
