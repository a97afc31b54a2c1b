/*
 * Binds UserActivity's header images, counters, lists and two SpringView containers from source.
 * The back, follow, all-videos, fans and border views share one debounced listener path. Those
 * views are also held privately, so unbind can detach listeners after nulling the target's fields.
 * borderView is bound only for its click and has no target field. The constructor runs on the UI
 * thread after the layout exists; unbind works once and throws on a repeat.
 */
package com.prisalin.musen.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.prisalin.musen.R;
import com.prisalin.musen.views.HorizontalListView;

/**
 * Hand-written ButterKnife 8.4 binding: binds UserActivity's 17 view fields and routes 5 clickable
 * views to target.onViewClicked; unbind() clears them.
 */
public class UserActivity_ViewBinding<T extends UserActivity> implements Unbinder {
  /**
   * Null after unbind; the guard there uses this to refuse a second call.
   */
  protected T target;

  /**
   * Private references to each view that has a listener, read only by unbind.
   */
  private View viewIvBack;

  private View viewIvFollow;

  private View viewTvAllVideo;

  private View viewIvFans;

  private View viewBorderView;

  /**
   * A missing id or a view of the wrong class throws, naming the field from the description; views
   * assigned before the failure stay on the target.
   */
  @UiThread
  public UserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores a click that arrives before the next main-thread frame after
    // any other debounced click. As a result, onViewClicked, which receives the tapped view, runs
    // once for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFollow, "field 'ivFollow' and method 'onViewClicked'");
    target.ivFollow = Utils.castView(view, R.id.ivFollow, "field 'ivFollow'", ImageView.class);
    viewIvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivShare is bound as a field only and gets no listener here, unlike ivBack and ivFollow above
    // it.
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tvVideoNum, "field 'tvVideoNum'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tvLookNum, "field 'tvLookNum'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.hLv = Utils.findRequiredViewAsType(source, R.id.hLv, "field 'hLv'", HorizontalListView.class);
    view = Utils.findRequiredView(source, R.id.tvAllVideo, "field 'tvAllVideo' and method 'onViewClicked'");
    target.tvAllVideo = Utils.castView(view, R.id.tvAllVideo, "field 'tvAllVideo'", TextView.class);
    viewTvAllVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.springView1 = Utils.findRequiredViewAsType(source, R.id.springView1, "field 'springView1'", SpringView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.llTag, "field 'llTag'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivFans, "field 'ivFans' and method 'onViewClicked'");
    // Cast to TextView, so the layout's ivFans view must be a TextView or castView throws.
    target.ivFans = Utils.castView(view, R.id.ivFans, "field 'ivFans'", TextView.class);
    viewIvFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvVideo = Utils.findRequiredViewAsType(source, R.id.gvVideo, "field 'gvVideo'", GridView.class);
    target.lvFans = Utils.findRequiredViewAsType(source, R.id.lvFans, "field 'lvFans'", ListView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    // Handler only: there is no field on the target, so viewBorderView is the binding's only
    // reference for removing the listener.
    view = Utils.findRequiredView(source, R.id.borderView, "method 'onViewClicked'");
    viewBorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target's fields, then removes each listener through the private fields, then clears
   * this.target so that a repeated call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivFollow = null;
    target.ivShare = null;
    target.ivBg = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvVideoNum = null;
    target.tvLookNum = null;
    target.tvSign = null;
    target.hLv = null;
    target.tvAllVideo = null;
    target.springView1 = null;
    target.llTag = null;
    target.ivFans = null;
    target.gvVideo = null;
    target.lvFans = null;
    target.springView = null;

    // The listeners capture target, so detaching them stops a view that outlives the activity from
    // holding onto the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvFollow.setOnClickListener(null);
    viewIvFollow = null;
    viewTvAllVideo.setOnClickListener(null);
    viewTvAllVideo = null;
    viewIvFans.setOnClickListener(null);
    viewIvFans = null;
    viewBorderView.setOnClickListener(null);
    viewBorderView = null;

    this.target = null;
  }
}
