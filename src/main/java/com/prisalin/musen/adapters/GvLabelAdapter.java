/*
 * Shows one Hotpic label per cell: its icon with rounded corners and its name under tvTag.
 */
package com.prisalin.musen.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prisalin.musen.R;
import com.prisalin.musen.base.adapter.CommonAdapter;
import com.prisalin.musen.base.adapter.CommonViewHolder;
import com.prisalin.musen.beans.Hotpic;
import com.prisalin.musen.utils.GlideUtils;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class GvLabelAdapter  extends CommonAdapter<Hotpic> {
    private Context mContext;
    private TagAdapter tagAdapter;
    public GvLabelAdapter(Context mContext, int mItemLayoutId) {
        super(mContext, mItemLayoutId);
        this.mContext=mContext;
    }

    public GvLabelAdapter(Context mContext, List<Hotpic> datas, int layoutId) {
        super(mContext, datas, layoutId);
        this.mContext=mContext;
    }


    @Override
    public void convert(CommonViewHolder holder, Hotpic itemData) {

        RelativeLayout relativeLayout = holder.getView(R.id.rl);
        ImageView imageView= holder.getView(R.id.ivPicture);
        // Loads the icon with an 8 corner radius; R.drawable.mrt is passed as the drawable for the
        // image.
        GlideUtils.showRadius(mContext,8,imageView,itemData.getCvid08Icon(),R.drawable.mrt);
        holder.setText(R.id.tvTag,itemData.getCvid08Name());
    }
}
