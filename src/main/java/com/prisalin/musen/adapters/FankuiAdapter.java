package com.prisalin.musen.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Contact-way choices of the feedback popup, one text per row.
 */
public class FankuiAdapter extends ArrayAdapter<String> {
    public FankuiAdapter(Context context, List<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
