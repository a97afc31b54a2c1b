// Stand-in for the SpringView library (pull-to-refresh), written from the app's callers.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for SpringView's DefaultFooter: the text shown below the list while it is pulled up and loads more.
 */
public class DefaultFooter extends TextView {
    private static final String[] TEXTS = {"上拉加载更多", "松开加载", "正在加载..."};

    public DefaultFooter(Context context) {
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
