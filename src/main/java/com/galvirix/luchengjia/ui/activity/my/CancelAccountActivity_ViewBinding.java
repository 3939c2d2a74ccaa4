/*
 * Connects CancelAccountActivity's phone text and next button to its fields. The button gets a
 * debouncing listener that forwards to onViewClicked, and a saved reference that lets unbind
 * remove it. unbind nulls the fields and the listener, and throws if called a second time.
 */
package com.galvirix.luchengjia.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;

public class CancelAccountActivity_ViewBinding implements Unbinder {
  private CancelAccountActivity target;

  /**
   * Saved only so unbind can detach the listener set on the next button.
   */
  private View viewTvCancelAccountNext;

  @UiThread
  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    // Searches from the window's decor view, so both ids are resolved anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountActivity_ViewBinding(final CancelAccountActivity target, View source) {
    this.target = target;

    View view;
    // The phone text is display-only, so it is looked up and cast with no listener.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_account_next, "field 'tvCancelAccountNext' and method 'onViewClicked'");
    target.tvCancelAccountNext = Utils.castView(view, R.id.tv_cancel_account_next, "field 'tvCancelAccountNext'", TextView.class);
    viewTvCancelAccountNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards every debounced click to the activity's handler.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelAccountActivity target = this.target;
    // A null target means unbind already ran; the second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvCancelAccountNext = null;

    // Detaching the listener keeps a later click from reaching the activity after unbind.
    viewTvCancelAccountNext.setOnClickListener(null);
    viewTvCancelAccountNext = null;
  }
}
