/*
 * Binds AuthenticationPersionActivity's views. The constructor assigns the name field, the
 * ID-number field and the submit button by id, and routes clicks on the submit button to
 * onViewClicked through a debouncing listener. unbind nulls all three fields and removes that
 * listener.
 */
package com.galvirix.luchengjia.ui.activity.my.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;

public class AuthenticationPersionActivity_ViewBinding implements Unbinder {
  private AuthenticationPersionActivity target;

  private View viewTvAuthenticationSubmit;

  @UiThread
  public AuthenticationPersionActivity_ViewBinding(AuthenticationPersionActivity target) {
    // Roots the lookup at the window's decor view, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationPersionActivity_ViewBinding(final AuthenticationPersionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText.
    target.etAuthenticationName = Utils.findRequiredViewAsType(source, R.id.et_authentication_name, "field 'etAuthenticationName'", EditText.class);
    target.etAuthenticationIdcard = Utils.findRequiredViewAsType(source, R.id.et_authentication_idcard, "field 'etAuthenticationIdcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_authentication_submit, "field 'tvAuthenticationSubmit' and method 'onViewClicked'");
    target.tvAuthenticationSubmit = Utils.castView(view, R.id.tv_authentication_submit, "field 'tvAuthenticationSubmit'", TextView.class);
    // Kept only so unbind can remove the click listener; the activity may later hide this button,
    // but it stays bound.
    viewTvAuthenticationSubmit = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself.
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
    AuthenticationPersionActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAuthenticationName = null;
    target.etAuthenticationIdcard = null;
    target.tvAuthenticationSubmit = null;

    viewTvAuthenticationSubmit.setOnClickListener(null);
    viewTvAuthenticationSubmit = null;
  }
}
