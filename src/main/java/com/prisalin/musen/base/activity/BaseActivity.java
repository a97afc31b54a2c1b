/*
 * Gives every screen one startup order. onCreate registers the activity with MyApp, styles the
 * status bar, sets the layout from getLayoutId() and binds ButterKnife fields. It then calls
 * onContentReady, initViews and initData in that order. showProgress and dismissProgress share one
 * lazily created progress dialog, and onDestroy closes it and unregisters the activity.
 */
package com.prisalin.musen.base.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.prisalin.musen.MyApp;

/**
 * Base of every screen: sets the layout, binds the views, then runs initViews() and initData().
 */
public abstract class BaseActivity extends FragmentActivity {
    protected Context context;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        MyApp.addActivity(this);
        // Translucent mode wins; otherwise the colour is applied only on Lollipop (API 21) and
        // later, where setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist.
        if (translucentStatusBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(setStatusBarColor());
        }
        // The content view must be set before ButterKnife.bind, and the hooks come after binding
        // so subclasses can use the bound fields.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        onContentReady();
        initViews();
        initData();
    }

    protected abstract int getLayoutId();

    /** Runs after the views are bound and before initViews(). */
    void onContentReady() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    /** True draws the layout under a translucent status bar. */
    protected boolean translucentStatusBar() {
        return false;
    }

    /** The status bar colour. */
    protected int setStatusBarColor() {
        return Color.BLACK;
    }

    protected void showProgress() {
        // A finishing activity can no longer show a dialog window, so the call returns early.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    protected void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before the window goes away, so the shown dialog does not outlive its
        // activity.
        dismissProgress();
        MyApp.removeActivity(this);
        super.onDestroy();
    }
}
