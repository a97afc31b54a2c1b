package com.prisalin.musen.adapters;

import android.content.Context;

import com.prisalin.musen.R;
import com.prisalin.musen.beans.RecUser;

import java.util.List;

/**
 * Star cards of the Discover tab's horizontal grid: DiscoverLvAdapter's cards in the grid layout.
 */
public class DiscoverHLVAdapter extends DiscoverLvAdapter {

    public DiscoverHLVAdapter(Context context, List<RecUser> list, int type) {
        super(context, list, type, R.layout.item_usercard_grid);
    }
}
