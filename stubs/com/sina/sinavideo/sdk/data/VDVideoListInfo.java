// Stand-in for the Sina video player SDK (nothing is decoded), written from the app's callers.
package com.sina.sinavideo.sdk.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sina player SDK's VDVideoListInfo: the play list a VDVideoView opens.
 */
public class VDVideoListInfo {
    private final List<VDVideoInfo> videos = new ArrayList<>();

    public void addVideoInfo(VDVideoInfo info) {
        videos.add(info);
    }

    public int getVideoListSize() {
        return videos.size();
    }

    public VDVideoInfo getVideoInfo(int index) {
        return videos.get(index);
    }
}
