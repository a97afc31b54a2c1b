/*
 * Binds one video entry: title, category, duration and cover image. Tapping the row opens
 * VideoActivity with the video's uuid and labels.
 */
package com.prisalin.musen.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prisalin.musen.R;
import com.prisalin.musen.activities.VideoActivity;
import com.prisalin.musen.base.adapter.CommonAdapter;
import com.prisalin.musen.base.adapter.CommonViewHolder;
import com.prisalin.musen.beans.HomeListBean;

import java.util.List;

public class CategoryChildListItemAdapter extends CommonAdapter<HomeListBean.RowsBean.ListBean> {
    private Context mContext;

    public CategoryChildListItemAdapter(Context mContext, int mItemLayoutId) {
        super(mContext, mItemLayoutId);
        this.mContext=mContext;
    }

    public CategoryChildListItemAdapter(Context mContext, List<HomeListBean.RowsBean.ListBean> datas, int layoutId) {
        super(mContext, datas, layoutId);
        this.mContext=mContext;
    }

    @Override
    public void convert(CommonViewHolder holder, final HomeListBean.RowsBean.ListBean itemData) {
        holder.setText(R.id.tv_video_name, itemData.getCvid01_title());
        holder.setText(R.id.tv_type, itemData.getCvid02_category());
        holder.setText(R.id.tv_time, itemData.getCvid01_video_duration());
        // R.drawable.mrt is passed alongside the cover URL for the image view.
        holder.setImageByUrl(R.id.iv_video_pic, itemData.getCvid01_cover(), R.drawable.mrt);
        // The listener is replaced on every bind, so a recycled row opens the video it currently
        // shows.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VideoActivity.class);
                // VideoActivity receives the uuid and labels under these exact key strings,
                // including the mixed-case "key_video_Labels".
                intent.putExtra("key_video_id",itemData.getCvid01_uuid());
                intent.putExtra("key_video_Labels",itemData.getCvid01_labels());
                mContext.startActivity(intent);

            }
        });
    }
}
