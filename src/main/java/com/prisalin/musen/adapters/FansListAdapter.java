package com.prisalin.musen.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prisalin.musen.R;
import com.prisalin.musen.activities.FansActivity;
import com.prisalin.musen.beans.FansGroup;

import java.util.List;

/**
 * Rows of fan groups. A tap opens FansActivity; the follow button reports from = 5.
 */
public class FansListAdapter extends BaseAdapter {
    private Context mContext;
    private List<FansGroup> mList;
    private int type;
    private OnFollowLisenter onFollowLisenter;

    public FansListAdapter(Context context, List<FansGroup> list, int type) {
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
        final FansGroup item = mList.get(position);
        UserCardHolder holder = UserCardHolder.of(convertView);
        holder.bind(mContext, item.getCusr03Image(), item.getCusr03Title(), item.getCusr03Introduce(), item.getCusr03Fansnumber());
        holder.bindFollow(item.getIsFollow(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFollowLisenter != null) {
                    onFollowLisenter.onFollow(type, position, 5, item.getCusr03Uuid(), item.getIsFollow());
                }
            }
        });
        UserCardHolder.open(convertView, FansActivity.class, item.getCusr03Uuid());
        return convertView;
    }

    public interface OnFollowLisenter {
        void onFollow(int type, int position, int from, String uuid, int follow);
    }
}
