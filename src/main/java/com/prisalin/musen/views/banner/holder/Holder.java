package com.prisalin.musen.views.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * One banner page: createView is called once, then UpdateUI with the page's data.
 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
