/*
 * Binds a list of TopFir.Tvid03Topic entries into square grid cells, each one third of the screen
 * width, with the cover loaded through GlideUtils and the name shown as text. getView inflates
 * item_slide_grid only when no recycled view is given. It then lets xUtils fill the ViewHolder
 * fields from their @ViewInject ids and stores the holder as the view's tag so later binds can
 * reuse it. Tapping a cell opens SlideInfoActivity, passing the topic's uuid under "htid" and its
 * name under "htbt".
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
import com.prisalin.musen.activities.SlideInfoActivity;
import com.prisalin.musen.beans.TopFir;
import com.prisalin.musen.utils.GlideUtils;
import com.prisalin.musen.utils.ScreenUtils;
import com.prisalin.musen.views.SquareLayout;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

class MovieLookType1ChildAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference as passed in. getCount reads its size on every call, so changes to the
     * caller's list show up on the next layout pass, and a null list throws on the first call.
     */
    private List<TopFir.Tvid03Topic> mList;

    public MovieLookType1ChildAdapter(Context context, List<TopFir.Tvid03Topic> tvid03Topic) {
        this.context = context;
        mList = tvid03Topic;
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
        // Runs on every bind, fresh or recycled. On a 1080 px wide screen both sides come to 1080
        // / 3 = 360 px. Integer division drops the remainder, so 1081 px also gives 360.
        holder.sql.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context) / 3, ScreenUtils.getScreenWidth(context) / 3));

        GlideUtils.show(context, mList.get(position).getCvid03Cover(), holder.ivPicture, R.drawable.category_ji);
        holder.tvContent.setText(mList.get(position).getCvid03Name());
        // A new listener is set on each bind and replaces the one from the view's earlier
        // position, so a recycled cell opens the topic it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SlideInfoActivity.class);
                intent.putExtra("htid", mList.get(position).getCvid03Uuid());
                intent.putExtra("htbt", mList.get(position).getCvid03Name());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * The fields are filled by reflection from the annotations in x.view().inject. Only ivPicture,
     * tvContent and sql are read by this adapter.
     */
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
