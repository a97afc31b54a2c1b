/*
 * Turns each UserVideoDetail fan-group entry into a card. UserCardAdapter inflates
 * item_usercard_row, and bind fills the avatar, title, intro and fan count. It then wires the
 * follow button and makes the whole card open FansActivity with the group's cusr03 uuid as extra
 * "id".
 */
package com.prisalin.musen.adapters;

import android.content.Context;
import android.view.View;

import com.prisalin.musen.R;
import com.prisalin.musen.activities.FansActivity;
import com.prisalin.musen.beans.UserVideoDetail;

import java.util.List;

/**
 * A star's fan groups (the cusr03_* fields of UserVideoDetail). A tap opens FansActivity; the
 * follow button reports from = 5.
 */
public class UserFansAdapter extends UserCardAdapter<UserVideoDetail> {

    public UserFansAdapter(Context context, List<UserVideoDetail> list, int type) {
        super(context, list, type, R.layout.item_usercard_row);
    }

    @Override
    void bind(UserCardHolder holder, View card, UserVideoDetail item, int position) {
        holder.bind(mContext, item.getCusr03_image(), item.getCusr03_title(), item.getCusr03_introduce(), item.getCusr03_fansnumber());
        // The from value is the literal 5 for every row, whatever the bean holds, while the follow
        // state comes from the bean's isFollow.
        follow(holder, position, 5, item.getCusr03_uuid(), item.getIsFollow());
        UserCardHolder.open(card, FansActivity.class, item.getCusr03_uuid());
    }
}
