/*
 * Fills HomeAllTagActivity's titleBar (a TitleBarView) and listView from the source view, failing
 * at construction if either id is absent or of another type. unbind() nulls both fields and the
 * target, and a second unbind() throws.
 */
package com.prisalin.musen.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisalin.musen.R;
import com.prisalin.musen.views.TitleBarView;

/**
 * Butter Knife binder for HomeAllTagActivity, written by hand in the 8.4 shape: binds its @BindView fields,
 * and unbind clears them.
 */
public class HomeAllTagActivity_ViewBinding<T extends HomeAllTagActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeAllTagActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This null check is the only guard against a double unbind, since target is the sole state
    // this binding keeps.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.listView = null;

    this.target = null;
  }
}
