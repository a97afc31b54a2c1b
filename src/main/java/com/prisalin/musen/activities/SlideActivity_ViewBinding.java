/*
 * Looks up SlideActivity's banner and list by id under source and assigns them to the target;
 * unbind nulls both and then the target reference.
 */
package com.prisalin.musen.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisalin.musen.R;
import com.prisalin.musen.views.banner.ConvenientBanner;

/**
 * Butter Knife binder for SlideActivity, written by hand in the 8.4 shape: binds its @BindView fields,
 * and unbind clears them.
 */
public class SlideActivity_ViewBinding<T extends SlideActivity> implements Unbinder {
  /**
   * Null only after unbind, which the guard uses to reject a repeated call.
   */
  protected T target;

  /**
   * Throws if either id is missing or is not the cast class; no listeners are attached here.
   */
  @UiThread
  public SlideActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.lvHuati = Utils.findRequiredViewAsType(source, R.id.lv_huati, "field 'lvHuati'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.lvHuati = null;

    this.target = null;
  }
}
