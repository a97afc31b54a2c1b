/*
 * Shows fan-activity tags as chips, one of them marked selected. setSelected stores the position
 * and triggers a redraw. getView sets each chip's selected state by comparing its position with
 * the stored one.
 */
package com.prisalin.musen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prisalin.musen.R;
import com.prisalin.musen.beans.FansActTag;

import java.util.List;

/**
 * Fan activity tag chips; the chip at the selected position shows the selected state.
 */
public class MovieTagAdapter extends BaseAdapter {
    private Context mContext;
    private List<FansActTag> mList;
    /**
     * Defaults to 0, so the first chip is selected until setSelected is called; a position outside
     * the list marks no chip.
     */
    private int selected;

    public MovieTagAdapter(Context context, List<FansActTag> list) {
        mContext = context;
        mList = list;
    }

    public void setSelected(int position) {
        selected = position;
        // A redraw is needed because selection is applied only in getView.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fansact_tag, parent, false);
        }
        TextView tvTag = (TextView) convertView.findViewById(R.id.tvTag);
        tvTag.setText(mList.get(position).getFatTitle());
        // Set on every bind, true or false, so a reused chip does not keep its old selected state.
        tvTag.setSelected(position == selected);
        return convertView;
    }
}
