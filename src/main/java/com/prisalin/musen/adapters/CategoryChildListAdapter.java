/*
 * Each row is a nested ListView filled with the row's own sub-list of videos through a
 * CategoryChildListItemAdapter using the item_my_view layout.
 */
package com.prisalin.musen.adapters;

import android.content.Context;
import android.widget.ListView;

import com.prisalin.musen.R;
import com.prisalin.musen.base.adapter.CommonAdapter;
import com.prisalin.musen.base.adapter.CommonViewHolder;
import com.prisalin.musen.beans.HomeListBean;

import java.util.List;

public class CategoryChildListAdapter extends CommonAdapter<HomeListBean.RowsBean> {
    private Context mContext;

    public CategoryChildListAdapter(Context mContext, int mItemLayoutId) {
        super(mContext, mItemLayoutId);
        this.mContext=mContext;

    }

    public CategoryChildListAdapter(Context mContext, List<HomeListBean.RowsBean> datas, int layoutId) {
        super(mContext, datas, layoutId);
        this.mContext=mContext;

    }

    @Override
    public void convert(final CommonViewHolder holder, HomeListBean.RowsBean itemData) {
        ListView listView=holder.getView(R.id.listView);
        // A new inner adapter is made on every bind, so a recycled row never keeps the previous
        // row's videos.
        CategoryChildListItemAdapter adapter=new CategoryChildListItemAdapter(mContext,R.layout.item_my_view);
        listView.setAdapter(adapter);
        adapter.addDatas(itemData.getList());

    }

}
