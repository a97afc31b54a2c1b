/*
 * Turns the home screen's category rows into icon-and-name cells. convert fills each cell and sets
 * a tap that starts HomeVideoTagActivity with the category's uuid under "id" and its name under
 * "name".
 */
package com.prisalin.musen.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prisalin.musen.R;
import com.prisalin.musen.activities.HomeVideoTagActivity;
import com.prisalin.musen.base.adapter.CommonAdapter;
import com.prisalin.musen.base.adapter.CommonViewHolder;
import com.prisalin.musen.beans.HomeTag;

import java.util.List;

/**
 * The Home tab's category strip; a tap opens HomeVideoTagActivity with the category's uuid and name.
 */
public class HomeCategoryAdapter extends CommonAdapter<HomeTag.ResobjBean.RowsBean> {

    public HomeCategoryAdapter(Context mContext, List<HomeTag.ResobjBean.RowsBean> datas) {
        super(mContext, datas, R.layout.item_icon_name);
    }

    @Override
    public void convert(CommonViewHolder holder, final HomeTag.ResobjBean.RowsBean itemData) {
        // setImageByUrl loads the picture URL into iv_icon, with R.drawable.mrt passed as the
        // fallback.
        holder.setImageByUrl(R.id.iv_icon, itemData.getCvid02Picture(), R.drawable.mrt);
        holder.setText(R.id.tv_name, itemData.getCvid02Category());
        // Set again on each convert, so a reused cell opens the category it now holds.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, HomeVideoTagActivity.class)
                        .putExtra("id", itemData.getCvid02Uuid())
                        .putExtra("name", itemData.getCvid02Category()));
            }
        });
    }
}
