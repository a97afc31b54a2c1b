/*
 * Binds the three annotated view fields of HomeVideoTagActivity to views found by id under a
 * source view, and clears them again on unbind.
 */
package com.prisalin.musen.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.prisalin.musen.R;
import com.prisalin.musen.views.TitleBarView;

public class HomeVideoTagActivity_ViewBinding<T extends HomeVideoTagActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeVideoTagActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must hold
    // all three views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.commonListView = Utils.findRequiredViewAsType(source, R.id.common_listView, "field 'commonListView'", ListView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.commonListView = null;
    target.springView = null;

    this.target = null;
  }
}
