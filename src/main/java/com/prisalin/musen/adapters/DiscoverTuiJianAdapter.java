/*
 * Shows videos as cells by passing each item's cover, title, duration, uuid and labels to
 * MovieListAdapter.bindVideo, which also sets the tap.
 */
package com.prisalin.musen.adapters;

import android.content.Context;

import com.prisalin.musen.R;
import com.prisalin.musen.base.adapter.CommonAdapter;
import com.prisalin.musen.base.adapter.CommonViewHolder;
import com.prisalin.musen.beans.VideoDetaBean;

import java.util.List;

/**
 * Videos of a hot topic or film list as rows; a tap opens VideoActivity.
 */
public class DiscoverTuiJianAdapter extends CommonAdapter<VideoDetaBean> {

    public DiscoverTuiJianAdapter(Context mContext, List<VideoDetaBean> datas) {
        super(mContext, datas, R.layout.item_video_cell);
    }

    @Override
    public void convert(CommonViewHolder holder, VideoDetaBean itemData) {
        // Sharing bindVideo keeps these cells and their taps the same as MovieListAdapter's.
        // item_video_cell must contain the ids that bindVideo fills.
        MovieListAdapter.bindVideo(holder, itemData.getCvid01Cover(), itemData.getCvid01Title(),
                itemData.getCvid01VideoDuration(), itemData.getCvid01Uuid(), itemData.getCvid01Labels());
    }
}
