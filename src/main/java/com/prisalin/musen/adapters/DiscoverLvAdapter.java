package com.prisalin.musen.adapters;

import android.content.Context;
import android.view.View;

import com.prisalin.musen.R;
import com.prisalin.musen.activities.UserActivity;
import com.prisalin.musen.beans.RecUser;

import java.util.List;

/**
 * Rows of cooperation users (critics, video authors, companies). A tap opens UserActivity; the
 * follow button reports to the OnFollowLisenter.
 */
public class DiscoverLvAdapter extends UserCardAdapter<RecUser> {

    public DiscoverLvAdapter(Context context, List<RecUser> list, int type) {
        this(context, list, type, R.layout.item_usercard_row);
    }

    DiscoverLvAdapter(Context context, List<RecUser> list, int type, int layoutId) {
        super(context, list, type, layoutId);
    }

    @Override
    void bind(UserCardHolder holder, View card, RecUser item, int position) {
        holder.bind(mContext, item.getCusr02Image(), item.getCusr02Title(), item.getCusr02Yuliu1(), item.getCusr02Fansnumber());
        follow(holder, position, item.getCusr02Type(), item.getCusr02Uuid(), item.getIsFollow());
        UserCardHolder.open(card, UserActivity.class, item.getCusr02Uuid());
    }

    /**
     * type: the adapter's section code; from: the source type sent as followSourceType; follow:
     * the row's current isFollow.
     */
    public interface OnFollowLisenter {
        void onFollow(int type, int position, int from, String uuid, int follow);
    }
}
