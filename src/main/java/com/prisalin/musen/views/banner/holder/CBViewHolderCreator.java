package com.prisalin.musen.views.banner.holder;

/**
 * Makes one Holder per banner page.
 */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
