/*
 * Binds mRootView and mListView on the target from the source view, and unbind nulls them again so
 * the fragment stops holding views. The binding keeps the target until unbind, which may run only
 * once.
 */
package com.prisalin.musen.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisalin.musen.R;

/**
 * Butter Knife binder for CategoryFragment, written by hand in the 8.4 shape: binds its @BindView fields,
 * and unbind clears them.
 */
public class CategoryFragment_ViewBinding<T extends CategoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CategoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field text appears in that error.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.lin_rootView, "field 'mRootView'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootView = null;
    target.mListView = null;

    // Dropping the target reference is what makes a repeated unbind detectable above.
    this.target = null;
  }
}
