/*
 * Connects the three ViewHolder fields to their views by id when constructed and nulls them in
 * unbind. The field names do not match the ids: ivBg comes from ivIcon and tvName from tvText.
 */
package com.prisalin.musen.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisalin.musen.R;
import com.prisalin.musen.views.SquareLayout;

public class AllPianDanAdapter$ViewHolder_ViewBinding<T extends AllPianDanAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AllPianDanAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has a
    // different type, and the quoted field name appears in that error.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivBg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvName'", TextView.class);
    target.squareLayout = Utils.findRequiredViewAsType(source, R.id.squareLayout, "field 'squareLayout'", SquareLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBg = null;
    target.tvName = null;
    target.squareLayout = null;

    this.target = null;
  }
}
