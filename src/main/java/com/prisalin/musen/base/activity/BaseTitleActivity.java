/*
 * Finds the title bar in onContentReady, which BaseActivity calls after setContentView and binding
 * but before initViews. This lets subclasses call setTtle from initViews on. Layouts without a
 * titleBar skip the wiring, and setTtle then does nothing.
 */
package com.prisalin.musen.base.activity;

import android.view.View;

import com.prisalin.musen.R;
import com.prisalin.musen.views.TitleBarView;

/**
 * A screen whose layout may hold a TitleBarView with id titleBar; its left and right views call
 * leftClick and rightClick.
 */
public abstract class BaseTitleActivity extends BaseActivity {
    protected TitleBarView titleBar;

    @Override
    void onContentReady() {
        titleBar = (TitleBarView) findViewById(R.id.titleBar);
        if (titleBar == null) {
            return;
        }
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftClick(v);
            }
        });
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick(v);
            }
        });
    }

    protected void setTtle(String title) {
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    /**
     * By default the left view closes the screen; override it to change the back action.
     */
    protected void leftClick(View v) {
        finish();
    }

    protected void rightClick(View v) {
    }
}
