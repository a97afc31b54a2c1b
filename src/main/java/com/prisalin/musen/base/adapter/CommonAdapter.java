/*
 * Keeps an item list that addDatas and replaceDatas fill, each ending with notifyDataSetChanged.
 * For each row, getView gets a reused or newly inflated CommonViewHolder for mItemLayoutId and
 * passes it with the item to convert.
 */
package com.prisalin.musen.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one item layout; subclasses fill each row in convert().
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    private List<T> mDatas;
    private final int mItemLayoutId;

    public CommonAdapter(Context context, int itemLayoutId) {
        this(context, null, itemLayoutId);
    }

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        mContext = context;
        // A null list becomes an empty ArrayList, so getCount and addDatas never see null.
        mDatas = datas != null ? datas : new ArrayList<T>();
        mItemLayoutId = itemLayoutId;
    }

    public abstract void convert(CommonViewHolder holder, T itemData);

    /** Appends the items (null adds nothing) and refreshes. */
    public void addDatas(List<T> datas) {
        if (datas != null) {
            // The constructor's list is held by reference, so appending here also changes the
            // caller's list.
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /** Shows these items instead (null empties the list) and refreshes. */
    public void replaceDatas(List<T> datas) {
        // A new list rather than clear(), so a list given to the constructor is left as it was.
        mDatas = new ArrayList<>();
        addDatas(datas);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = CommonViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }
}
