/*
 * Connects PayActivity's six annotated view fields to views looked up by id and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType fails when an id is missing from the layout or has a different view type,
 * and its message names the field.
 */
package com.galvirix.luchengjia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    target.weixinCheck = Utils.findRequiredViewAsType(source, R.id.weixin_check, "field 'weixinCheck'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.alipayCheck = Utils.findRequiredViewAsType(source, R.id.alipay_check, "field 'alipayCheck'", RelativeLayout.class);
    target.weixinImg = Utils.findRequiredViewAsType(source, R.id.weixin_img, "field 'weixinImg'", ImageView.class);
    target.alipayImg = Utils.findRequiredViewAsType(source, R.id.alipay_img, "field 'alipayImg'", ImageView.class);
    target.btnPaid = Utils.findRequiredViewAsType(source, R.id.btn_paid, "field 'btnPaid'", TextView.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws, and it is
    // cleared before the fields are nulled so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weixinCheck = null;
    target.back = null;
    target.alipayCheck = null;
    target.weixinImg = null;
    target.alipayImg = null;
    target.btnPaid = null;
  }
}
