/*
 * Builds list rows that each show a title from HuaTiInfoBean.RowsBean above a horizontal strip of
 * twenty cards built in code. getView inflates item_slide_info with an xUtils-injected ViewHolder.
 * initScrollViewItem then clears the row's lin_parentView and adds the cards, and the title is set
 * last from the bean's name. Each card's image, name, time and two tag labels are literals written
 * in initScrollViewItem and do not come from the bean. A tap on a card shows a short toast with
 * the card's index.
 */
package com.prisalin.musen.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalin.musen.R;
import com.prisalin.musen.beans.HuaTiInfoBean;
import com.prisalin.musen.utils.ScreenUtils;
import com.prisalin.musen.utils.ToastUtil;
import com.prisalin.musen.views.HorizontalListView;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SlideInfoAdapter extends BaseAdapter {
    private Context context;
    private List<HuaTiInfoBean.RowsBean> list;

    public SlideInfoAdapter(Context context, List<HuaTiInfoBean.RowsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0, so the list view requests no rows in either
        // case.
        return (list != null && list.size() != 0) ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shared by every row. Each call to initScrollViewItem replaces it with a fresh array of
     * twenty cards, so after binding it holds only the cards of the most recently bound row.
     */
    private LinearLayout[] lins;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_slide_info, parent, false);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // The strip is rebuilt from scratch on every bind, including recycled views, so a row
        // never keeps the cards from its earlier position.
        initScrollViewItem(holder, position);

        HuaTiInfoBean.RowsBean bean = list.get(position);
        holder.tvinfotitle.setText(bean.getName());
        return convertView;
    }

    private void initScrollViewItem(ViewHolder holder, int position) {
        // Clearing must come first because the loop below only appends. Without it, a recycled row
        // would gain twenty more cards each time it is bound.
        holder.parentView.removeAllViews();
        int width = ScreenUtils.getScreenWidth(context);
        lins = new LinearLayout[20];
        for (int i = 0; i < lins.length; i++) {
            LinearLayout rootView = new LinearLayout(context);
            // Each card is two fifths of the screen width. That gives 1080 * 2 / 5 = 432 px on a
            // 1080 px screen and 288 px on a 720 px screen.
            rootView.setLayoutParams(new AbsListView.LayoutParams(width * 2 / 5, AbsListView.LayoutParams.WRAP_CONTENT));
            rootView.setOrientation(LinearLayout.VERTICAL);
            rootView.setGravity(Gravity.CENTER_VERTICAL);
            // Both the tag and the id hold the card index 0 to 19. Every row numbers its cards
            // from 0, so these ids repeat from row to row.
            rootView.setTag(i);
            rootView.setId(i);
            rootView.setPadding(8, 0, 8, 17);
            ImageView img = new ImageView(context);
            // Image height scales with screen width in the ratio 248 to 1080. That gives 248 px on
            // a 1080 px screen, and 720 * 248 / 1080 = 165 px on a 720 px screen after integer
            // truncation.
            img.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 248 / 1080));
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setImageResource(R.drawable.mrt);
            rootView.addView(img);
            final TextView name = new TextView(context);
            name.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
            name.setTextSize(14);
            name.setTextColor(Color.parseColor("#555555"));
            name.setPadding(0, 8, 0, 0);
            name.setText("叫你吃法国大餐");
            // Fake bold thickens the stroke through the Paint rather than switching to a bold
            // typeface.
            name.getPaint().setFakeBoldText(true);//黑体
            // Single line with an end ellipsis stops a long name from wrapping and making one card
            // taller than its neighbours.
            name.setSingleLine(true);
            name.setEllipsize(TextUtils.TruncateAt.END);
            rootView.addView(name);

            // A horizontal sub-row under the name holds the time text followed by two tag labels,
            // each drawn on shape_type_bg.
            LinearLayout timeView = new LinearLayout(context);
            timeView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
            timeView.setOrientation(LinearLayout.HORIZONTAL);
            timeView.setGravity(Gravity.CENTER_VERTICAL);
            timeView.setPadding(0, 7, 0, 0);
            final TextView time = new TextView(context);
            time.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
            time.setTextSize(12);
            time.setTextColor(Color.parseColor("#333333"));
            time.setText("17:11:42");
            time.setPadding(0, 0, 8, 0);
            timeView.addView(time);
            final TextView typeView = new TextView(context);
            typeView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
            typeView.setTextSize(12);
            typeView.setBackgroundResource(R.drawable.shape_type_bg);
            typeView.setPadding(5, 0, 5, 0);
            typeView.setTextColor(Color.parseColor("#333333"));
            typeView.setText("旅行");
            timeView.addView(typeView);
            final TextView typeView1 = new TextView(context);
            typeView1.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
            typeView1.setTextSize(12);
            typeView1.setBackgroundResource(R.drawable.shape_type_bg);
            typeView1.setPadding(5, 0, 5, 0);
            typeView1.setVisibility(View.VISIBLE);
            typeView1.setTextColor(Color.parseColor("#333333"));
            typeView1.setText("吃货");
            timeView.addView(typeView1);
            lins[i] = rootView;
            rootView.addView(timeView);
            holder.parentView.addView(rootView);
        }

        // Listeners are attached in a second pass, after the array is full. k copies the loop
        // index, so each click reports its own card position in the toast.
        for (int i = 0; i < lins.length; i++) {
            final int k = i;
            lins[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.showShort(context, "点击了" + k);
                }
            });
        }
    }

    private class ViewHolder {
        @ViewInject(R.id.HorizontalListView)
        private HorizontalListView listView;
        @ViewInject(R.id.tv_info_title)
        private TextView tvinfotitle;
        @ViewInject(R.id.lin_parentView)
        private LinearLayout parentView;
    }
}
