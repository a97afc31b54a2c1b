/*
 * drawableStateChanged runs whenever the drawable state changes, pressed state included. The
 * override sets alpha to 0.6 while pressed and 1 otherwise, so any alpha set from outside is
 * overwritten on the next change.
 */
package com.prisalin.musen.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that dims while pressed, used as a text button.
 */
public class ClickTextView extends TextView {

    public ClickTextView(Context context) {
        super(context);
    }

    public ClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? 0.6f : 1f);
    }
}
