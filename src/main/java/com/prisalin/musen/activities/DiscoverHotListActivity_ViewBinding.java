/*
 * Binds the grid and the spring view of DiscoverHotListActivity from a view tree through Butter
 * Knife, and sets both fields back to null on unbind.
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

public class DiscoverHotListActivity_ViewBinding<T extends DiscoverHotListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DiscoverHotListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has a
    // different type. The description string names the field in that error.
    target.gvHotTopic = Utils.findRequiredViewAsType(source, R.id.gvHotTopic, "field 'gvHotTopic'", GridView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvHotTopic = null;
    target.springView = null;

    // Dropping target here is what makes a repeated unbind detectable.
    this.target = null;
  }
}
