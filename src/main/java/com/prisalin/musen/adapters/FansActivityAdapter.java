/*
 * Lists fan activities from the caller's list. getView hands each row to the static getRow, which
 * inflates or reuses an item_fansact_row and caches its views in a ViewHolder stored as the row's
 * tag. getRow then fills the picture, title and view count and sets the tap. Because getRow is
 * static, another adapter can build identical rows.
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
import com.prisalin.musen.activities.GoodsDetailActivity;
import com.prisalin.musen.beans.FansActDetail;
import com.prisalin.musen.utils.GlideUtils;

import java.util.List;

/**
 * Rows of fan activities; a tap opens GoodsDetailActivity with "id" = faUuid.
 */
public class FansActivityAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list is stored as is; changes to it appear after notifyDataSetChanged.
     */
    private List<FansActDetail> mList;

    public FansActivityAdapter(Context context, List<FansActDetail> list) {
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
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getRow(mContext, convertView, parent, mList.get(position));
    }

    /** Binds one item_fansact_row to item; also used by WenZhangAdapter. */
    static View getRow(Context context, View convertView, ViewGroup parent, final FansActDetail item) {
        ViewHolder holder;
        // Only a freshly inflated row gets a ViewHolder. A recycled convertView must have come
        // from this method, or the tag cast fails.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fansact_row, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GlideUtils.show(context, item.getFaBackimage(), holder.ivPicture, R.drawable.mrt);
        holder.tvTitle.setText(item.getFaTitle());
        // The count is appended as it is; for example, 37 becomes "浏览 37".
        holder.tvInfo.setText("浏览 " + item.getFaBrowsenumber());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taking the context from the clicked view lets this static method work without an
                // adapter instance.
                Context c = v.getContext();
                c.startActivity(new Intent(c, GoodsDetailActivity.class).putExtra("id", item.getFaUuid()));
            }
        });
        return convertView;
    }

    /**
     * Holds the three child views so that each bind skips findViewById.
     */
    static class ViewHolder {
        ImageView ivPicture;
        TextView tvTitle;
        TextView tvInfo;

        ViewHolder(View view) {
            ivPicture = (ImageView) view.findViewById(R.id.ivPicture);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvInfo = (TextView) view.findViewById(R.id.tvInfo);
        }
    }
}
