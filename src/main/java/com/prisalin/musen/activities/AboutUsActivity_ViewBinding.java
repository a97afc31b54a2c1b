/*
 * Binds the wb_about_us WebView into AboutUsActivity.wbAboutUs when constructed with the activity
 * and its root view; unbind() nulls that field and drops the target reference.
 */
package com.prisalin.musen.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisalin.musen.R;

/**
 * Hand-written ButterKnife 8.4 binding: binds AboutUsActivity's 1 view field; unbind() clears
 * them.
 */
public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AboutUsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.wbAboutUs = Utils.findRequiredViewAsType(source, R.id.wb_about_us, "field 'wbAboutUs'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wbAboutUs = null;

    this.target = null;
  }
}
