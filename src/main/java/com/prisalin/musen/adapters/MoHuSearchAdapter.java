/*
 * Shows search suggestions in the platform's one-line list layout, with each row's default text
 * replaced by the item's name.
 */
package com.prisalin.musen.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.prisalin.musen.beans.MoHuSearchBean;

import java.util.List;

/**
 * Search suggestions: one label name per row.
 */
public class MoHuSearchAdapter extends ArrayAdapter<MoHuSearchBean> {
    public MoHuSearchAdapter(Context context, List<MoHuSearchBean> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter's getView inflates or reuses the row and sets the item's toString() text;
        // the next line then overwrites that text with the name.
        TextView tv = (TextView) super.getView(position, convertView, parent);
        tv.setText(getItem(position).getCvid05Name());
        return tv;
    }
}
