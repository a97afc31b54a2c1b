/*
 * Shows topic-category groups, each its name over a grid; convert builds a fresh
 * MovieLookType2ChildAdapter for each group's categories.
 */
package com.prisalin.musen.adapters;

import android.content.Context;
import android.widget.GridView;

import com.prisalin.musen.R;
import com.prisalin.musen.base.adapter.CommonAdapter;
import com.prisalin.musen.base.adapter.CommonViewHolder;
import com.prisalin.musen.beans.TopBottom;

import java.util.List;

/**
 * MovieLook topic-category groups: a title and a grid of the group's topic categories.
 */
public class MovieLookType2Adapter extends CommonAdapter<TopBottom> {

    public MovieLookType2Adapter(Context mContext, List<TopBottom> datas) {
        super(mContext, datas, R.layout.item_group_grid);
    }

    @Override
    public void convert(CommonViewHolder holder, TopBottom itemData) {
        holder.setText(R.id.tv_title, itemData.getCvid06Name());
        GridView grid = holder.getView(R.id.gv_grid);
        // Replacing the grid's adapter on each bind keeps a recycled row from showing another
        // group's categories; tv_more is left untouched here.
        grid.setAdapter(new MovieLookType2ChildAdapter(mContext, itemData.getTvid04TopicCategory()));
    }
}
