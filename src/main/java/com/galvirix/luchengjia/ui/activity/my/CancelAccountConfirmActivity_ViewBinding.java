/*
 * Wires CancelAccountConfirmActivity to its layout. Each annotated field is looked up by id in a
 * source view and cast to its declared type, and a missing required view causes a failure. The
 * get-code and confirm views get debouncing listeners that forward to onViewClicked, and are kept
 * in fields so unbind can detach them. unbind nulls every field and listener and may run once.
 */
package com.galvirix.luchengjia.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;

public class CancelAccountConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which uses a null here to detect a repeated call.
   */
  private CancelAccountConfirmActivity target;

  /**
   * Holds the get-code view so unbind can remove its listener.
   */
  private View view2131297330;

  /**
   * Holds the confirm view for the same reason.
   */
  private View view2131297329;

  public CancelAccountConfirmActivity_ViewBinding(CancelAccountConfirmActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccountConfirmActivity_ViewBinding(final CancelAccountConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_account_huoqu_code, "field 'tvCancelAccountHuoquCode' and method 'onViewClicked'");
    target.tvCancelAccountHuoquCode = Utils.castView(view, R.id.tv_cancel_account_huoqu_code, "field 'tvCancelAccountHuoquCode'", TextView.class);
    view2131297330 = view;
    // Drops clicks arriving too soon after a previous one before calling doClick, so rapid double
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLine2 = Utils.findRequiredViewAsType(source, R.id.iv_line2, "field 'ivLine2'", ImageView.class);
    target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_account_confirm_confrim, "field 'tvCancelAccountConfirmConfrim' and method 'onViewClicked'");
    target.tvCancelAccountConfirmConfrim = Utils.castView(view, R.id.tv_cancel_account_confirm_confrim, "field 'tvCancelAccountConfirmConfrim'", TextView.class);
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelAccountConfirmActivity target = this.target;
    // A second unbind fails loudly instead of touching an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.ivLine = null;
    target.tvCancelAccountHuoquCode = null;
    target.ivLine2 = null;
    target.tvDaojishi = null;
    target.tvCancelAccountConfirmConfrim = null;

    // Listeners are detached so these views no longer reference the activity through the anonymous
    // listener.
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
  }
}
