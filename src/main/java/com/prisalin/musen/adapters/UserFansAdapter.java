package com.prisalin.musen.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prisalin.musen.R;
import com.prisalin.musen.activities.FansActivity;
import com.prisalin.musen.beans.UserVideoDetail;

import java.util.List;

/**
 * A star's fan groups (rows carrying the cusr03_* fields). A tap opens FansActivity; the follow
 * button reports from = 5 to the listener, when one is set.
 */
public class UserFansAdapter extends BaseAdapter {
    private Context mContext;
    private List<UserVideoDetail> mList;
    private int type;
    private DiscoverLvAdapter.OnFollowLisenter onFollowLisenter;

    public UserFansAdapter(Context context, List<UserVideoDetail> list, int type) {
        mContext = context;
        mList = list;
        this.type = type;
    }

    public void setOnFollowLisenter(DiscoverLvAdapter.OnFollowLisenter onFollowLisenter) {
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
        final UserVideoDetail item = mList.get(position);
        UserCardHolder holder = UserCardHolder.of(convertView);
        holder.bind(mContext, item.getCusr03_image(), item.getCusr03_title(), item.getCusr03_introduce(), item.getCusr03_fansnumber());
        holder.bindFollow(item.getIsFollow(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFollowLisenter != null) {
                    onFollowLisenter.onFollow(type, position, 5, item.getCusr03_uuid(), item.getIsFollow());
                }
            }
        });
        UserCardHolder.open(convertView, FansActivity.class, item.getCusr03_uuid());
        return convertView;
    }
}
