/*
 * Adapter for a collection of MoviePianDan items. Each row shows the item's icon, center-cropped
 * with 8-radius corners, and its name. Tapping a row opens DiscoverHotTopicActivity with the
 * item's uuid, cover and name, plus a fixed from value of 99.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.prisalin.musen.R;
import com.prisalin.musen.activities.DiscoverHotTopicActivity;
import com.prisalin.musen.beans.MoviePianDan;
import com.prisalin.musen.utils.GlideRadius;
import com.prisalin.musen.views.SquareLayout;

import java.util.List;

public class AllPianDanAdapter extends BaseAdapter {
    private Context mContext;
    private List<MoviePianDan> mList;

    public AllPianDanAdapter(Context context, List<MoviePianDan> list) {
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
        // The position doubles as the id, so ids follow the list order rather than the items
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled row already carries its ViewHolder as the tag, so inflation and binding
        // happen only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_all_piandan, parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Final so the click listener captures this item; the listener is set again on every bind,
        // so a recycled row opens the item it now shows.
        final MoviePianDan item = mList.get(position);
        // dontAnimate stops the placeholder-to-image fade on recycled rows; R.drawable.mrt is
        // shown both while loading and on error.
        Glide.with(mContext)
                .load(item.getCvid07Icon()).dontAnimate().placeholder(R.drawable.mrt).error(R.drawable.mrt)
                .transform(new CenterCrop(mContext), new GlideRadius(mContext, 8))
                .into(holder.ivBg);

        holder.tvName.setText(item.getCvid07Name());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DiscoverHotTopicActivity.class);
                intent.putExtra("id", item.getCvid07Uuid());
                intent.putExtra("from", 99);
                intent.putExtra("pic", item.getCvid07Cover());
                intent.putExtra("name", item.getCvid07Name());
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivBg;
        @BindView(R.id.tvText)
        TextView tvName;
        @BindView(R.id.squareLayout)
        SquareLayout squareLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
