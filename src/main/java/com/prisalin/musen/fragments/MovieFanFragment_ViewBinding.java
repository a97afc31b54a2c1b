/*
 * Binds the fragment's eight annotated view fields to views in the inflated layout and later
 * releases them. The constructor looks up each id in source and casts the view to the field's
 * type. unbind sets those fields and the stored target to null, so it succeeds only once.
 */
package com.prisalin.musen.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisalin.musen.R;
import com.prisalin.musen.views.FullGridView;
import com.prisalin.musen.views.FullListView;
import com.prisalin.musen.views.HorizontalListView;
import com.prisalin.musen.views.TitleBarView;
import com.prisalin.musen.views.UPMarqueeView;
import com.prisalin.musen.views.mzBanner.MZBannerView;

public class MovieFanFragment_ViewBinding<T extends MovieFanFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MovieFanFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted string names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.hLvUser = Utils.findRequiredViewAsType(source, R.id.hLvUser, "field 'hLvUser'", GridView.class);
    target.hLvTag = Utils.findRequiredViewAsType(source, R.id.hLvTag, "field 'hLvTag'", HorizontalListView.class);
    target.mzBanner = Utils.findRequiredViewAsType(source, R.id.mzBanner, "field 'mzBanner'", MZBannerView.class);
    target.upview = Utils.findRequiredViewAsType(source, R.id.upview, "field 'upview'", UPMarqueeView.class);
    target.fLv1 = Utils.findRequiredViewAsType(source, R.id.fLv1, "field 'fLv1'", FullListView.class);
    target.gvMovie = Utils.findRequiredViewAsType(source, R.id.gvMovie, "field 'gvMovie'", FullGridView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.ivTag, "field 'ivTag'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.hLvUser = null;
    target.hLvTag = null;
    target.mzBanner = null;
    target.upview = null;
    target.fLv1 = null;
    target.gvMovie = null;
    target.ivTag = null;

    this.target = null;
  }
}
