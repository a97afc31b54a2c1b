package com.prisalin.musen.adapters;

import android.content.Context;
import android.view.View;

import com.prisalin.musen.R;
import com.prisalin.musen.activities.FansActivity;
import com.prisalin.musen.activities.UserActivity;
import com.prisalin.musen.beans.UserFollow;

import java.util.List;

/**
 * The user's follows (cooperation users or fan groups). A tap opens UserActivity, or FansActivity
 * for a fan group; the follow button reports the row's followSourceType as from.
 */
public class UserFollowAdapter extends UserCardAdapter<UserFollow> {

    public UserFollowAdapter(Context context, List<UserFollow> list, int type) {
        super(context, list, type, R.layout.item_usercard_row);
    }

    @Override
    void bind(UserCardHolder holder, View card, UserFollow item, int position) {
        holder.bind(mContext, item.getPic(), item.getName(), item.getIntroduce(), item.getFansnumber());
        follow(holder, position, item.getFollowSourceType(), item.getFollowSourceUuid(), item.getIsFollow());
        UserCardHolder.open(card, item.getFollowSourceType() == 5 ? FansActivity.class : UserActivity.class,
                item.getFollowSourceUuid());
    }

    public interface OnFollowLisenter extends DiscoverLvAdapter.OnFollowLisenter {
    }
}
