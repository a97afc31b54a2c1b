/*
 * Binds RegisterActivity's buttons, text fields and image views from source, and sends clicks on
 * the clickable ones to target.onClick through a debounced listener. The clickable views are also
 * stored privately, so unbind can detach their listeners after nulling the target's fields. The
 * constructor runs on the UI thread once the layout is set, and unbind may be called only once.
 */
package com.prisalin.musen.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisalin.musen.R;

/**
 * Hand-written ButterKnife 8.4 binding: binds RegisterActivity's 9 view fields and routes 5
 * clickable views to target.onClick; unbind() clears them.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Null after unbind, which the guard at the top of unbind checks to reject a second call.
   */
  protected T target;

  /**
   * These five fields exist only so unbind can reach each view that has a listener. They are
   * declared in a different order from the order of binding, which has no effect because each view
   * is handled separately.
   */
  private View viewBtnGetcode;

  private View viewBtnRegister;

  private View viewIvWeibo;

  private View viewIvWeixin;

  private View viewIvQq;

  /**
   * An id missing under source, or a view of a different class, throws, and the quoted description
   * names the field. The edit fields are looked up typed in a single call because they need no
   * listener.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onClick'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", Button.class);
    viewBtnGetcode = view;
    // A click that comes within one frame of a previous debounced click on any view is dropped, so
    // a quick double tap on the code or register button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.edtSetPwd = Utils.findRequiredViewAsType(source, R.id.edt_set_pwd, "field 'edtSetPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onClick'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    viewIvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onClick'");
    target.ivWeixin = Utils.castView(view, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    viewIvWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo, "field 'ivWeibo' and method 'onClick'");
    target.ivWeibo = Utils.castView(view, R.id.iv_weibo, "field 'ivWeibo'", ImageView.class);
    viewIvWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtAgainPwd = Utils.findRequiredViewAsType(source, R.id.edt_again_pwd, "field 'edtAgainPwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnGetcode = null;
    target.edtCode = null;
    target.edtSetPwd = null;
    target.ivQq = null;
    target.ivWeixin = null;
    target.ivWeibo = null;
    target.edtPhone = null;
    target.btnRegister = null;
    target.edtAgainPwd = null;

    // Listeners are removed because they capture target; without this, a view kept elsewhere would
    // hold the activity.
    viewBtnGetcode.setOnClickListener(null);
    viewBtnGetcode = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewIvWeibo.setOnClickListener(null);
    viewIvWeibo = null;
    viewIvWeixin.setOnClickListener(null);
    viewIvWeixin = null;
    viewIvQq.setOnClickListener(null);
    viewIvQq = null;

    this.target = null;
  }
}
