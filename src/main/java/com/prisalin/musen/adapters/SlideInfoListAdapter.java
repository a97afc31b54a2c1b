/*
 * Binds each HuaTiInfoBean.RowsBean to a row that has a title and a GridView laid out as a single
 * horizontal line of video items. convert shows or hides the title depending on whether the row's
 * list is empty. It then sizes the grid through setHorizontalGridView and gives it a fresh
 * SlideInfoListItemAdapter filled with the row's list. The Context passed in must be an Activity,
 * because the screen density is read from its window manager.
 */
package com.prisalin.musen.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalin.musen.R;
import com.prisalin.musen.base.adapter.CommonAdapter;
import com.prisalin.musen.base.adapter.CommonViewHolder;
import com.prisalin.musen.beans.HuaTiInfoBean;

import java.util.List;

public class SlideInfoListAdapter extends CommonAdapter<HuaTiInfoBean.RowsBean> {
    private Context mContext;
    private int cWidth = 143;//定义GridView每个子项的宽度，单位dp
    private int hSpacing = 10;//定义GridView每个子项的水平间距，单位dp

    public SlideInfoListAdapter(Context mContext, int mItemLayoutId) {
        super(mContext, mItemLayoutId);
        this.mContext = mContext;
    }


    public SlideInfoListAdapter(Context mContext, List<HuaTiInfoBean.RowsBean> datas, int layoutId) {
        super(mContext, datas, layoutId);
        this.mContext = mContext;
    }

    @Override
    public void convert(CommonViewHolder holder, HuaTiInfoBean.RowsBean itemData) {

        TextView tvtitle = holder.getView(R.id.tv_info_title);
        GridView gridView = holder.getView(R.id.grid);

        // An empty item list hides the title; a row with items shows it again after recycling.
        if (itemData.getList().size() == 0) {
            tvtitle.setVisibility(View.GONE);
            tvtitle.setVisibility(View.GONE);
        } else {
            tvtitle.setVisibility(View.VISIBLE);
        }

        tvtitle.setText(itemData.getName());
        // Sizes the grid for exactly as many columns as the row has items, at 145 dp per column,
        // so all items sit side by side in one line.
        setHorizontalGridView(gridView, itemData.getList().size(), 145);
        // A new item adapter is created on every bind, so a recycled row never shows the items of
        // the row it displayed before.
        SlideInfoListItemAdapter adapter = new SlideInfoListItemAdapter(mContext, R.layout.item_slide_info_item);
        gridView.setAdapter(adapter);
        adapter.addDatas(itemData.getList());


    }

    /**
     * Converts dp to pixels using the display density and fixes the grid to a single row. For
     * example, 4 items at width 145 with density 2.0 make the grid 4 * 145 * 2.0 = 1160 px wide,
     * with each column 290 px. NO_STRETCH keeps the columns at that width instead of spreading
     * them over any spare space.
     */
    private void setHorizontalGridView(GridView view, int number, int width) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;                //屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        int gridviewWidth = (int) (number * (width) * density);        //GridView总宽度
        int itemWidth = (int) ((width) * density);                    //GridView子项宽度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        view.setColumnWidth(itemWidth);
        view.setStretchMode(GridView.NO_STRETCH);
        view.setNumColumns(number);
    }

}
