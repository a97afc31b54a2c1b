package com.prisalin.musen.views.banner.listener;

/**
 * A click on a banner page, with the page's index in the data list.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
