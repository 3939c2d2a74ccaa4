/*
 * Binds PasswordResetActivity's views. The constructor finds the phone label, the three password
 * fields and the confirm button by id and assigns each to the activity's field. Only the confirm
 * button is hooked to onViewClicked, through a debouncing listener. unbind reverses this: it nulls
 * every bound field and removes the one listener it kept a reference to.
 */
package com.galvirix.luchengjia.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;

public class PasswordResetActivity_ViewBinding implements Unbinder {
  private PasswordResetActivity target;

  private View viewTvPasswordResetConfrim;

  @UiThread
  public PasswordResetActivity_ViewBinding(PasswordResetActivity target) {
    // Roots the lookup at the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordResetActivity_ViewBinding(final PasswordResetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etAgainNewPassword = Utils.findRequiredViewAsType(source, R.id.et_again_new_password, "field 'etAgainNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_password_reset_confrim, "field 'tvPasswordResetConfrim' and method 'onViewClicked'");
    target.tvPasswordResetConfrim = Utils.castView(view, R.id.tv_password_reset_confrim, "field 'tvPasswordResetConfrim'", TextView.class);
    // Kept only so unbind can remove the click listener later.
    viewTvPasswordResetConfrim = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself; the
    // activity's own verifyClickTime check is a second guard on top of it.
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
    PasswordResetActivity target = this.target;
    // target is nulled first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etAgainNewPassword = null;
    target.tvPasswordResetConfrim = null;

    // Only the confirm button had a listener, so it is the only view detached here.
    viewTvPasswordResetConfrim.setOnClickListener(null);
    viewTvPasswordResetConfrim = null;
  }
}
