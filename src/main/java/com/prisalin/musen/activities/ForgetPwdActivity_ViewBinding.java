/*
 * Binds ForgetPwdActivity's four EditTexts and two Buttons from the source view. Clicks on
 * btn_getcode and btn_submit go through debounced listeners to target.onClick, which receives the
 * clicked view to tell them apart. The two button views are also kept in private fields so
 * unbind() can remove their listeners after nulling the activity's fields. unbind() then clears
 * the target, and calling it again throws.
 */
package com.prisalin.musen.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisalin.musen.R;

/**
 * Hand-written ButterKnife 8.4 binding: binds ForgetPwdActivity's 6 view fields and routes 2
 * clickable views to target.onClick; unbind() clears them.
 */
public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the same view as target.btnGetcode, retained so unbind() does not depend on the activity
   * field it has just cleared.
   */
  private View viewBtnGetcode;

  private View viewBtnSubmit;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtSetPwd = Utils.findRequiredViewAsType(source, R.id.edt_set_pwd, "field 'edtSetPwd'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.edtAgainPwd = Utils.findRequiredViewAsType(source, R.id.edt_again_pwd, "field 'edtAgainPwd'", EditText.class);
    // The message names both the field and the method, so a missing btn_getcode reports every
    // binding that needs it.
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onClick'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", Button.class);
    viewBtnGetcode = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtPhone = null;
    target.edtSetPwd = null;
    target.edtCode = null;
    target.edtAgainPwd = null;
    target.btnGetcode = null;
    target.btnSubmit = null;

    // Detaching listeners stops later clicks from reaching an activity whose bindings are gone.
    viewBtnGetcode.setOnClickListener(null);
    viewBtnGetcode = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    this.target = null;
  }
}
