package com.prisalin.musen.adapters;

import android.content.Context;

import com.prisalin.musen.R;
import com.prisalin.musen.base.adapter.CommonAdapter;
import com.prisalin.musen.base.adapter.CommonViewHolder;
import com.prisalin.musen.beans.StartVideoTag;

import java.util.List;

/**
 * A star's video tags as chips; UserActivity handles the taps and reads getItem as the tag.
 */
public class UserVideoTagAdapter extends CommonAdapter<StartVideoTag> {

    public UserVideoTagAdapter(Context mContext, List<StartVideoTag> datas) {
        super(mContext, datas, R.layout.item_video_tag);
    }

    @Override
    public void convert(CommonViewHolder holder, StartVideoTag itemData) {
        holder.setText(R.id.tv_tag, itemData.getCvtName());
    }
}
