/*
 * Looks up four required views in the source view (springView, ivBack, ivPicture and lvHotTopic),
 * casts each to its declared type and stores it in the matching DiscoverHotTopicActivity field.
 * unbind() nulls those fields and the target, after which it may not be called again.
 */
package com.prisalin.musen.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.prisalin.musen.R;

/**
 * Butter Knife binder for DiscoverHotTopicActivity, written by hand in the 8.4 shape: binds its @BindView fields,
 * and unbind clears them.
 */
public class DiscoverHotTopicActivity_ViewBinding<T extends DiscoverHotTopicActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DiscoverHotTopicActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws here if the id is absent from the inflated layout or its view
    // has another type, so a layout mismatch fails at binding rather than at first use.
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
    target.lvHotTopic = Utils.findRequiredViewAsType(source, R.id.lvHotTopic, "field 'lvHotTopic'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.springView = null;
    target.ivBack = null;
    target.ivPicture = null;
    target.lvHotTopic = null;

    this.target = null;
  }
}
