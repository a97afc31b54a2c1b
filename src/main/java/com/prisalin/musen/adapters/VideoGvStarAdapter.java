package com.prisalin.musen.adapters;

import android.content.Context;

import com.prisalin.musen.beans.RecUser;

import java.util.List;

/**
 * The stars of a video: MovieUserAdapter's avatars. A tap opens UserActivity.
 */
public class VideoGvStarAdapter extends MovieUserAdapter {

    public VideoGvStarAdapter(Context context, List<RecUser> list) {
        super(context, list);
    }
}
