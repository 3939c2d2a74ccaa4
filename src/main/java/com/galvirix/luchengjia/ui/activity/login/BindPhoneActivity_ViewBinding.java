/*
 * Connects BindPhoneActivity's annotated fields to the views of its layout and sends clicks on the
 * get-code and submit views to onViewClicked. The one-argument constructor searches the window's
 * decor view; the two-argument one searches any given root view. Each view is found by id and cast
 * to its field's type, and a missing view raises an exception that names the field. unbind clears
 * every field and both click listeners, and throws if it is called a second time.
 */
package com.galvirix.luchengjia.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BindPhoneActivity target;

  /**
   * Kept only so unbind can remove the click listener from the get-code view.
   */
  private View view2131297323;

  /**
   * Kept only so unbind can remove the click listener from the submit view.
   */
  private View view2131297325;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvBindPhoneShoujihao = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_shoujihao, "field 'tvBindPhoneShoujihao'", TextView.class);
    target.etBindPhone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone, "field 'etBindPhone'", EditText.class);
    target.etBindPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_bind_phone_code, "field 'etBindPhoneCode'", EditText.class);
    target.ivBindPhoneLine = Utils.findRequiredViewAsType(source, R.id.iv_bind_phone_line, "field 'ivBindPhoneLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_phone_huoqu_code, "field 'tvBindPhoneHuoquCode' and method 'onViewClicked'");
    target.tvBindPhoneHuoquCode = Utils.castView(view, R.id.tv_bind_phone_huoqu_code, "field 'tvBindPhoneHuoquCode'", TextView.class);
    view2131297323 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivBindPhoneLine2 = Utils.findRequiredViewAsType(source, R.id.iv_bind_phone_line2, "field 'ivBindPhoneLine2'", ImageView.class);
    target.tvBindPhoneDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_daojishi, "field 'tvBindPhoneDaojishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_phone_submit, "field 'tvBindPhoneSubmit' and method 'onViewClicked'");
    target.tvBindPhoneSubmit = Utils.castView(view, R.id.tv_bind_phone_submit, "field 'tvBindPhoneSubmit'", TextView.class);
    view2131297325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBindPhoneShoujihao = null;
    target.etBindPhone = null;
    target.etBindPhoneCode = null;
    target.ivBindPhoneLine = null;
    target.tvBindPhoneHuoquCode = null;
    target.ivBindPhoneLine2 = null;
    target.tvBindPhoneDaojishi = null;
    target.tvBindPhoneSubmit = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // listener objects.
    view2131297323.setOnClickListener(null);
    view2131297323 = null;
    view2131297325.setOnClickListener(null);
    view2131297325 = null;
  }
}
