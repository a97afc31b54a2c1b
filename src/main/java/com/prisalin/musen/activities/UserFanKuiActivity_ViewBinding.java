/*
 * Connects the feedback activity's views to its fields when the binding is built, and disconnects
 * them on unbind. The constructor looks up four views in source and keeps the two clickable ones
 * so unbind can detach their listeners. Clicks on both go to the activity's single onClick, which
 * must tell them apart by the view it receives. unbind may be called only once after construction;
 * a second call throws.
 */
package com.prisalin.musen.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisalin.musen.R;

/**
 * Hand-written ButterKnife 8.4 binding: binds UserFanKuiActivity's 4 view fields and routes 2
 * clickable views to target.onClick; unbind() clears them.
 */
public class UserFanKuiActivity_ViewBinding<T extends UserFanKuiActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener from this same view.
   */
  private View viewBtnSubmit;

  private View viewTvType;

  @UiThread
  public UserFanKuiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so a layout without these views fails right here at construction.
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards a second unbind, which would otherwise reach the view fields that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edt_content = null;
    target.edtInput = null;
    target.tvType = null;
    target.btnSubmit = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture target.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;

    this.target = null;
  }
}
