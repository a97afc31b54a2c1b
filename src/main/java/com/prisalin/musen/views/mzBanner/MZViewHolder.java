package com.prisalin.musen.views.mzBanner;

import android.content.Context;
import android.view.View;

/**
 * One banner page: createView is called once, then onBind with the page's data.
 */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
