/*
 * Binds the order confirmation screen's views into fields of its activity and routes clicks from
 * five of them to a single handler. The constructor finds every view by resource id under one root
 * view, checks it against the field's declared type, and also keeps the five clickable views in
 * fields of its own. Each clickable view gets a debouncing listener that passes the clicked view
 * to target.onViewClicked, so that method has to tell the five apart by id. unbind clears the
 * activity's fields and then those listeners, and it may run only once per binding.
 */
package com.galvirix.luchengjia.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private OrderConfirmActivity target;

  /**
   * Held here as well as in the activity field, so unbind can still remove the click listener
   * after it has nulled the activity's copy.
   */
  private View rlOrderConfirmQuhuoView;

  private View rlOrderConfirmPayView;

  private View rlOrderConfirmNotesView;

  private View tvOrderConfirmSubmitView;

  private View rlOrderFoodListHeadernotesView;

  /**
   * Searches from the activity window's decor view, so the activity's content view must already be
   * set; otherwise the required lookups below find nothing and throw.
   */
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: an id missing under source makes the call throw an exception
   * whose message carries the quoted field description. A layout lacking any of these ids
   * therefore cannot be bound at all.
   */
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.rvOrderConfirmList = Utils.findRequiredViewAsType(source, R.id.rv_order_confirm_list, "field 'rvOrderConfirmList'", RecyclerView.class);
    target.tvOrderConfirmQuhuo = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_quhuo, "field 'tvOrderConfirmQuhuo'", TextView.class);
    // Fetched untyped first because the same view both fills the field and gets the listener;
    // castView then checks that it really is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_order_confirm_quhuo, "field 'rlOrderConfirmQuhuo' and method 'onViewClicked'");
    target.rlOrderConfirmQuhuo = Utils.castView(view, R.id.rl_order_confirm_quhuo, "field 'rlOrderConfirmQuhuo'", RelativeLayout.class);
    this.rlOrderConfirmQuhuoView = view;
    // The debouncing listener ignores a further click until it re-enables itself, so a fast double
    // tap runs onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOrderConfirmPayMore = Utils.findRequiredViewAsType(source, R.id.iv_order_confirm_pay_more, "field 'ivOrderConfirmPayMore'", ImageView.class);
    target.tvOrderConfirmPay = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_pay, "field 'tvOrderConfirmPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_confirm_pay, "field 'rlOrderConfirmPay' and method 'onViewClicked'");
    target.rlOrderConfirmPay = Utils.castView(view, R.id.rl_order_confirm_pay, "field 'rlOrderConfirmPay'", RelativeLayout.class);
    this.rlOrderConfirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderConfirmNotes = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_notes, "field 'tvOrderConfirmNotes'", TextView.class);
    target.ivOrderConfirmNotesMore = Utils.findRequiredViewAsType(source, R.id.iv_order_confirm_notes_more, "field 'ivOrderConfirmNotesMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_confirm_notes, "field 'rlOrderConfirmNotes' and method 'onViewClicked'");
    target.rlOrderConfirmNotes = Utils.castView(view, R.id.rl_order_confirm_notes, "field 'rlOrderConfirmNotes'", RelativeLayout.class);
    this.rlOrderConfirmNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit TextView shares the same onViewClicked handler as the three row layouts above it.
    view = Utils.findRequiredView(source, R.id.tv_order_confirm_submit, "field 'tvOrderConfirmSubmit' and method 'onViewClicked'");
    target.tvOrderConfirmSubmit = Utils.castView(view, R.id.tv_order_confirm_submit, "field 'tvOrderConfirmSubmit'", TextView.class);
    this.tvOrderConfirmSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOrderConfirmBottom = Utils.findRequiredViewAsType(source, R.id.ll_order_confirm_bottom, "field 'llOrderConfirmBottom'", LinearLayout.class);
    target.tvOrderConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_title, "field 'tvOrderConfirmTitle'", TextView.class);
    target.ivOrderConfirmMore = Utils.findRequiredViewAsType(source, R.id.iv_order_confirm_more, "field 'ivOrderConfirmMore'", ImageView.class);
    // Fifth and last clickable view; its listener is removed last in unbind.
    view = Utils.findRequiredView(source, R.id.rl_order_food_list_headernotes, "field 'rlOrderFoodListHeadernotes' and method 'onViewClicked'");
    target.rlOrderFoodListHeadernotes = Utils.castView(view, R.id.rl_order_food_list_headernotes, "field 'rlOrderFoodListHeadernotes'", RelativeLayout.class);
    this.rlOrderFoodListHeadernotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderConfirmNotesTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_notes_title, "field 'tvOrderConfirmNotesTitle'", TextView.class);
    // These snake_case fields are bound exactly like the camelCase ones; the quoted description
    // must match the field name so an error message points at the right field.
    target.tv_order_confirm_service_cost = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_service_cost, "field 'tv_order_confirm_service_cost'", TextView.class);
    target.tv_order_confirm_all_cost = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_all_cost, "field 'tv_order_confirm_all_cost'", TextView.class);
    target.tv_order_confirm_all_cost2 = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_all_cost2, "field 'tv_order_confirm_all_cost2'", TextView.class);
    target.ll_order_confirm_service_cost = Utils.findRequiredViewAsType(source, R.id.ll_order_confirm_service_cost, "field 'll_order_confirm_service_cost'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // The first call nulled target, so any later call fails here rather than clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderConfirmList = null;
    target.tvOrderConfirmQuhuo = null;
    target.rlOrderConfirmQuhuo = null;
    target.ivOrderConfirmPayMore = null;
    target.tvOrderConfirmPay = null;
    target.rlOrderConfirmPay = null;
    target.tvOrderConfirmNotes = null;
    target.ivOrderConfirmNotesMore = null;
    target.rlOrderConfirmNotes = null;
    target.tvOrderConfirmSubmit = null;
    target.llOrderConfirmBottom = null;
    target.tvOrderConfirmTitle = null;
    target.ivOrderConfirmMore = null;
    target.rlOrderFoodListHeadernotes = null;
    target.tvOrderConfirmNotesTitle = null;
    target.tv_order_confirm_service_cost = null;
    target.tv_order_confirm_all_cost = null;
    target.tv_order_confirm_all_cost2 = null;
    target.ll_order_confirm_service_cost = null;

    // The anonymous listeners capture the activity through the final target parameter, so removing
    // them stops these views from holding the activity.
    rlOrderConfirmQuhuoView.setOnClickListener(null);
    rlOrderConfirmQuhuoView = null;
    rlOrderConfirmPayView.setOnClickListener(null);
    rlOrderConfirmPayView = null;
    rlOrderConfirmNotesView.setOnClickListener(null);
    rlOrderConfirmNotesView = null;
    tvOrderConfirmSubmitView.setOnClickListener(null);
    tvOrderConfirmSubmitView = null;
    rlOrderFoodListHeadernotesView.setOnClickListener(null);
    rlOrderFoodListHeadernotesView = null;
  }
}
