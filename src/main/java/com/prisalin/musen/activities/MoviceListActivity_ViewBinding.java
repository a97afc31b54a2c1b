/*
 * Binds MoviceListActivity's title bar, grid and spring view from the source view by id.
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls the three
 * fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.prisalin.musen.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.prisalin.musen.R;
import com.prisalin.musen.views.TitleBarView;

public class MoviceListActivity_ViewBinding<T extends MoviceListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MoviceListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
        target.gvVideo = Utils.findRequiredViewAsType(source, R.id.gvVideo1, "field 'gvVideo'", GridView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springView1, "field 'springView'", SpringView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.gvVideo = null;
        target.springView = null;

        this.target = null;
    }
}
