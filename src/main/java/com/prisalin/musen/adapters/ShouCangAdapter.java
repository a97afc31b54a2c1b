/*
 * Shows collected items as video cells. Each entry's VideoDetaBean is unwrapped, and its fields
 * are passed to MovieListAdapter.bindVideo, which also sets the tap.
 */
package com.prisalin.musen.adapters;

import android.content.Context;

import com.prisalin.musen.R;
import com.prisalin.musen.base.adapter.CommonAdapter;
import com.prisalin.musen.base.adapter.CommonViewHolder;
import com.prisalin.musen.beans.ShouCangBean;
import com.prisalin.musen.beans.VideoDetaBean;

import java.util.List;

/**
 * The user's collected videos (ShouCangBean.obj) as video cells; a tap opens VideoActivity.
 */
public class ShouCangAdapter extends CommonAdapter<ShouCangBean> {

    public ShouCangAdapter(Context mContext, List<ShouCangBean> datas) {
        super(mContext, datas, R.layout.item_video_cell);
    }

    @Override
    public void convert(CommonViewHolder holder, ShouCangBean itemData) {
        // Each collection entry wraps one video; obj must be non-null, because its getters are
        // called directly.
        VideoDetaBean video = itemData.getObj();
        MovieListAdapter.bindVideo(holder, video.getCvid01Cover(), video.getCvid01Title(),
                video.getCvid01VideoDuration(), video.getCvid01Uuid(), video.getCvid01Labels());
    }
}
