/*
 * Lays out categories in repeating groups of three. An even row holds two tiles (left and right)
 * and an odd row holds one wide tile. getCount converts the number of items into rows, and getView
 * maps each row position back to list indexes. Tapping a tile opens CategoryChildActivity with
 * that category's name and uuid.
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
import com.prisalin.musen.activities.CategoryChildActivity;
import com.prisalin.musen.beans.CategoryListBean;
import com.prisalin.musen.utils.GlideUtils;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CategoryAdapter extends BaseAdapter{
    private Context context;
    private List<CategoryListBean>list;
    public CategoryAdapter(Context context, List<CategoryListBean> list){
        this.context=context;
        this.list = list;
    }


    @Override
    public int getCount() {
        // Each full group of three takes two rows, and a leftover of one or two items adds one
        // more even row. Example: 7 items gives 7/3*2+1 = 5 rows (items 0–1, 2, 3–4, 5, 6); 6
        // items gives 4 rows; 0 items gives 0 rows.
        return list.size()%3 == 0 ? list.size()/3*2 : list.size()/3*2+1;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        //偶数位置返回0 否则返回1
        return (position % 2 == 0)?0:1;
    }

    @Override
    public int getViewTypeCount() {
        //返回长度为2
        return 2;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        int type = getItemViewType(position);
        ViewHolder viewHolder=null;
        if (null == view){
            viewHolder = new ViewHolder();
            //判断type加载不同的布局
            if (type == 0){
                view = LayoutInflater.from(context).inflate(R.layout.item_category_two_view,viewGroup,false);
            }else {
                view = LayoutInflater.from(context).inflate(R.layout.item_category_one_view,viewGroup,false);
            }
            // One ViewHolder class serves both layouts; the type decides which of its fields are
            // read.
            x.view().inject(viewHolder,view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }

        if (type == 0){
                // Even row p shows list index p/2*3 on the left. Example: row 2 starts at index 3.
                GlideUtils.show(context,list.get(position/2*3).getCvid02Picture(),viewHolder.twoViewLeft, R.drawable.category_ji);
                viewHolder.leftText.setText(list.get(position/2*3).getCvid02Category());
                viewHolder.twoViewLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context,CategoryChildActivity.class);
                        intent.putExtra("titleName",list.get(position/2*3).getCvid02Category());
                        intent.putExtra("cvid02Uuid",list.get(position/2*3).getCvid02Uuid());
                        context.startActivity(intent);
                    }
                });
            // The right tile needs index p/2*3+1 to exist. For 7 items, row 4 has only index 6, so
            // the right tile is hidden. Visibility is set in both branches because a recycled view
            // may carry the other state.
            if (list.size() > (position / 2 * 3  + 1)) {
                viewHolder.twoViewRight.setVisibility(View.VISIBLE);
                GlideUtils.show(context, list.get(position / 2 * 3 + 1).getCvid02Picture(), viewHolder.twoViewRight, R.drawable.category_ji);
                viewHolder.rightText.setText(list.get(position / 2 * 3 + 1).getCvid02Category());
                viewHolder.twoViewRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CategoryChildActivity.class);
                        intent.putExtra("titleName", list.get(position / 2 * 3+ 1).getCvid02Category());
                        intent.putExtra("cvid02Uuid", list.get(position / 2 * 3+ 1).getCvid02Uuid());
                        context.startActivity(intent);
                    }
                });
            }else {
                viewHolder.twoViewRight.setVisibility(View.GONE);
            }

        }else {
            // Odd row p shows index (p+1)/2+p, which is the third item of its group. Example: row
            // 1 shows index 2 and row 3 shows index 5.
            GlideUtils.show(context,list.get((position+1)/2 + position).getCvid02Picture(),viewHolder.oneView,R.drawable.category_ou);
            viewHolder.oneText.setText(list.get((position+1)/2 + position).getCvid02Category());
            viewHolder.oneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,CategoryChildActivity.class);
                    intent.putExtra("titleName",list.get((position+1)/2 + position).getCvid02Category());
                    intent.putExtra("cvid02Uuid",list.get((position+1)/2 + position).getCvid02Uuid());
                    context.startActivity(intent);
                }
            });
        }

        return view;
    }
    private class ViewHolder{
        //左边图和文本
        @ViewInject(R.id.iv_leftView)
        private ImageView twoViewLeft;
        @ViewInject(R.id.tv_left)
        private TextView leftText;
        //右边图和文本
        @ViewInject(R.id.iv_rightView)
        private ImageView twoViewRight;
        @ViewInject(R.id.tv_right)
        private TextView rightText;
        //通栏图和文本
        @ViewInject(R.id.iv_oneView)
        private ImageView oneView;
        @ViewInject(R.id.tv_one)
        private TextView oneText;
    }
}
