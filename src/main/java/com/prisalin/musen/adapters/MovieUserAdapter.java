/*
 * Shows recommended users as avatars with names, reusing UserCardAdapter's inflating and holder
 * with the avatar layout.
 */
package com.prisalin.musen.adapters;

import android.content.Context;
import android.view.View;

import com.prisalin.musen.R;
import com.prisalin.musen.activities.UserActivity;
import com.prisalin.musen.beans.RecUser;

import java.util.List;

/**
 * Round avatars with names, with no follow button. A tap opens UserActivity.
 */
public class MovieUserAdapter extends UserCardAdapter<RecUser> {

    public MovieUserAdapter(Context context, List<RecUser> list) {
        // Type 0 is passed and follow is never called here, so no follow listener is used.
        super(context, list, 0, R.layout.item_usercard_avatar);
    }

    @Override
    void bind(UserCardHolder holder, View card, RecUser item, int position) {
        // A null introduction and a fan count of 0 are passed; only the image and the title come
        // from the item.
        holder.bind(mContext, item.getCusr02Image(), item.getCusr02Title(), null, 0);
        UserCardHolder.open(card, UserActivity.class, item.getCusr02Uuid());
    }
}
