package com.prisalin.musen.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisalin.musen.R;

/**
 * Butter Knife binder for AllPianDanActivity, written by hand in the 8.4 shape: binds its @BindView fields,
 * and unbind clears them.
 */
public class AllPianDanActivity_ViewBinding<T extends AllPianDanActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AllPianDanActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.gvHotTopic = Utils.findRequiredViewAsType(source, R.id.gvHotTopic, "field 'gvHotTopic'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gvHotTopic = null;

    this.target = null;
  }
}
