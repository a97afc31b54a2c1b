// Stand-in for the Sina video player SDK (nothing is decoded), written from the app's callers.
package com.sina.sinavideo.sdk.utils;

/**
 * Stand-in for the Sina player SDK's VDVideoFullModeController: whether the player is full screen.
 */
public class VDVideoFullModeController {
    private static final VDVideoFullModeController INSTANCE = new VDVideoFullModeController();
    private boolean fullScreen;

    public static VDVideoFullModeController getInstance() {
        return INSTANCE;
    }

    public boolean getIsFullScreen() {
        return fullScreen;
    }

    public void setIsFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
}
