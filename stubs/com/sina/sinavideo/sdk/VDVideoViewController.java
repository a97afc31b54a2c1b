// Stand-in for the Sina video player SDK (nothing is decoded), written from the app's callers.
package com.sina.sinavideo.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;

import com.sina.sinavideo.sdk.utils.VDVideoFullModeController;

/**
 * Stand-in for the Sina player SDK's VDVideoViewController: full screen turns the activity of the
 * given context to landscape, leaving it turns it back to portrait.
 */
public class VDVideoViewController {
    private final Context context;

    private VDVideoViewController(Context context) {
        this.context = context;
    }

    public static VDVideoViewController getInstance(Context context) {
        return new VDVideoViewController(context);
    }

    public void setIsFullScreen(boolean fullScreen) {
        VDVideoFullModeController.getInstance().setIsFullScreen(fullScreen);
        int orientation = fullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        for (Context c = context; c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof Activity) {
                Activity activity = (Activity) c;
                if (activity.getRequestedOrientation() != orientation) activity.setRequestedOrientation(orientation);
                return;
            }
        }
    }
}
