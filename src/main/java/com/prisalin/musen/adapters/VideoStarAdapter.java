package com.prisalin.musen.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prisalin.musen.R;
import com.prisalin.musen.activities.UserActivity;
import com.prisalin.musen.beans.RecUser;

import java.util.List;

/**
 * The critic, video author and company of a video. A tap opens UserActivity; the follow button
 * reports each user's own type as from.
 */
public class VideoStarAdapter extends BaseAdapter {
    private Context mContext;
    private List<RecUser> mList;
    private int type;
    private OnFollowLisenter onFollowLisenter;

    public VideoStarAdapter(Context context, List<RecUser> list, int type) {
        mContext = context;
        mList = list;
        this.type = type;
    }

    public void setOnFollowLisenter(OnFollowLisenter onFollowLisenter) {
        this.onFollowLisenter = onFollowLisenter;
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
        convertView = UserCardHolder.inflate(mContext, convertView, parent, R.layout.item_usercard_row);
        final RecUser item = mList.get(position);
        UserCardHolder holder = UserCardHolder.of(convertView);
        holder.bind(mContext, item.getCusr02Image(), item.getCusr02Title(), item.getCusr02Yuliu1(), item.getCusr02Fansnumber());
        holder.bindFollow(item.getIsFollow(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFollowLisenter != null) {
                    onFollowLisenter.onFollow(type, position, item.getCusr02Type(), item.getCusr02Uuid(), item.getIsFollow());
                }
            }
        });
        UserCardHolder.open(convertView, UserActivity.class, item.getCusr02Uuid());
        return convertView;
    }

    public interface OnFollowLisenter {
        void onFollow(int type, int position, int from, String uuid, int follow);
    }
}
