/*
 * Binds the welcome activity's picture view to its field and forwards debounced taps on it to
 * onViewClicked, which takes no argument. unbind undoes this once; calling it again throws.
 */
package com.prisalin.musen.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisalin.musen.R;

/**
 * Hand-written ButterKnife 8.4 binding: binds WelcomeActivity's 1 view field and routes 1
 * clickable view to target.onViewClicked; unbind() clears them.
 */
public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the listener from this same view.
   */
  private View viewIvPicture;

  @UiThread
  public WelcomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when R.id.ivPicture is missing from source; castView throws if that
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivPicture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
    viewIvPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a repeated call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPicture = null;

    // Removing the listener ends the anonymous class's hold on target.
    viewIvPicture.setOnClickListener(null);
    viewIvPicture = null;

    this.target = null;
  }
}
