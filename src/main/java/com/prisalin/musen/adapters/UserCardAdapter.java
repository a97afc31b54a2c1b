package com.prisalin.musen.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * The card adapters' common part: the caller's list, the section type, the card layout and the
 * follow listener. Subclasses bind one item into its card.
 */
abstract class UserCardAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mList;
    protected int type;
    private final int layoutId;
    private DiscoverLvAdapter.OnFollowLisenter onFollowLisenter;

    UserCardAdapter(Context context, List<T> list, int type, int layoutId) {
        mContext = context;
        mList = list;
        this.type = type;
        this.layoutId = layoutId;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = UserCardHolder.inflate(mContext, convertView, parent, layoutId);
        bind(UserCardHolder.of(convertView), convertView, mList.get(position), position);
        return convertView;
    }

    abstract void bind(UserCardHolder holder, View card, T item, int position);

    /**
     * Shows the follow state; a tap reports onFollow(type, position, from, uuid, the row's isFollow).
     * Without a listener (UserActivity's fan groups) the button is hidden.
     */
    void follow(UserCardHolder holder, final int position, final int from, final String uuid, final int isFollow) {
        holder.tvFollow.setVisibility(onFollowLisenter == null ? View.GONE : View.VISIBLE);
        holder.bindFollow(isFollow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFollowLisenter != null) {
                    onFollowLisenter.onFollow(type, position, from, uuid, isFollow);
                }
            }
        });
    }
}
