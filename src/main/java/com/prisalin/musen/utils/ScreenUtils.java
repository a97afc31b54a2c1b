package com.prisalin.musen.utils;

import android.content.Context;

/**
 * Screen size helpers.
 */
public class ScreenUtils {

    /** Screen width in px. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
