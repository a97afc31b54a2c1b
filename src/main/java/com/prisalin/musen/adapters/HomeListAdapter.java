/*
 * Home feed grouped by date. Each row shows its datetime in the Georgia font and a nested ListView
 * of that row's videos, filled through HomeListItemAdapter. The date header is hidden on the first
 * row only.
 */
package com.prisalin.musen.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prisalin.musen.R;
import com.prisalin.musen.base.adapter.CommonAdapter;
import com.prisalin.musen.base.adapter.CommonViewHolder;
import com.prisalin.musen.beans.HomeListBean;

import java.util.List;

public class HomeListAdapter extends CommonAdapter<HomeListBean.RowsBean> {
    private Context mContext;

    public HomeListAdapter(Context mContext, int mItemLayoutId) {
        super(mContext, mItemLayoutId);
        this.mContext=mContext;
    }

    public HomeListAdapter(Context mContext, List<HomeListBean.RowsBean> datas, int layoutId) {
        super(mContext, datas, layoutId);
        this.mContext=mContext;
    }



    @Override
    public void convert(CommonViewHolder holder, HomeListBean.RowsBean itemData) {
        // The font is loaded from georgia.ttf in assets on every bind; createFromAsset fails with
        // an exception if that file is missing.
        Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(),"georgia.ttf");

       TextView tv_time=holder.getView(R.id.tv_time);
        tv_time.setTypeface(typeFace);
        // Both branches set the visibility explicitly, because a recycled view may arrive hidden
        // or shown. The first row still gets its date text even though it is hidden.
        if(holder.getPosition()==0){
            holder.getView(R.id.tv_time).setVisibility(View.GONE);
            holder.setText(R.id.tv_time,itemData.getDatetime());
            ListView listView=holder.getView(R.id.lv_item_listview);
            // A new inner adapter per bind keeps a recycled row from showing another date's
            // videos.
            HomeListItemAdapter adapter=new HomeListItemAdapter(mContext,R.layout.item_my_view);
            listView.setAdapter(adapter);
            adapter.addDatas(itemData.getList());
        }else{
            holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_time,itemData.getDatetime());
            ListView listView=holder.getView(R.id.lv_item_listview);
            HomeListItemAdapter adapter=new HomeListItemAdapter(mContext,R.layout.item_my_view);
            listView.setAdapter(adapter);
            adapter.addDatas(itemData.getList());

        }

    }
}
