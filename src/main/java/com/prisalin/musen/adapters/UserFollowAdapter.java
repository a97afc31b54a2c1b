package com.prisalin.musen.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prisalin.musen.R;
import com.prisalin.musen.activities.FansActivity;
import com.prisalin.musen.activities.UserActivity;
import com.prisalin.musen.beans.UserFollow;

import java.util.List;

/**
 * The user's follows. A tap opens the followed source: FansActivity for a fan group (source type
 * 5), UserActivity otherwise; the follow button reports the row's source type as from.
 */
public class UserFollowAdapter extends BaseAdapter {
    private Context mContext;
    private List<UserFollow> mList;
    private int type;
    private OnFollowLisenter onFollowLisenter;

    public UserFollowAdapter(Context context, List<UserFollow> list, int type) {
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
        final UserFollow item = mList.get(position);
        UserCardHolder holder = UserCardHolder.of(convertView);
        holder.bind(mContext, item.getPic(), item.getName(), item.getIntroduce(), item.getFansnumber());
        holder.bindFollow(item.getIsFollow(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFollowLisenter != null) {
                    onFollowLisenter.onFollow(type, position, item.getFollowSourceType(), item.getFollowSourceUuid(), item.getIsFollow());
                }
            }
        });
        UserCardHolder.open(convertView, item.getFollowSourceType() == 5 ? FansActivity.class : UserActivity.class,
                item.getFollowSourceUuid());
        return convertView;
    }

    public interface OnFollowLisenter {
        void onFollow(int type, int position, int from, String uuid, int follow);
    }
}
