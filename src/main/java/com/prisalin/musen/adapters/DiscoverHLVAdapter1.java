package com.prisalin.musen.adapters;

import android.content.Context;

import com.prisalin.musen.R;
import com.prisalin.musen.beans.FansGroup;

import java.util.List;

/**
 * Fan-group cards of the Discover tab's horizontal grid: FansListAdapter's cards in the grid layout.
 */
public class DiscoverHLVAdapter1 extends FansListAdapter {

    public DiscoverHLVAdapter1(Context context, List<FansGroup> list, int type) {
        super(context, list, type, R.layout.item_usercard_grid);
    }
}
