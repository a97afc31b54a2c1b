/*
 * Connects a VideoActivity instance to its layout. The constructor looks up each bound view by id
 * in source and stores it in the matching target field. For seven of those views it also installs
 * a click listener that forwards to target.onClick. Those seven views are kept in private fields
 * as well, so unbind can detach their listeners even after it has nulled the target's fields.
 * unbind must run only once per binding: a second call finds target null and throws
 * IllegalStateException.
 */
package com.prisalin.musen.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisalin.musen.R;
import com.prisalin.musen.views.FullListView;
import com.sina.sinavideo.sdk.VDVideoView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class VideoActivity_ViewBinding<T extends VideoActivity> implements Unbinder {
  protected T target;

  /**
   * Untyped references to the views that carry click listeners. unbind uses these, not the target
   * fields, to remove the listeners.
   */
  private View viewIvBack;

  private View viewIvShare;

  private View viewIvIsplay;

  private View viewLlAddPinglun;

  private View viewLlAddShoucang;

  private View viewLlAddHuancun;

  private View viewLlAddPinglunNum;

  @UiThread
  public VideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are first fetched as a plain View and then cast, so one reference can take
    // the listener and also be stored. The description string names both the field and the method
    // in the error raised for a missing view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_isplay, "field 'ivIsplay' and method 'onClick'");
    target.ivIsplay = Utils.castView(view, R.id.iv_isplay, "field 'ivIsplay'", ImageView.class);
    viewIvIsplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are bound in one typed lookup and need no cleanup beyond
    // nulling the field.
    target.iv_fengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'iv_fengmian'", ImageView.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    target.llBiaoqian = Utils.findRequiredViewAsType(source, R.id.ll_biaoqian, "field 'llBiaoqian'", LinearLayout.class);
    target.webVideoInfo = Utils.findRequiredViewAsType(source, R.id.web_video_info, "field 'webVideoInfo'", WebView.class);
    target.commonListView = Utils.findRequiredViewAsType(source, R.id.common_listView, "field 'commonListView'", ListView.class);
    target.tvAddPinglun = Utils.findRequiredViewAsType(source, R.id.tv_add_pinglun, "field 'tvAddPinglun'", TextView.class);
    target.tvAddShoucang = Utils.findRequiredViewAsType(source, R.id.tv_add_shoucang, "field 'tvAddShoucang'", TextView.class);
    target.tvAddHuancun = Utils.findRequiredViewAsType(source, R.id.tv_add_huancun, "field 'tvAddHuancun'", TextView.class);
    target.tvAddPinglunNum = Utils.findRequiredViewAsType(source, R.id.tv_add_pinglun_num, "field 'tvAddPinglunNum'", TextView.class);
    target.mivGoTop = Utils.findRequiredViewAsType(source, R.id.iv_go_top, "field 'mivGoTop'", ImageView.class);
    target.mVDVideoView = Utils.findRequiredViewAsType(source, R.id.vv1, "field 'mVDVideoView'", VDVideoView.class);
    target.tf_flowLayout = Utils.findRequiredViewAsType(source, R.id.tf_flowLayout, "field 'tf_flowLayout'", TagFlowLayout.class);
    target.mscrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mscrollView'", ScrollView.class);
    target.tv_jingcai = Utils.findRequiredViewAsType(source, R.id.tv_jingcai, "field 'tv_jingcai'", TextView.class);
    // v_jingcai is bound with no cast, so its field accepts any View type.
    target.v_jingcai = Utils.findRequiredView(source, R.id.v_jingcai, "field 'v_jingcai'");
    view = Utils.findRequiredView(source, R.id.ll_add_pinglun, "field 'll_add_pinglun' and method 'onClick'");
    target.ll_add_pinglun = Utils.castView(view, R.id.ll_add_pinglun, "field 'll_add_pinglun'", LinearLayout.class);
    viewLlAddPinglun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_shoucang, "field 'll_add_shoucang' and method 'onClick'");
    target.ll_add_shoucang = Utils.castView(view, R.id.ll_add_shoucang, "field 'll_add_shoucang'", LinearLayout.class);
    viewLlAddShoucang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_huancun, "field 'll_add_huancun' and method 'onClick'");
    target.ll_add_huancun = Utils.castView(view, R.id.ll_add_huancun, "field 'll_add_huancun'", LinearLayout.class);
    viewLlAddHuancun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_pinglun_num, "field 'll_add_pinglun_num' and method 'onClick'");
    target.ll_add_pinglun_num = Utils.castView(view, R.id.ll_add_pinglun_num, "field 'll_add_pinglun_num'", LinearLayout.class);
    viewLlAddPinglunNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", FullListView.class);
    target.gvStar = Utils.findRequiredViewAsType(source, R.id.gvStar, "field 'gvStar'", GridView.class);
    target.linParentView = Utils.findRequiredViewAsType(source, R.id.lin_parentView, "field 'linParentView'", LinearLayout.class);
    target.ivAD = Utils.findRequiredViewAsType(source, R.id.ivAD, "field 'ivAD'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local lets the null check reject a repeated unbind before any field is
    // touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its views after unbind; any later use of these
    // fields in the activity sees null.
    target.iv_back = null;
    target.iv_share = null;
    target.ivIsplay = null;
    target.iv_fengmian = null;
    target.tvVideoName = null;
    target.llBiaoqian = null;
    target.webVideoInfo = null;
    target.commonListView = null;
    target.tvAddPinglun = null;
    target.tvAddShoucang = null;
    target.tvAddHuancun = null;
    target.tvAddPinglunNum = null;
    target.mivGoTop = null;
    target.mVDVideoView = null;
    target.tf_flowLayout = null;
    target.mscrollView = null;
    target.tv_jingcai = null;
    target.v_jingcai = null;
    target.ll_add_pinglun = null;
    target.ll_add_shoucang = null;
    target.ll_add_huancun = null;
    target.ll_add_pinglun_num = null;
    target.fullListView = null;
    target.gvStar = null;
    target.linParentView = null;
    target.ivAD = null;

    // Removing each listener breaks the path from the view back to target through the anonymous
    // class, and then the stored view is dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvIsplay.setOnClickListener(null);
    viewIvIsplay = null;
    viewLlAddPinglun.setOnClickListener(null);
    viewLlAddPinglun = null;
    viewLlAddShoucang.setOnClickListener(null);
    viewLlAddShoucang = null;
    viewLlAddHuancun.setOnClickListener(null);
    viewLlAddHuancun = null;
    viewLlAddPinglunNum.setOnClickListener(null);
    viewLlAddPinglunNum = null;

    // Clearing target last marks the binding as used up, which the null check at the top of unbind
    // relies on.
    this.target = null;
  }
}
