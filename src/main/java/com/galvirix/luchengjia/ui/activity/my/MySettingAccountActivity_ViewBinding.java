/*
 * Wires the account-settings screen's views into its activity. The constructor looks up each id in
 * the given root view, casts the view to the expected class and stores it in the activity's field.
 * Six of these views also get a debounced click listener that forwards to the activity's
 * onViewClicked. A missing or wrongly typed view makes the lookup throw during construction, with
 * the description string in the message. unbind may run once afterwards; it clears the activity's
 * fields and detaches the six listeners.
 */
package com.galvirix.luchengjia.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;
import com.galvirix.myutilslibrary.view.CircleImageView;

public class MySettingAccountActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; the null value afterwards is what marks the bindings as
   * cleared.
   */
  private MySettingAccountActivity target;

  /**
   * The clickable views are kept here as well as on the activity so that unbind can still reach
   * them to remove their listeners after the activity's fields are nulled.
   */
  private View ivMydataHeadpicView;
  private View tvMydataPhoneSetView;
  private View llMydataAddressView;
  private View tvMydataSaveView;
  private View tvMydataConfirmView;
  private View rlBindWxView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  public MySettingAccountActivity_ViewBinding(MySettingAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous listeners below can call back into it.
   */
  public MySettingAccountActivity_ViewBinding(final MySettingAccountActivity target, View source) {
    this.target = target;

    View view;
    // The description text is only used in the exception thrown when this id is not found in
    // source.
    view = Utils.findRequiredView(source, R.id.iv_mydata_headpic, "field 'ivMydataHeadpic' and method 'onViewClicked'");
    target.ivMydataHeadpic = Utils.castView(view, R.id.iv_mydata_headpic, "field 'ivMydataHeadpic'", CircleImageView.class);
    ivMydataHeadpicView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same onViewClicked(View), which has to tell them apart
        // by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views that need no listener use findRequiredViewAsType, which does the lookup and cast in
    // one call without keeping the raw view here.
    target.etMydataName = Utils.findRequiredViewAsType(source, R.id.et_mydata_name, "field 'etMydataName'", EditText.class);
    target.tvMydataPhone = Utils.findRequiredViewAsType(source, R.id.tv_mydata_phone, "field 'tvMydataPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mydata_phone_set, "field 'tvMydataPhoneSet' and method 'onViewClicked'");
    target.tvMydataPhoneSet = Utils.castView(view, R.id.tv_mydata_phone_set, "field 'tvMydataPhoneSet'", TextView.class);
    tvMydataPhoneSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMydataMailbox = Utils.findRequiredViewAsType(source, R.id.et_mydata_mailbox, "field 'etMydataMailbox'", EditText.class);
    target.tvMydataAddress = Utils.findRequiredViewAsType(source, R.id.tv_mydata_address, "field 'tvMydataAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mydata_address, "field 'llMydataAddress' and method 'onViewClicked'");
    target.llMydataAddress = Utils.castView(view, R.id.ll_mydata_address, "field 'llMydataAddress'", LinearLayout.class);
    llMydataAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMydataTrade = Utils.findRequiredViewAsType(source, R.id.et_mydata_trade, "field 'etMydataTrade'", EditText.class);
    target.etMydataCompany = Utils.findRequiredViewAsType(source, R.id.et_mydata_company, "field 'etMydataCompany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_mydata_save, "field 'tvMydataSave' and method 'onViewClicked'");
    target.tvMydataSave = Utils.castView(view, R.id.tv_mydata_save, "field 'tvMydataSave'", TextView.class);
    tvMydataSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Province and city lists are bound like any other required view; a layout without them fails
    // here.
    target.rvMydataProvincelist = Utils.findRequiredViewAsType(source, R.id.rv_mydata_provincelist, "field 'rvMydataProvincelist'", RecyclerView.class);
    target.rvMydataCitylist = Utils.findRequiredViewAsType(source, R.id.rv_mydata_citylist, "field 'rvMydataCitylist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_mydata_confirm, "field 'tvMydataConfirm' and method 'onViewClicked'");
    target.tvMydataConfirm = Utils.castView(view, R.id.tv_mydata_confirm, "field 'tvMydataConfirm'", TextView.class);
    tvMydataConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMydataCitySelect = Utils.findRequiredViewAsType(source, R.id.rl_mydata_city_select, "field 'rlMydataCitySelect'", RelativeLayout.class);
    // The id and field name keep their trailing underscore exactly as declared, so renaming either
    // side breaks the lookup.
    view = Utils.findRequiredView(source, R.id.rl_bind_wx_, "field 'rl_bind_wx_' and method 'onViewClicked'");
    target.rl_bind_wx_ = Utils.castView(view, R.id.rl_bind_wx_, "field 'rl_bind_wx_'", RelativeLayout.class);
    rlBindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBindWxStatus = Utils.findRequiredViewAsType(source, R.id.tv_bind_wx_status, "field 'tvBindWxStatus'", TextView.class);
    target.ivMbindWxMore = Utils.findRequiredViewAsType(source, R.id.iv_mbind_wx_more, "field 'ivMbindWxMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    MySettingAccountActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so that a repeated call is rejected by the check
    // above.
    this.target = null;

    target.ivMydataHeadpic = null;
    target.etMydataName = null;
    target.tvMydataPhone = null;
    target.tvMydataPhoneSet = null;
    target.etMydataMailbox = null;
    target.tvMydataAddress = null;
    target.llMydataAddress = null;
    target.etMydataTrade = null;
    target.etMydataCompany = null;
    target.tvMydataSave = null;
    target.rvMydataProvincelist = null;
    target.rvMydataCitylist = null;
    target.tvMydataConfirm = null;
    target.rlMydataCitySelect = null;
    target.rl_bind_wx_ = null;
    target.tvBindWxStatus = null;
    target.ivMbindWxMore = null;

    // Setting each listener to null drops the anonymous listener, which holds a reference to the
    // activity, from the view.
    ivMydataHeadpicView.setOnClickListener(null);
    ivMydataHeadpicView = null;
    tvMydataPhoneSetView.setOnClickListener(null);
    tvMydataPhoneSetView = null;
    llMydataAddressView.setOnClickListener(null);
    llMydataAddressView = null;
    tvMydataSaveView.setOnClickListener(null);
    tvMydataSaveView = null;
    tvMydataConfirmView.setOnClickListener(null);
    tvMydataConfirmView = null;
    rlBindWxView.setOnClickListener(null);
    rlBindWxView = null;
  }
}
