/*
 * Lists DownloadVideoModel entries using the same view ids as the video rows: file name, category,
 * getShichang and file image. No click handling is attached.
 */
package com.prisalin.musen.adapters;

import android.content.Context;

import com.prisalin.musen.R;
import com.prisalin.musen.base.adapter.CommonAdapter;
import com.prisalin.musen.base.adapter.CommonViewHolder;
import com.prisalin.musen.model.DownloadVideoModel;

import java.util.List;

public class HuanCunAdapter extends CommonAdapter<DownloadVideoModel> {

    public HuanCunAdapter(Context mContext, int mItemLayoutId) {
        super(mContext, mItemLayoutId);
    }

    public HuanCunAdapter(Context mContext, List<DownloadVideoModel> datas, int layoutId) {
        super(mContext, datas, layoutId);
    }


    @Override
    public void convert(CommonViewHolder holder, DownloadVideoModel itemData) {
        holder.setText(R.id.tv_video_name, itemData.getFileName());
        holder.setText(R.id.tv_type, itemData.getCategory());
        // tv_time is filled from getShichang, in the same slot the other video adapters use for
        // duration.
        holder.setText(R.id.tv_time, itemData.getShichang());
        holder.setImageByUrl(R.id.iv_video_pic, itemData.getFileImage(), R.drawable.mrt);
    }
}
