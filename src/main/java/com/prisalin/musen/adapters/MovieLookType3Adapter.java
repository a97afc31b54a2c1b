/*
 * Shows topic categories as a cover and title above a grid of their videos; a new MovieListAdapter
 * drives the grid on each bind.
 */
package com.prisalin.musen.adapters;

import android.content.Context;
import android.widget.GridView;

import com.prisalin.musen.R;
import com.prisalin.musen.base.adapter.CommonAdapter;
import com.prisalin.musen.base.adapter.CommonViewHolder;
import com.prisalin.musen.beans.TopCate;

import java.util.List;

/**
 * MovieLook recommended topic categories: cover, name and a grid of their videos (a tap opens
 * VideoActivity through MovieListAdapter).
 */
public class MovieLookType3Adapter extends CommonAdapter<TopCate> {

    public MovieLookType3Adapter(Context mContext, List<TopCate> datas) {
        super(mContext, datas, R.layout.item_topic_cate);
    }

    @Override
    public void convert(CommonViewHolder holder, TopCate itemData) {
        holder.setImageByUrl(R.id.iv_cover, itemData.getCvid04Cover(), R.drawable.mrt);
        holder.setText(R.id.tv_title, itemData.getCvid04Name());
        GridView grid = holder.getView(R.id.gv_grid);
        // Reusing MovieListAdapter gives the nested cells the same layout and tap behavior;
        // item_topic_cate must contain gv_grid.
        grid.setAdapter(new MovieListAdapter(mContext, itemData.getVideoList()));
    }
}
