/*
 * Binds the list and spring views of a Home_Fragment by id when constructed, and clears both
 * fields on unbind. A missing or wrongly typed view fails at construction.
 */
package com.prisalin.musen.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.prisalin.musen.R;

public class Home_Fragment_ViewBinding<T extends Home_Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public Home_Fragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lv_listView = Utils.findRequiredViewAsType(source, R.id.common_listView, "field 'lv_listView'", ListView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_listView = null;
    target.springView = null;

    this.target = null;
  }
}
