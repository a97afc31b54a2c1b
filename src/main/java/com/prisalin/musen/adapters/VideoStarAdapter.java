package com.prisalin.musen.adapters;

import android.content.Context;

import com.prisalin.musen.beans.RecUser;

import java.util.List;

/**
 * The critic, video author and company of a video. A tap opens UserActivity; the follow button
 * reports each user's own type as from.
 */
public class VideoStarAdapter extends DiscoverLvAdapter {

    public VideoStarAdapter(Context context, List<RecUser> list, int type) {
        super(context, list, type);
    }

    public interface OnFollowLisenter extends DiscoverLvAdapter.OnFollowLisenter {
    }
}
