// Stand-in for the Sina video player SDK (nothing is decoded), written from the app's callers.
package com.sina.sinavideo.sdk;

import com.sina.sinavideo.sdk.data.VDVideoInfo;

/**
 * Stand-in for the Sina player SDK's VDVideoExtListeners: the listeners a VDVideoView reports to.
 */
public class VDVideoExtListeners {

    public interface OnVDVideoCompletionListener {
        void onVDVideoCompletion(VDVideoInfo info, int status);
    }

    public interface OnVDVideoErrorListener {
        void onVDVideoError(VDVideoInfo info, int errWhat, int errExtra);
    }
}
