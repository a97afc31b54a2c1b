package com.prisalin.musen.adapters;

import android.content.Context;

import com.prisalin.musen.beans.FansActDetail;

import java.util.List;

/**
 * Fan activities of the MovieFan tab; rows and taps as FansActivityAdapter.
 */
public class MovieGoodsAdapter extends FansActivityAdapter {
    public MovieGoodsAdapter(Context context, List<FansActDetail> list) {
        super(context, list);
    }
}
