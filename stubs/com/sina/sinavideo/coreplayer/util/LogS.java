// Stand-in for the Sina video player SDK (nothing is decoded), written from the app's callers.
package com.sina.sinavideo.coreplayer.util;

import android.util.Log;

/**
 * Stand-in for the Sina player core's LogS: logging through android.util.Log.
 */
public final class LogS {
    private LogS() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
