// Stand-in for the Sina video player SDK (nothing is decoded), written from the app's callers.
package com.sina.sinavideo.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sina.sinavideo.sdk.data.VDVideoInfo;
import com.sina.sinavideo.sdk.data.VDVideoListInfo;
import com.sina.sinavideo.sdk.utils.VDVideoFullModeController;

/**
 * Stand-in for the Sina player SDK's VDVideoView: a FrameLayout that decodes nothing. It keeps the
 * opened play list and the item playing; playing an item that is missing or has no address calls
 * the error listener. Full screen turns the activity to landscape, and back (or release) leaves it.
 */
public class VDVideoView extends FrameLayout {
    private VDVideoListInfo listInfo;
    private int index = -1;
    private boolean playing;
    private VDVideoExtListeners.OnVDVideoCompletionListener completionListener;
    private VDVideoExtListeners.OnVDVideoErrorListener errorListener;

    public VDVideoView(Context context) {
        super(context);
    }

    public VDVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in draws nothing, so it does not move into the container in full screen. */
    public void setVDVideoViewContainer(ViewGroup container) {
    }

    public void open(Context context, VDVideoListInfo listInfo) {
        this.listInfo = listInfo;
        index = -1;
        playing = false;
    }

    public void play(int position) {
        VDVideoInfo info = listInfo != null && position >= 0 && position < listInfo.getVideoListSize()
                ? listInfo.getVideoInfo(position) : null;
        if (info == null || info.mPlayUrl == null || info.mPlayUrl.isEmpty()) {
            playing = false;
            if (errorListener != null) errorListener.onVDVideoError(info, 1, 0);
            return;
        }
        index = position;
        playing = true;
    }

    public VDVideoListInfo getListInfo() {
        return listInfo;
    }

    /** The index of the item playing, or -1. */
    public int getPlayingIndex() {
        return playing ? index : -1;
    }

    /** Kept only: nothing is decoded, so no item ever plays to its end. */
    public void setCompletionListener(VDVideoExtListeners.OnVDVideoCompletionListener listener) {
        completionListener = listener;
    }

    public void setErrorListener(VDVideoExtListeners.OnVDVideoErrorListener listener) {
        errorListener = listener;
    }

    public void setIsFullScreen(boolean fullScreen) {
        VDVideoViewController.getInstance(getContext()).setIsFullScreen(fullScreen);
    }

    /** Back in full screen leaves full screen and is consumed. */
    public boolean onVDKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && VDVideoFullModeController.getInstance().getIsFullScreen()) {
            setIsFullScreen(false);
            return true;
        }
        return false;
    }

    public void onPause() {
        playing = false;
    }

    public void onStop() {
        playing = false;
    }

    /** Stops playing, drops the list and leaves full screen. */
    public void release(boolean isOnlyReleaseSurface) {
        playing = false;
        index = -1;
        listInfo = null;
        VDVideoFullModeController.getInstance().setIsFullScreen(false);
    }
}
