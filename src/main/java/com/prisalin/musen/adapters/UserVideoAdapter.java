/*
 * Renders a user's videos in item_video_cell rows through CommonAdapter. convert hands each bean's
 * cvid01 cover, title, duration, uuid and labels to MovieListAdapter.bindVideo, which fills the
 * cell.
 */
package com.prisalin.musen.adapters;

import android.content.Context;

import com.prisalin.musen.R;
import com.prisalin.musen.base.adapter.CommonAdapter;
import com.prisalin.musen.base.adapter.CommonViewHolder;
import com.prisalin.musen.beans.UserVideoDetail;

import java.util.List;

/**
 * A user's videos (snake_case beans) as video cells; a tap opens VideoActivity.
 */
public class UserVideoAdapter extends CommonAdapter<UserVideoDetail> {

    public UserVideoAdapter(Context mContext, List<UserVideoDetail> datas) {
        super(mContext, datas, R.layout.item_video_cell);
    }

    @Override
    public void convert(CommonViewHolder holder, UserVideoDetail itemData) {
        // Arguments go in bindVideo's order: cover, title, duration, uuid, labels.
        MovieListAdapter.bindVideo(holder, itemData.getCvid01_cover(), itemData.getCvid01_title(),
                itemData.getCvid01_video_duration(), itemData.getCvid01_uuid(), itemData.getCvid01_labels());
    }
}
