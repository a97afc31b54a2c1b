/*
 * Shows film lists as rounded icons with names, followed by one extra trailing cell. getCount adds
 * a slot past the list, and getItem returns null for that slot. getView treats null as the "全部"
 * cell, for both its text and its tap. Rows are inflated only when none is given for reuse.
 */
package com.prisalin.musen.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.musen.R;
import com.prisalin.musen.activities.AllPianDanActivity;
import com.prisalin.musen.activities.DiscoverHotTopicActivity;
import com.prisalin.musen.beans.MoviePianDan;
import com.prisalin.musen.utils.GlideUtils;

import java.util.List;

/**
 * The MovieLook film-list strip: a tap opens DiscoverHotTopicActivity as AllPianDanAdapter does;
 * a last "全部" cell (present when the list is not empty) opens AllPianDanActivity.
 */
public class MovieLookTagAdapter extends BaseAdapter {
    private Context mContext;
    private List<MoviePianDan> mList;

    public MovieLookTagAdapter(Context context, List<MoviePianDan> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // An empty list gives 0 rather than 1, so no lone "全部" cell appears. For example, 3 lists
        // give 4 cells: positions 0 to 2 are real and position 3 is the extra one.
        return mList.isEmpty() ? 0 : mList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Null marks the extra cell; getView relies on this rather than comparing positions
        // itself.
        return position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_icon_name, parent, false);
        }
        ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        final MoviePianDan item = (MoviePianDan) getItem(position);
        // For the extra cell, GlideUtils gets a null URL along with the R.drawable.mrt fallback.
        GlideUtils.showRadius(mContext, 8, ivIcon, item == null ? null : item.getCvid07Icon(), R.drawable.mrt);
        tvName.setText(item == null ? "全部" : item.getCvid07Name());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is final and captured on each bind, so a reused view always acts on the
                // cell it currently shows.
                if (item == null) {
                    mContext.startActivity(new Intent(mContext, AllPianDanActivity.class));
                    return;
                }
                Intent intent = new Intent(mContext, DiscoverHotTopicActivity.class);
                intent.putExtra("id", item.getCvid07Uuid());
                // Besides id, pic and name, this path adds "from" = 99, which AllHotTopicAdapter's
                // tiles do not send.
                intent.putExtra("from", 99);
                intent.putExtra("pic", item.getCvid07Cover());
                intent.putExtra("name", item.getCvid07Name());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }
}
