/*
 * Lists collected articles over a ShouCangGoods list passed in by the caller. Each row is built by
 * FansActivityAdapter.getRow from the item's getObj() payload, with convertView passed through to
 * it.
 */
package com.prisalin.musen.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prisalin.musen.beans.ShouCangGoods;

import java.util.List;

/**
 * The user's collected fan activities (articles); rows and taps as FansActivityAdapter.
 */
public class WenZhangAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, not copied, so the caller's later edits to this list show after
     * notifyDataSetChanged.
     */
    private List<ShouCangGoods> mList;

    public WenZhangAdapter(Context context, List<ShouCangGoods> list) {
        mContext = context;
        mList = list;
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
        // The position serves as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return FansActivityAdapter.getRow(mContext, convertView, parent, mList.get(position).getObj());
    }
}
