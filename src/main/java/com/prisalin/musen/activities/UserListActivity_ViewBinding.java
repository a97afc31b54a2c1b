/*
 * Binds the three views that UserListActivity marks with @BindView. The constructor finds each one
 * by id in source and assigns it to target, and unbind clears those fields and the target
 * reference. A second unbind throws IllegalStateException because target is already null.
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

public class UserListActivity_ViewBinding<T extends UserListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType checks both the id and the view class, so a layout that lacks the id
    // or uses another class fails here at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.lvVideo = Utils.findRequiredViewAsType(source, R.id.lvVideo, "field 'lvVideo'", ListView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.lvVideo = null;
    target.springView = null;

    this.target = null;
  }
}
