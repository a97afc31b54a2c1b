/*
 * Shows topic groups, each a title over a grid. convert sets the group name and gives the grid a
 * new MovieLookType1ChildAdapter over the group's topics. It also shows a more link that starts
 * SlideActivity, the same for every group.
 */
package com.prisalin.musen.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.prisalin.musen.R;
import com.prisalin.musen.activities.SlideActivity;
import com.prisalin.musen.base.adapter.CommonAdapter;
import com.prisalin.musen.base.adapter.CommonViewHolder;
import com.prisalin.musen.beans.TopFir;

import java.util.List;

/**
 * MovieLook topic groups: a title with a "更多" link to SlideActivity (all topics) and a grid of
 * the group's topics.
 */
public class MovieLookType1Adapter extends CommonAdapter<TopFir> {

    public MovieLookType1Adapter(Context mContext, List<TopFir> datas) {
        super(mContext, datas, R.layout.item_group_grid);
    }

    @Override
    public void convert(CommonViewHolder holder, TopFir itemData) {
        holder.setText(R.id.tv_title, itemData.getCvid06Name());
        GridView grid = holder.getView(R.id.gv_grid);
        // A new child adapter is made on each convert, so a reused row never keeps the previous
        // group's topics.
        grid.setAdapter(new MovieLookType1ChildAdapter(mContext, itemData.getTvid03Topic()));
        View more = holder.getView(R.id.tv_more);
        // Set visible on every bind; MovieLookType2Adapter uses the same layout and never touches
        // tv_more.
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extra, so which group was tapped does not change what
                // opens.
                mContext.startActivity(new Intent(mContext, SlideActivity.class));
            }
        });
    }
}
