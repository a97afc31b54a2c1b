/*
 * Binds a list of TopBottom.Tvid04TopicCategory entries into square grid cells, each one third of
 * the screen width, with the cover loaded through GlideUtils and the name shown as text. getView
 * inflates item_slide_grid only for a null convertView, fills the ViewHolder through xUtils
 * injection and keeps it as the view's tag for recycling. Tapping a cell opens MoviceListActivity
 * with the category uuid under "id", the fixed value "type_1" under "type" and the name under
 * "name".
 */
package com.prisalin.musen.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalin.musen.R;
import com.prisalin.musen.activities.MoviceListActivity;
import com.prisalin.musen.beans.TopBottom;
import com.prisalin.musen.utils.GlideUtils;
import com.prisalin.musen.utils.ScreenUtils;
import com.prisalin.musen.views.SquareLayout;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

class MovieLookType2ChildAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference as passed in, with no null check, so getCount throws if the caller passes
     * null.
     */
    private List<TopBottom.Tvid04TopicCategory> mList;

    public MovieLookType2ChildAdapter(Context context, List<TopBottom.Tvid04TopicCategory> tvid04TopicCategory) {
        this.context = context;
        mList = tvid04TopicCategory;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_slide_grid, parent, false);
            x.view().inject(holder, convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Resets the square's size on every bind. On a 720 px wide screen each side is 720 / 3 =
        // 240 px.
        holder.sql.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context) / 3, ScreenUtils.getScreenWidth(context) / 3));

        GlideUtils.show(context, mList.get(position).getCvid04Cover(), holder.ivPicture, R.drawable.category_ji);
        holder.tvContent.setText(mList.get(position).getCvid04Name());
        // The listener is replaced on each bind, so position always refers to the entry the cell
        // currently displays.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MoviceListActivity.class);
                intent.putExtra("id", mList.get(position).getCvid04Uuid());
                // The receiving activity gets this fixed type tag alongside the id, which lets it
                // tell this entry point apart from other callers that set a different value.
                intent.putExtra("type", "type_1");
                intent.putExtra("name", mList.get(position).getCvid04Name());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @ViewInject(R.id.ivPicture)
        private ImageView ivPicture;
        @ViewInject(R.id.tvContent)
        private TextView tvContent;
        @ViewInject(R.id.ll)
        private LinearLayout ll;
        @ViewInject(R.id.sql)
        private SquareLayout sql;
    }
}
