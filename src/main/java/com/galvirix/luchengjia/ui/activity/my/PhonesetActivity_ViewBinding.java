/*
 * Binds PhonesetActivity's two-step layout. The constructor assigns both step containers, the
 * current-number label, the code and phone fields, and the three buttons by id. The Get Code, Next
 * and Confirm buttons each get their own debouncing listener, and all three call the same
 * onViewClicked, which tells them apart by view id. unbind nulls every field and removes all three
 * listeners through the view references saved for that purpose.
 */
package com.galvirix.luchengjia.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;

public class PhonesetActivity_ViewBinding implements Unbinder {
  private PhonesetActivity target;

  private View viewTvHuoquCode;

  private View viewTvPhonesetNext;

  private View viewTvPhonesetConfirm;

  @UiThread
  public PhonesetActivity_ViewBinding(PhonesetActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhonesetActivity_ViewBinding(final PhonesetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class, so both
    // step containers must exist in the layout.
    target.llPhonesetStep1 = Utils.findRequiredViewAsType(source, R.id.ll_phoneset_step1, "field 'llPhonesetStep1'", LinearLayout.class);
    target.tvPhonesetPhone = Utils.findRequiredViewAsType(source, R.id.tv_phoneset_phone, "field 'tvPhonesetPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // For views that are both a field and a click target, findRequiredView and castView are split
    // so that the plain View can be kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_huoqu_code, "field 'tvHuoquCode' and method 'onViewClicked'");
    target.tvHuoquCode = Utils.castView(view, R.id.tv_huoqu_code, "field 'tvHuoquCode'", TextView.class);
    viewTvHuoquCode = view;
    // Each button gets a separate DebouncingOnClickListener, and each one drops repeat clicks on
    // its own button until it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phoneset_next, "field 'tvPhonesetNext' and method 'onViewClicked'");
    target.tvPhonesetNext = Utils.castView(view, R.id.tv_phoneset_next, "field 'tvPhonesetNext'", TextView.class);
    viewTvPhonesetNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPhonesetStep2 = Utils.findRequiredViewAsType(source, R.id.ll_phoneset_step2, "field 'llPhonesetStep2'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_phoneset_confirm, "field 'tvPhonesetConfirm' and method 'onViewClicked'");
    target.tvPhonesetConfirm = Utils.castView(view, R.id.tv_phoneset_confirm, "field 'tvPhonesetConfirm'", TextView.class);
    viewTvPhonesetConfirm = view;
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
    PhonesetActivity target = this.target;
    // target is nulled first, so a second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPhonesetStep1 = null;
    target.tvPhonesetPhone = null;
    target.etCode = null;
    target.tvHuoquCode = null;
    target.tvPhonesetNext = null;
    target.llPhonesetStep2 = null;
    target.etPhone = null;
    target.tvPhonesetConfirm = null;

    // The three listeners are removed one by one because each button received its own listener
    // instance.
    viewTvHuoquCode.setOnClickListener(null);
    viewTvHuoquCode = null;
    viewTvPhonesetNext.setOnClickListener(null);
    viewTvPhonesetNext = null;
    viewTvPhonesetConfirm.setOnClickListener(null);
    viewTvPhonesetConfirm = null;
  }
}
