// Stand-in for the Sina video player SDK (nothing is decoded), written from the app's callers.
package com.sina.sinavideo.sdk.data;

/**
 * Stand-in for the Sina player SDK's VDVideoInfo: one video of a play list.
 */
public class VDVideoInfo {
    public String mTitle;
    public String mVideoId;
    public String mPlayUrl;
}
