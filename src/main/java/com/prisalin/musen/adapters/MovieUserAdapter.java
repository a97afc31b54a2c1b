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
 * Avatar cards of cooperation users on the MovieLook and MovieFan tabs; a tap opens UserActivity.
 */
public class MovieUserAdapter extends BaseAdapter {
    private Context mContext;
    private List<RecUser> mList;

    public MovieUserAdapter(Context context, List<RecUser> list) {
        mContext = context;
        mList = list;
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
        convertView = UserCardHolder.inflate(mContext, convertView, parent, R.layout.item_usercard_avatar);
        RecUser item = mList.get(position);
        UserCardHolder.of(convertView).bind(mContext, item.getCusr02Image(), item.getCusr02Title(), null, 0);
        UserCardHolder.open(convertView, UserActivity.class, item.getCusr02Uuid());
        return convertView;
    }
}
