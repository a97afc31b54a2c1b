/*
 * Binds recommended videos from VideoDetaBean.RecommendsBean into list cells that show the cover,
 * title, formatted play count and share count. Tapping a cell opens VideoActivity for that video
 * and then finishes the current screen. For that reason the adapter must be built with a
 * VideoActivity as its Context, or the cast in the click handler throws ClassCastException.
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
import com.prisalin.musen.utils.CustomUtils;

import java.util.List;

public class VideotuijianAdapter extends CommonAdapter<VideoDetaBean.RecommendsBean> {
    public VideotuijianAdapter(Context mContext, int mItemLayoutId) {
        super(mContext, mItemLayoutId);
    }

    /**
     * Takes a raw List, so the element type is not checked here. Every element must be a
     * RecommendsBean, because convert receives each one as that type.
     */
    public VideotuijianAdapter(Context mContext, List datas, int layoutId) {
        super(mContext, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, final VideoDetaBean.RecommendsBean itemData) {
        holder.setImageByUrl(R.id.iv_video_pic, itemData.getCvid01Cover(), R.drawable.mrt);
        holder.setText(R.id.tv_video_name, itemData.getCvid01Title());
        // The play count is run through CustomUtils.formatCount before the suffix is appended.
        holder.setText(R.id.tv_play_number, CustomUtils.formatCount(itemData.getCvid01Plays()) + "次观看");
        holder.setText(R.id.download_num, itemData.getCvid01Shares());
        // The listener is replaced on each bind and captures this position's final itemData.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VideoActivity.class);
                intent.putExtra("key_video_id", itemData.getCvid01Uuid());
                intent.putExtra("key_video_Labels", itemData.getCvid01Labels());

                mContext.startActivity(intent);
                ((VideoActivity) mContext).finish();
            }
        });
    }
}
