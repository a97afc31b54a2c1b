/*
 * Binds each video entry of a row into a grid cell that shows the cover image, title, duration and
 * a TagFlowLayout of its label strings. Images and text are set through the CommonViewHolder
 * helpers. The labels get a new TagAdapter on every bind, which inflates item_slide_labels for
 * each string. Tapping a cell starts VideoActivity with the video's uuid and labels as extras.
 */
package com.prisalin.musen.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.prisalin.musen.R;
import com.prisalin.musen.activities.VideoActivity;
import com.prisalin.musen.base.adapter.CommonAdapter;
import com.prisalin.musen.base.adapter.CommonViewHolder;
import com.prisalin.musen.beans.HuaTiInfoBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SlideInfoListItemAdapter extends CommonAdapter<HuaTiInfoBean.RowsBean.ListBean> {
    private Context mContext;
    /**
     * Overwritten by every addLabels call, so it refers only to the labels of the most recently
     * bound cell.
     */
    private TagAdapter tagAdapter;

    public SlideInfoListItemAdapter(Context mContext, int mItemLayoutId) {
        super(mContext, mItemLayoutId);
        this.mContext = mContext;

    }

    public SlideInfoListItemAdapter(Context mContext, List<HuaTiInfoBean.RowsBean.ListBean> datas, int layoutId) {
        super(mContext, datas, layoutId);
        this.mContext = mContext;
    }

    @Override
    public void convert(CommonViewHolder holder, final HuaTiInfoBean.RowsBean.ListBean itemData) {

        // mrt is the fallback drawable the holder is given for the cover.
        holder.setImageByUrl(R.id.iv_pic, itemData.getCvid01_cover(), R.drawable.mrt);
        holder.setText(R.id.tv_video_name, itemData.getCvid01_title());

        holder.setText(R.id.tv_time, itemData.getCvid01_video_duration());
        TagFlowLayout tagFlowLayout = holder.getView(R.id.tf_biaoqian);
        addLabels(tagFlowLayout, itemData.getLabel());

        // The listener is replaced on each bind. itemData is final, so the click uses the entry
        // bound to this cell at that moment.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VideoActivity.class);
                intent.putExtra("key_video_id", itemData.getCvid01_uuid());
                intent.putExtra("key_video_Labels", itemData.getCvid01_labels());

                mContext.startActivity(intent);

            }
        });
    }

    /**
     * Each call sets a new TagAdapter over the given list, so a recycled cell's earlier labels are
     * replaced rather than added to.
     */
    private void addLabels(final TagFlowLayout tf_flowLayout, List<String> list) {
        tf_flowLayout.setAdapter(tagAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String bean) {
                // Inflated with attachToRoot false, so the flow layout's params apply while the
                // TagFlowLayout adds the view itself.
                TextView tv = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.item_slide_labels, tf_flowLayout, false);
                tv.setText(bean);
                return tv;
            }
        });

        tf_flowLayout.getSelectedList();
    }

}
