/*
 * Binds the order detail screen's views into fields of its activity, including five ViewStub
 * fields whose ids differ only by order state name, and routes clicks from three views to one
 * handler. The constructor resolves each id under a root view, checking its type, and keeps the
 * phone, location and submit-appraise views in its own fields. All three clicks go through
 * debouncing listeners to target.onViewClicked, which must branch on the view's id. unbind nulls
 * the activity's fields, detaches the three listeners, and may be called only once.
 */
package com.galvirix.luchengjia.ui.activity.order;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;

public class OrderFoodContentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled by unbind so a repeated call can be detected and rejected.
   */
  private OrderFoodContentActivity target;

  /**
   * Kept apart from the activity's field so its listener can still be removed after unbind nulls
   * that field.
   */
  private View ivOrderFoodContentPhoneView;

  private View ivOrderFoodContentLocationView;

  private View tvOrderFoodContentSubmitAppraiseView;

  public OrderFoodContentActivity_ViewBinding(OrderFoodContentActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // this constructor runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public OrderFoodContentActivity_ViewBinding(final OrderFoodContentActivity target, View source) {
    // Each lookup below is required: a missing id throws an exception naming the quoted field, so
    // this binding only works with a layout containing all of them.
    this.target = target;

    View view;
    // Only the stubs themselves are bound; nothing inside their layouts is looked up here, so
    // views that appear after a stub is inflated have to be found by the activity itself.
    target.vsOrderFoodContentNotPay = Utils.findRequiredViewAsType(source, R.id.vs_order_food_content_not_pay, "field 'vsOrderFoodContentNotPay'", ViewStub.class);
    target.vsOrderFoodContentPreparing = Utils.findRequiredViewAsType(source, R.id.vs_order_food_content_preparing, "field 'vsOrderFoodContentPreparing'", ViewStub.class);
    target.vsOrderFoodContentPrepared = Utils.findRequiredViewAsType(source, R.id.vs_order_food_content_prepared, "field 'vsOrderFoodContentPrepared'", ViewStub.class);
    target.vsOrderFoodContentCancel = Utils.findRequiredViewAsType(source, R.id.vs_order_food_content_cancel, "field 'vsOrderFoodContentCancel'", ViewStub.class);
    target.vsOrderFoodContentCompleted = Utils.findRequiredViewAsType(source, R.id.vs_order_food_content_completed, "field 'vsOrderFoodContentCompleted'", ViewStub.class);
    target.tvOrderFoodContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_food_content_title, "field 'tvOrderFoodContentTitle'", TextView.class);
    // Found untyped so the same view can both be cast into the ImageView field and receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_order_food_content_phone, "field 'ivOrderFoodContentPhone' and method 'onViewClicked'");
    target.ivOrderFoodContentPhone = Utils.castView(view, R.id.iv_order_food_content_phone, "field 'ivOrderFoodContentPhone'", ImageView.class);
    this.ivOrderFoodContentPhoneView = view;
    // The debouncing listener drops a click arriving before it has re-enabled itself, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares onViewClicked with the phone icon; the handler distinguishes them only by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.iv_order_food_content_location, "field 'ivOrderFoodContentLocation' and method 'onViewClicked'");
    target.ivOrderFoodContentLocation = Utils.castView(view, R.id.iv_order_food_content_location, "field 'ivOrderFoodContentLocation'", ImageView.class);
    this.ivOrderFoodContentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain field with no listener here, unlike the clickable views above.
    target.rlOrderFoodContentHeadernotes = Utils.findRequiredViewAsType(source, R.id.rl_order_food_content_headernotes, "field 'rlOrderFoodContentHeadernotes'", RelativeLayout.class);
    target.rvOrderFoodContentList = Utils.findRequiredViewAsType(source, R.id.rv_order_food_content_list, "field 'rvOrderFoodContentList'", RecyclerView.class);
    target.tvOrderFoodContentOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_food_content_order_time, "field 'tvOrderFoodContentOrderTime'", TextView.class);
    target.llOrderFoodContentOrderTime = Utils.findRequiredViewAsType(source, R.id.ll_order_food_content_order_time, "field 'llOrderFoodContentOrderTime'", LinearLayout.class);
    target.tvOrderFoodContentPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_food_content_pay_time, "field 'tvOrderFoodContentPayTime'", TextView.class);
    target.llOrderFoodContentPayTime = Utils.findRequiredViewAsType(source, R.id.ll_order_food_content_pay_time, "field 'llOrderFoodContentPayTime'", LinearLayout.class);
    target.tvOrderFoodContentOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_food_content_order_num, "field 'tvOrderFoodContentOrderNum'", TextView.class);
    target.llOrderFoodContentOrderNum = Utils.findRequiredViewAsType(source, R.id.ll_order_food_content_order_num, "field 'llOrderFoodContentOrderNum'", LinearLayout.class);
    target.tvOrderFoodContentNotes = Utils.findRequiredViewAsType(source, R.id.tv_order_food_content_notes, "field 'tvOrderFoodContentNotes'", TextView.class);
    // The description names the snake_case field, which is the text that shows up in the exception
    // if this id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_order_food_content_submit_appraise, "field 'tv_order_food_content_submit_appraise' and method 'onViewClicked'");
    target.tv_order_food_content_submit_appraise = Utils.castView(view, R.id.tv_order_food_content_submit_appraise, "field 'tv_order_food_content_submit_appraise'", TextView.class);
    // Stored under a camelCase name even though the activity field is snake_case; unbind uses this
    // copy to remove the listener.
    this.tvOrderFoodContentSubmitAppraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_order_food_content_service_cost = Utils.findRequiredViewAsType(source, R.id.tv_order_food_content_service_cost, "field 'tv_order_food_content_service_cost'", TextView.class);
    target.tv_order_food_content_cost = Utils.findRequiredViewAsType(source, R.id.tv_order_food_content_cost, "field 'tv_order_food_content_cost'", TextView.class);
    target.llOrderFoodContentNotes = Utils.findRequiredViewAsType(source, R.id.ll_order_food_content_notes, "field 'llOrderFoodContentNotes'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderFoodContentActivity target = this.target;
    // target was nulled by the first call, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vsOrderFoodContentNotPay = null;
    target.vsOrderFoodContentPreparing = null;
    target.vsOrderFoodContentPrepared = null;
    target.vsOrderFoodContentCancel = null;
    target.vsOrderFoodContentCompleted = null;
    target.tvOrderFoodContentTitle = null;
    target.ivOrderFoodContentPhone = null;
    target.ivOrderFoodContentLocation = null;
    target.rlOrderFoodContentHeadernotes = null;
    target.rvOrderFoodContentList = null;
    target.tvOrderFoodContentOrderTime = null;
    target.llOrderFoodContentOrderTime = null;
    target.tvOrderFoodContentPayTime = null;
    target.llOrderFoodContentPayTime = null;
    target.tvOrderFoodContentOrderNum = null;
    target.llOrderFoodContentOrderNum = null;
    target.tvOrderFoodContentNotes = null;
    target.tv_order_food_content_submit_appraise = null;
    target.tv_order_food_content_service_cost = null;
    target.tv_order_food_content_cost = null;
    target.llOrderFoodContentNotes = null;

    // The listeners capture the activity as target, so clearing them stops these views from
    // holding a reference to it.
    ivOrderFoodContentPhoneView.setOnClickListener(null);
    ivOrderFoodContentPhoneView = null;
    ivOrderFoodContentLocationView.setOnClickListener(null);
    ivOrderFoodContentLocationView = null;
    tvOrderFoodContentSubmitAppraiseView.setOnClickListener(null);
    tvOrderFoodContentSubmitAppraiseView = null;
  }
}
