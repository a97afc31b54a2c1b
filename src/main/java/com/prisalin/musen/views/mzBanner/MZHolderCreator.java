package com.prisalin.musen.views.mzBanner;

/**
 * Makes one MZViewHolder per banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
