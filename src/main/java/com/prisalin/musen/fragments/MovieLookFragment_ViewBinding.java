/*
 * Connects the fragment's annotated view fields to views in an inflated layout and releases them
 * again. The constructor fills every field from source by id, and unbind sets the same fields back
 * to null.
 */
package com.prisalin.musen.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisalin.musen.R;
import com.prisalin.musen.views.FullGridView;
import com.prisalin.musen.views.FullListView;
import com.prisalin.musen.views.TitleBarView;
import com.prisalin.musen.views.mzBanner.MZBannerView;

public class MovieLookFragment_ViewBinding<T extends MovieLookFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup finds the id in source and casts it to the field's type, failing if the view is
     * missing or of another type. A binding that finishes therefore leaves all eight fields
     * non-null.
     */
    @UiThread
    public MovieLookFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
        target.hLvUser = Utils.findRequiredViewAsType(source, R.id.hLvUser, "field 'hLvUser'", GridView.class);
        target.mzBanner = Utils.findRequiredViewAsType(source, R.id.mzBanner, "field 'mzBanner'", MZBannerView.class);
        target.hLvTag = Utils.findRequiredViewAsType(source, R.id.hLvTag, "field 'hLvTag'", GridView.class);
        target.fLv1 = Utils.findRequiredViewAsType(source, R.id.fLv1, "field 'fLv1'", FullListView.class);
        target.fLv2 = Utils.findRequiredViewAsType(source, R.id.fLv2, "field 'fLv2'", FullListView.class);
        target.fLv3 = Utils.findRequiredViewAsType(source, R.id.fLv3, "field 'fLv3'", FullListView.class);
        target.gvMovie = Utils.findRequiredViewAsType(source, R.id.gvMovie, "field 'gvMovie'", FullGridView.class);
    }

    /**
     * Clears all eight fields and drops the target. A second call throws because target is already
     * null, so each binding can be unbound only once.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.hLvUser = null;
        target.mzBanner = null;
        target.hLvTag = null;
        target.fLv1 = null;
        target.fLv2 = null;
        target.fLv3 = null;
        target.gvMovie = null;

        this.target = null;
    }
}
