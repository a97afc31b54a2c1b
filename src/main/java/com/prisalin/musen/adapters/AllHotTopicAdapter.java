/*
 * Lists hot topics as rounded icons with names in the shared icon-and-name layout. convert binds
 * each item and installs a click listener. The listener starts DiscoverHotTopicActivity with the
 * topic's uuid, cover and name as extras.
 */
package com.prisalin.musen.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.prisalin.musen.R;
import com.prisalin.musen.activities.DiscoverHotTopicActivity;
import com.prisalin.musen.base.adapter.CommonAdapter;
import com.prisalin.musen.base.adapter.CommonViewHolder;
import com.prisalin.musen.beans.Hotpic;
import com.prisalin.musen.utils.GlideUtils;

import java.util.List;

/**
 * All hot topics (icon and name); a tap opens DiscoverHotTopicActivity as DiscoverFragment's tiles do.
 */
public class AllHotTopicAdapter extends CommonAdapter<Hotpic> {

    public AllHotTopicAdapter(Context mContext, List<Hotpic> datas) {
        super(mContext, datas, R.layout.item_icon_name);
    }

    @Override
    public void convert(CommonViewHolder holder, final Hotpic itemData) {
        ImageView icon = holder.getView(R.id.iv_icon);
        // Corner radius 8 is passed to GlideUtils.showRadius, with R.drawable.mrt given as the
        // fallback image.
        GlideUtils.showRadius(mContext, 8, icon, itemData.getCvid08Icon(), R.drawable.mrt);
        holder.setText(R.id.tv_name, itemData.getCvid08Name());
        // The listener is replaced on every convert, so a recycled row always opens the topic it
        // now shows, never the one it showed before.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keys "id", "pic" and "name" must match the ones DiscoverHotTopicActivity
                // reads.
                mContext.startActivity(new Intent(mContext, DiscoverHotTopicActivity.class)
                        .putExtra("id", itemData.getCvid08Uuid())
                        .putExtra("pic", itemData.getCvid08Cover())
                        .putExtra("name", itemData.getCvid08Name()));
            }
        });
    }
}
