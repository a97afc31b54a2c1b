/*
 * Shows videos as cells with a cover, title and duration. convert passes the item's fields to the
 * static bindVideo, which fills the cell and sets a tap that calls openVideo. openVideo starts
 * VideoActivity with the id and labels. Both helpers are static so other adapters using
 * item_video_cell can share them.
 */
package com.prisalin.musen.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prisalin.musen.R;
import com.prisalin.musen.activities.VideoActivity;
import com.prisalin.musen.base.adapter.CommonAdapter;
import com.prisalin.musen.base.adapter.CommonViewHolder;
import com.prisalin.musen.beans.VideoDetaBean;

import java.util.List;

/**
 * Video cells (cover, title, duration); a tap opens VideoActivity. openVideo serves the other
 * video adapters too.
 */
public class MovieListAdapter extends CommonAdapter<VideoDetaBean> {

    public MovieListAdapter(Context mContext, List<VideoDetaBean> datas) {
        super(mContext, datas, R.layout.item_video_cell);
    }

    @Override
    public void convert(CommonViewHolder holder, final VideoDetaBean itemData) {
        bindVideo(holder, itemData.getCvid01Cover(), itemData.getCvid01Title(), itemData.getCvid01VideoDuration(),
                itemData.getCvid01Uuid(), itemData.getCvid01Labels());
    }

    /**
     * Needs a holder whose view has iv_video_pic, tv_video_name and tv_time. The listener is
     * replaced on each call, so a recycled cell opens its new video.
     */
    static void bindVideo(CommonViewHolder holder, String cover, String title, String duration,
                          final String id, final String labels) {
        holder.setImageByUrl(R.id.iv_video_pic, cover, R.drawable.mrt);
        holder.setText(R.id.tv_video_name, title);
        holder.setText(R.id.tv_time, duration);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context comes from the clicked view, so the listener needs no adapter or
                // stored context.
                openVideo(v.getContext(), id, labels);
            }
        });
    }

    /**
     * Using VideoActivity's own key constants keeps the sender and the receiver in step.
     */
    static void openVideo(Context context, String id, String labels) {
        context.startActivity(new Intent(context, VideoActivity.class)
                .putExtra(VideoActivity.KEY_VIDEO_ID, id)
                .putExtra(VideoActivity.KEY_VIDEO_LABELS, labels));
    }
}
