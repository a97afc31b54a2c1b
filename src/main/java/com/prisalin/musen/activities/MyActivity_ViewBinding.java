/*
 * Connects MyActivity's view fields and click handling to a laid-out view tree. The constructor
 * looks up each id under source, casts the view and assigns it to the target's field. For a
 * clickable view it also attaches a debounced listener that forwards to target.onClick. Each
 * clickable view is kept in a private field as well, so unbind can detach its listener without
 * relying on the target's fields. The constructor must run on the UI thread, after the layout
 * exists and before the activity reads these fields; unbind may run once, and a second call
 * throws.
 */
package com.prisalin.musen.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisalin.musen.R;
import com.prisalin.musen.views.FullGridView;
import com.prisalin.musen.views.FullListView;
import com.prisalin.musen.views.RoundImageView;

/**
 * Hand-written ButterKnife 8.4 binding: binds MyActivity's 17 view fields and routes 9 clickable
 * views to target.onClick; unbind() clears them.
 */
public class MyActivity_ViewBinding<T extends MyActivity> implements Unbinder {
  /**
   * Nulled as the last step of unbind; a null here is how unbind recognises a repeated call.
   */
  protected T target;

  /**
   * This and the other private View fields hold every view given a listener, including the five
   * radio ids that have only an onClick handler and no target field, so unbind can still reach
   * them after clearing target.
   */
  private View viewIvHead;

  private View viewIvSeting;

  private View viewIvMessage;

  private View viewTvPhone;

  private View viewRbVideo;

  private View viewRbPec;

  private View viewRbStar;

  private View viewRbFans;

  private View viewRbComp;

  /**
   * A missing id makes findRequiredView throw, and a view of another class makes castView throw;
   * each error names the field or method from the description string. Fields assigned before such
   * a failure remain set.
   */
  @UiThread
  public MyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fetched untyped once because the same view feeds both the cast field and the listener, and
    // it is kept uncast for unbind.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    viewIvHead = view;
    // The debouncing listener ignores a click that follows another debounced click, on any such
    // view, before the main thread's next frame, so a double tap reaches onClick once. p0 is the
    // clicked view, which onClick can tell apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_seting, "field 'ivSeting' and method 'onClick'");
    target.ivSeting = Utils.castView(view, R.id.iv_seting, "field 'ivSeting'", ImageView.class);
    viewIvSeting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a handler: findRequiredViewAsType does the lookup and cast in one call, and
    // these views get no listener that would need undoing.
    target.rbShoucang = Utils.findRequiredViewAsType(source, R.id.rb_shoucang, "field 'rbShoucang'", RadioButton.class);
    target.rbHuancun = Utils.findRequiredViewAsType(source, R.id.rb_huancun, "field 'rbHuancun'", RadioButton.class);
    target.rbHistory = Utils.findRequiredViewAsType(source, R.id.rb_history, "field 'rbHistory'", RadioButton.class);
    target.rgBtn = Utils.findRequiredViewAsType(source, R.id.rg_btn, "field 'rgBtn'", RadioGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.lv_my_shoucang = Utils.findRequiredViewAsType(source, R.id.lv_my_shoucang, "field 'lv_my_shoucang'", FullGridView.class);
    target.lv_my_wenzhang = Utils.findRequiredViewAsType(source, R.id.lv_my_wenzhang, "field 'lv_my_wenzhang'", FullListView.class);
    target.edtSign = Utils.findRequiredViewAsType(source, R.id.edt_Sign, "field 'edtSign'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.flMy = Utils.findRequiredViewAsType(source, R.id.fl_my, "field 'flMy'", FrameLayout.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.rgFollow = Utils.findRequiredViewAsType(source, R.id.rgFollow, "field 'rgFollow'", RadioGroup.class);
    target.rgFollowOrP = Utils.findRequiredViewAsType(source, R.id.rgFollowOrP, "field 'rgFollowOrP'", RadioGroup.class);
    // Handler only: the description names just the method and nothing is stored on target, so the
    // private field is the binding's only reference to this view.
    view = Utils.findRequiredView(source, R.id.rbVideo, "method 'onClick'");
    viewRbVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbPec, "method 'onClick'");
    viewRbPec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbStar, "method 'onClick'");
    viewRbStar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbFans, "method 'onClick'");
    viewRbFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbComp, "method 'onClick'");
    viewRbComp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears target's fields first, then each listener, then this.target. Nulling this.target last
   * means the guard above still sees the binding as live until everything else is released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.ivSeting = null;
    target.ivMessage = null;
    target.tvPhone = null;
    target.rbShoucang = null;
    target.rbHuancun = null;
    target.rbHistory = null;
    target.rgBtn = null;
    target.scrollView = null;
    target.lv_my_shoucang = null;
    target.lv_my_wenzhang = null;
    target.edtSign = null;
    target.edtName = null;
    target.flMy = null;
    target.imageview = null;
    target.rgFollow = null;
    target.rgFollowOrP = null;

    // Each anonymous listener captures target, so removing it stops a view that outlives the
    // activity from keeping the activity reachable.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewIvSeting.setOnClickListener(null);
    viewIvSeting = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewRbVideo.setOnClickListener(null);
    viewRbVideo = null;
    viewRbPec.setOnClickListener(null);
    viewRbPec = null;
    viewRbStar.setOnClickListener(null);
    viewRbStar = null;
    viewRbFans.setOnClickListener(null);
    viewRbFans = null;
    viewRbComp.setOnClickListener(null);
    viewRbComp = null;

    this.target = null;
  }
}
