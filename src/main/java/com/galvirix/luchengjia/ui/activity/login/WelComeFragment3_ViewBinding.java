/*
 * Binds the iv_go view of a WelComeFragment3 to its ivGo field as a TextView and sends debounced
 * clicks on it to the fragment's onClick(). unbind() undoes both and may run only once.
 */
package com.galvirix.luchengjia.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;

public class WelComeFragment3_ViewBinding implements Unbinder {
  private WelComeFragment3 target;

  private View view7f090153;

  @UiThread
  public WelComeFragment3_ViewBinding(final WelComeFragment3 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_go, "field 'ivGo' and method 'onClick'");
    target.ivGo = Utils.castView(view, R.id.iv_go, "field 'ivGo'", TextView.class);
    // Kept here so unbind() can still detach the click listener after the target reference has
    // been cleared.
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelComeFragment3 target = this.target;
    // A second unbind() finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGo = null;

    view7f090153.setOnClickListener(null);
    view7f090153 = null;
  }
}
