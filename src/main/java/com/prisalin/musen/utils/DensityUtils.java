/*
 * Multiplies dp by the display density and rounds half up: 10 dp at density 2.75 gives 27.5 + 0.5,
 * which is 28 px.
 */
package com.prisalin.musen.utils;

import android.content.Context;

/**
 * dp to px conversion.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
