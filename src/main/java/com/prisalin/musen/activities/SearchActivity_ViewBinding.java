/*
 * Connects SearchActivity's bound fields to the views in its layout and routes clicks on tv_delete
 * and iv_back to the activity's onClick. The constructor looks up every view by id and stores the
 * two clickable views. unbind reverses this: it clears the fields, detaches the listeners, and
 * drops the target.
 */
package com.prisalin.musen.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisalin.musen.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listeners it attached.
   */
  private View tvDeleteView;

  private View ivBackView;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException when the id is missing from the
    // layout or the view has another type, so a layout change surfaces at bind time.
    target.etSearchInfo = Utils.findRequiredViewAsType(source, R.id.et_search_info, "field 'etSearchInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListview, "field 'mListView'", ListView.class);
    target.tvShowOrDismiss = Utils.findRequiredViewAsType(source, R.id.tv_ShowOrDismiss, "field 'tvShowOrDismiss'", TextView.class);
    target.tf_flowLayout = Utils.findRequiredViewAsType(source, R.id.tf_flowLayout, "field 'tf_flowLayout'", TagFlowLayout.class);
    target.tv_no_content = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tv_no_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearchInfo = null;
    target.tvDelete = null;
    target.mListView = null;
    target.tvShowOrDismiss = null;
    target.tf_flowLayout = null;
    target.tv_no_content = null;
    target.iv_back = null;

    // Removing the listeners keeps the views from holding a reference back to the activity through
    // the anonymous classes.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
