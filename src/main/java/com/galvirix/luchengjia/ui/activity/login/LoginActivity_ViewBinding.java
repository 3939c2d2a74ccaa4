/*
 * Binds LoginActivity's annotated view fields to views from its layout and later clears them. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. Each field is looked up by id and cast to its declared type. unbind nulls every
 * field and the stored target.
 */
package com.galvirix.luchengjia.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view so the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the quoted field description when an
    // id is missing or the view has another type, so the layout must contain all thirteen ids.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etPassword'", EditText.class);
    target.tv_login_login = Utils.findRequiredViewAsType(source, R.id.tv_login_login, "field 'tv_login_login'", TextView.class);
    target.tv_login_huoqu_code = Utils.findRequiredViewAsType(source, R.id.tv_login_huoqu_code, "field 'tv_login_huoqu_code'", TextView.class);
    target.tv_login_daojishi = Utils.findRequiredViewAsType(source, R.id.tv_login_daojishi, "field 'tv_login_daojishi'", TextView.class);
    target.tv_login_forget = Utils.findRequiredViewAsType(source, R.id.tv_login_forget, "field 'tv_login_forget'", TextView.class);
    target.tv_login_type = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'tv_login_type'", TextView.class);
    target.rl_login_password = Utils.findRequiredViewAsType(source, R.id.rl_login_password, "field 'rl_login_password'", RelativeLayout.class);
    target.rl_login_code = Utils.findRequiredViewAsType(source, R.id.rl_login_code, "field 'rl_login_code'", RelativeLayout.class);
    target.cb_login = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cb_login'", CheckBox.class);
    target.iv_login_back = Utils.findRequiredViewAsType(source, R.id.iv_login_back, "field 'iv_login_back'", ImageView.class);
    target.iv_login_wxlogin = Utils.findRequiredViewAsType(source, R.id.iv_login_wxlogin, "field 'iv_login_wxlogin'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so unbind belongs only where the views are
    // no longer used.
    target.etPhone = null;
    target.etCode = null;
    target.etPassword = null;
    target.tv_login_login = null;
    target.tv_login_huoqu_code = null;
    target.tv_login_daojishi = null;
    target.tv_login_forget = null;
    target.tv_login_type = null;
    target.rl_login_password = null;
    target.rl_login_code = null;
    target.cb_login = null;
    target.iv_login_back = null;
    target.iv_login_wxlogin = null;
  }
}
