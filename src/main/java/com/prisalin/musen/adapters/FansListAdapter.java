/*
 * Shows fan groups as user cards. UserCardAdapter's getView inflates each card, and bind fills it
 * with the group's image, title, introduction and fan count. bind also wires the follow button
 * through follow and sets the card's tap to open FansActivity for the group's uuid.
 */
package com.prisalin.musen.adapters;

import android.content.Context;
import android.view.View;

import com.prisalin.musen.R;
import com.prisalin.musen.activities.FansActivity;
import com.prisalin.musen.beans.FansGroup;

import java.util.List;

/**
 * Rows of fan groups. A tap opens FansActivity; the follow button reports from = 5.
 */
public class FansListAdapter extends UserCardAdapter<FansGroup> {

    /**
     * The public constructor uses the row layout; the package-private one lets DiscoverHLVAdapter1
     * pass the grid layout instead.
     */
    public FansListAdapter(Context context, List<FansGroup> list, int type) {
        this(context, list, type, R.layout.item_usercard_row);
    }

    FansListAdapter(Context context, List<FansGroup> list, int type, int layoutId) {
        super(context, list, type, layoutId);
    }

    @Override
    void bind(UserCardHolder holder, View card, FansGroup item, int position) {
        holder.bind(mContext, item.getCusr03Image(), item.getCusr03Title(), item.getCusr03Introduce(), item.getCusr03Fansnumber());
        // The source type is fixed at 5 here, while DiscoverLvAdapter passes each user's own type.
        follow(holder, position, 5, item.getCusr03Uuid(), item.getIsFollow());
        UserCardHolder.open(card, FansActivity.class, item.getCusr03Uuid());
    }

    /**
     * Adds no members, so any DiscoverLvAdapter listener behaves the same where this one is
     * expected.
     */
    public interface OnFollowLisenter extends DiscoverLvAdapter.OnFollowLisenter {
    }
}
