/*
 * The holder is created with its row, stored as the row's tag, and found again through that tag
 * when the list hands back a recycled view. get also sets mPosition to the row now being shown.
 * getView looks each child id up once per holder in a SparseArray, and setText and setImageByUrl
 * build on it, returning this for chaining.
 */
package com.prisalin.musen.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.musen.utils.GlideUtils;

/**
 * Holds one row view of a CommonAdapter, caches its child views and knows the row's position.
 */
public class CommonViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;
    private final View mConvertView;
    private int mPosition;

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
        mContext = context;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /** Reuses the holder of convertView, or inflates a new row. */
    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        CommonViewHolder holder = convertView == null
                ? new CommonViewHolder(context, parent, layoutId) : (CommonViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A missing id is stored as null as well, so the next lookup finds null and calls
            // findViewById again.
            mViews.put(viewId, view);
        }
        // The cast is unchecked: if the caller's target type does not match the view, a
        // ClassCastException is thrown where the result is assigned.
        return (V) view;
    }

    public CommonViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public CommonViewHolder setImageByUrl(int viewId, String url, int defaultRes) {
        ImageView view = getView(viewId);
        GlideUtils.show(mContext, url, view, defaultRes);
        return this;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }
}
