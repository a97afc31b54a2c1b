/*
 * Binds the views of DiscoverFragment's layout to its fields, attaches click handling, and undoes
 * both in unbind. The constructor looks up each view by id in source, checks its type and assigns
 * it to the matching field on target. Eight views (three title rows, two bottom rows and three
 * random labels) get a DebouncingOnClickListener that forwards the click to target.onViewClicked,
 * which receives the clicked view and can tell them apart by it. Those eight views are also kept
 * in fields of this class, so unbind can remove their listeners after it clears the fragment's
 * fields.
 */
package com.prisalin.musen.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisalin.musen.R;
import com.prisalin.musen.views.FullListView;
import com.prisalin.musen.views.TitleBarView;
import com.prisalin.musen.views.UPMarqueeView;
import com.prisalin.musen.views.banner.ConvenientBanner;

public class DiscoverFragment_ViewBinding<T extends DiscoverFragment> implements Unbinder {
  /**
   * Set to the bound fragment in the constructor and nulled at the end of unbind. A null value
   * means the bindings have already been cleared.
   */
  protected T target;

  /**
   * Each of the eight fields from view2131689799 to view2131689810 holds one clickable view, so
   * that unbind can detach its listener after the fragment's own fields are nulled.
   */
  private View view2131689799;

  private View view2131689803;

  private View view2131689807;

  private View view2131689793;

  private View view2131689796;

  private View view2131689802;

  private View view2131689806;

  private View view2131689810;

  /**
   * Each Utils lookup throws if a required view is missing or of the wrong type. The quoted string
   * names the field or method and is used in that error message.
   */
  @UiThread
  public DiscoverFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view: it is looked up once, cast for the field where
    // there is one, stored in a field of this class, and then given a listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.upview = Utils.findRequiredViewAsType(source, R.id.upview, "field 'upview'", UPMarqueeView.class);
    target.gvLabel = Utils.findRequiredViewAsType(source, R.id.gvLabel, "field 'gvLabel'", GridView.class);
    target.linParentView = Utils.findRequiredViewAsType(source, R.id.lin_parentView, "field 'linParentView'", LinearLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the untyped
    // View at hand so the same object can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.llTitle1, "field 'llTitle1' and method 'onViewClicked'");
    target.llTitle1 = Utils.castView(view, R.id.llTitle1, "field 'llTitle1'", LinearLayout.class);
    view2131689799 = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a burst of
    // taps reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fLv1 = Utils.findRequiredViewAsType(source, R.id.fLv1, "field 'fLv1'", FullListView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTitle2, "field 'llTitle2' and method 'onViewClicked'");
    target.llTitle2 = Utils.castView(view, R.id.llTitle2, "field 'llTitle2'", LinearLayout.class);
    view2131689803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fLv2 = Utils.findRequiredViewAsType(source, R.id.fLv2, "field 'fLv2'", FullListView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'tvTitle3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTitle3, "field 'llTitle3' and method 'onViewClicked'");
    target.llTitle3 = Utils.castView(view, R.id.llTitle3, "field 'llTitle3'", LinearLayout.class);
    view2131689807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fLv3 = Utils.findRequiredViewAsType(source, R.id.fLv3, "field 'fLv3'", FullListView.class);
    target.tvBottom1 = Utils.findRequiredViewAsType(source, R.id.tvBottom1, "field 'tvBottom1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBottom1, "field 'llBottom1' and method 'onViewClicked'");
    target.llBottom1 = Utils.castView(view, R.id.llBottom1, "field 'llBottom1'", LinearLayout.class);
    view2131689793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hLv1 = Utils.findRequiredViewAsType(source, R.id.hLv1, "field 'hLv1'", GridView.class);
    target.tvBottom2 = Utils.findRequiredViewAsType(source, R.id.tvBottom2, "field 'tvBottom2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBottom2, "field 'llBottom2' and method 'onViewClicked'");
    target.llBottom2 = Utils.castView(view, R.id.llBottom2, "field 'llBottom2'", LinearLayout.class);
    view2131689796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hLv2 = Utils.findRequiredViewAsType(source, R.id.hLv2, "field 'hLv2'", GridView.class);
    // tvRandom1 to tvRandom3 have no field on target. They are looked up only to attach the click
    // handler, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.tvRandom1, "method 'onViewClicked'");
    view2131689802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRandom2, "method 'onViewClicked'");
    view2131689806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRandom3, "method 'onViewClicked'");
    view2131689810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, in the same order, so the fragment keeps no
    // view references after unbind.
    target.titleBar = null;
    target.banner = null;
    target.upview = null;
    target.gvLabel = null;
    target.linParentView = null;
    target.tvTitle1 = null;
    target.llTitle1 = null;
    target.fLv1 = null;
    target.tvTitle2 = null;
    target.llTitle2 = null;
    target.fLv2 = null;
    target.tvTitle3 = null;
    target.llTitle3 = null;
    target.fLv3 = null;
    target.tvBottom1 = null;
    target.llBottom1 = null;
    target.hLv1 = null;
    target.tvBottom2 = null;
    target.llBottom2 = null;
    target.hLv2 = null;

    // Listeners are removed through this class's fields, because the fragment's fields are already
    // null and the three random labels never had one. Removing a listener drops that view's
    // reference to target.
    view2131689799.setOnClickListener(null);
    view2131689799 = null;
    view2131689803.setOnClickListener(null);
    view2131689803 = null;
    view2131689807.setOnClickListener(null);
    view2131689807 = null;
    view2131689793.setOnClickListener(null);
    view2131689793 = null;
    view2131689796.setOnClickListener(null);
    view2131689796 = null;
    view2131689802.setOnClickListener(null);
    view2131689802 = null;
    view2131689806.setOnClickListener(null);
    view2131689806 = null;
    view2131689810.setOnClickListener(null);
    view2131689810 = null;

    // Nulled last, so any later call to unbind is stopped by the check above.
    this.target = null;
  }
}
