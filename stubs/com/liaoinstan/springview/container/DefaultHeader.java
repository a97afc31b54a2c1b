// Stand-in for the SpringView library (pull-to-refresh), written from the app's callers.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for SpringView's DefaultHeader: the text shown above the list while it is pulled down and refreshes.
 */
public class DefaultHeader extends TextView {
    private static final String[] TEXTS = {"下拉刷新", "松开刷新", "正在刷新..."};

    public DefaultHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(0xff666666);
        setState(0);
    }

    /** 0 pulling, 1 pulled far enough to release, 2 working. */
    public void setState(int state) {
        setText(TEXTS[state]);
    }
}
