/*
 * Binds SetActivity's checkbox and row layouts from source and routes clicks on each of them to
 * target.onClick through a debounced listener. Each view is both assigned to the target and kept
 * in a private field, so unbind can null the target's fields and still detach every listener. The
 * constructor must run on the UI thread after the layout exists; unbind works once and throws when
 * repeated.
 */
package com.prisalin.musen.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisalin.musen.R;

/**
 * Hand-written ButterKnife 8.4 binding: binds SetActivity's 9 view fields and routes 9 clickable
 * views to target.onClick; unbind() clears them.
 */
public class SetActivity_ViewBinding<T extends SetActivity> implements Unbinder {
  /**
   * Cleared last by unbind; a null value means the bindings were already released.
   */
  protected T target;

  /**
   * One private field per clickable view, read only by unbind. They are declared in a different
   * order from the order of binding, with no effect.
   */
  private View viewRlTuichu;

  private View viewRlClear;

  private View viewCbWifi;

  private View viewRlIsWifi;

  private View viewRlUserFankui;

  private View viewRlHaveTougao;

  private View viewRlAboutUs;

  private View viewRlShengming;

  private View viewRlEntryHezuo;

  /**
   * A missing id, or a view that is not the cast class, throws at once and names the field from
   * the description; views bound before the failure stay assigned.
   */
  @UiThread
  public SetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The checkbox gets an OnClickListener rather than a checked-change listener. A CompoundButton
    // toggles its checked state before calling the click listener, so onClick sees the new state.
    view = Utils.findRequiredView(source, R.id.cb_wifi, "field 'cbWifi' and method 'onClick'");
    target.cbWifi = Utils.castView(view, R.id.cb_wifi, "field 'cbWifi'", CheckBox.class);
    viewCbWifi = view;
    // The debouncing listener drops a click that arrives before the next main-thread frame after
    // another debounced click on any view, so rapid taps on different rows reach onClick only once
    // per frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The row holding the checkbox is bound separately with the same handler, so onClick can
    // receive either view and has to tell them apart by id.
    view = Utils.findRequiredView(source, R.id.rl_isWifi, "field 'rlIsWifi' and method 'onClick'");
    target.rlIsWifi = Utils.castView(view, R.id.rl_isWifi, "field 'rlIsWifi'", RelativeLayout.class);
    viewRlIsWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onClick'");
    target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    viewRlClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_fankui, "field 'rlUserFankui' and method 'onClick'");
    target.rlUserFankui = Utils.castView(view, R.id.rl_user_fankui, "field 'rlUserFankui'", RelativeLayout.class);
    viewRlUserFankui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_have_tougao, "field 'rlHaveTougao' and method 'onClick'");
    target.rlHaveTougao = Utils.castView(view, R.id.rl_have_tougao, "field 'rlHaveTougao'", RelativeLayout.class);
    viewRlHaveTougao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shengming, "field 'rlShengming' and method 'onClick'");
    target.rlShengming = Utils.castView(view, R.id.rl_shengming, "field 'rlShengming'", RelativeLayout.class);
    viewRlShengming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onClick'");
    target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    viewRlAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the rows above; only the id, the cast class and the stored field differ from
    // block to block.
    view = Utils.findRequiredView(source, R.id.rl_tuichu, "field 'rlTuichu' and method 'onClick'");
    target.rlTuichu = Utils.castView(view, R.id.rl_tuichu, "field 'rlTuichu'", RelativeLayout.class);
    viewRlTuichu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_entry_hezuo, "field 'rlEntryHezuo' and method 'onClick'");
    target.rlEntryHezuo = Utils.castView(view, R.id.rl_entry_hezuo, "field 'rlEntryHezuo'", RelativeLayout.class);
    viewRlEntryHezuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls target's fields, then detaches each listener through the private fields, then nulls
   * this.target so that a second call hits the guard.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbWifi = null;
    target.rlIsWifi = null;
    target.rlClear = null;
    target.rlUserFankui = null;
    target.rlHaveTougao = null;
    target.rlShengming = null;
    target.rlAboutUs = null;
    target.rlTuichu = null;
    target.rlEntryHezuo = null;

    // Listeners capture target, so leaving them on a view that outlives the activity would keep
    // the activity reachable.
    viewRlTuichu.setOnClickListener(null);
    viewRlTuichu = null;
    viewRlClear.setOnClickListener(null);
    viewRlClear = null;
    viewCbWifi.setOnClickListener(null);
    viewCbWifi = null;
    viewRlIsWifi.setOnClickListener(null);
    viewRlIsWifi = null;
    viewRlUserFankui.setOnClickListener(null);
    viewRlUserFankui = null;
    viewRlHaveTougao.setOnClickListener(null);
    viewRlHaveTougao = null;
    viewRlAboutUs.setOnClickListener(null);
    viewRlAboutUs = null;
    viewRlShengming.setOnClickListener(null);
    viewRlShengming = null;
    viewRlEntryHezuo.setOnClickListener(null);
    viewRlEntryHezuo = null;

    this.target = null;
  }
}
