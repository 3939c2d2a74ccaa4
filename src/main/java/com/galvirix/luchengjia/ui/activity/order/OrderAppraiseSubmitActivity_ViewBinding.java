/*
 * Binds the activity's annotated view fields and click handlers. The constructor looks up each
 * view by id in the source view (the window's decor view by default), assigns it to the target
 * field, and attaches debouncing click listeners to the two clickable views, which forward to
 * onViewClicked. unbind clears every field and listener, and may be called only once.
 */
package com.galvirix.luchengjia.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;
import com.galvirix.myutilslibrary.view.MyRatingBar;

public class OrderAppraiseSubmitActivity_ViewBinding implements Unbinder {
  private OrderAppraiseSubmitActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View view7f090592;

  private View view7f090590;

  public OrderAppraiseSubmitActivity_ViewBinding(OrderAppraiseSubmitActivity target) {
    // Uses the window's decor view as the root for all lookups, so the layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderAppraiseSubmitActivity_ViewBinding(final OrderAppraiseSubmitActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source, so a layout missing any bound
    // view fails at bind time.
    target.viewOrderAppraiseSubmitBanner = Utils.findRequiredView(source, R.id.view_order_appraise_submit_banner, "field 'viewOrderAppraiseSubmitBanner'");
    target.rbOrderAppraiseSubmit = Utils.findRequiredViewAsType(source, R.id.rb_order_appraise_submit, "field 'rbOrderAppraiseSubmit'", MyRatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_order_appraise_submit_notes_count, "field 'tvOrderAppraiseSubmitNotesCount' and method 'onViewClicked'");
    target.tvOrderAppraiseSubmitNotesCount = Utils.castView(view, R.id.tv_order_appraise_submit_notes_count, "field 'tvOrderAppraiseSubmitNotesCount'", TextView.class);
    view7f090592 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, which limits double submissions from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOrderAppraiseSubmitNotesIntroduce = Utils.findRequiredViewAsType(source, R.id.et_order_appraise_submit_notes_introduce, "field 'etOrderAppraiseSubmitNotesIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_order_appraise_submit_appraise, "field 'tvOrderAppraiseSubmitAppraise' and method 'onViewClicked'");
    target.tvOrderAppraiseSubmitAppraise = Utils.castView(view, R.id.tv_order_appraise_submit_appraise, "field 'tvOrderAppraiseSubmitAppraise'", TextView.class);
    view7f090590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_order_appraise_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_order_appraise_shop_name, "field 'tv_order_appraise_shop_name'", TextView.class);
    target.rv_order_appraise_submit_pic = Utils.findRequiredViewAsType(source, R.id.rv_order_appraise_submit_pic, "field 'rv_order_appraise_submit_pic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderAppraiseSubmitActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewOrderAppraiseSubmitBanner = null;
    target.rbOrderAppraiseSubmit = null;
    target.tvOrderAppraiseSubmitNotesCount = null;
    target.etOrderAppraiseSubmitNotesIntroduce = null;
    target.tvOrderAppraiseSubmitAppraise = null;
    target.tv_order_appraise_shop_name = null;
    target.rv_order_appraise_submit_pic = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // into the activity.
    view7f090592.setOnClickListener(null);
    view7f090592 = null;
    view7f090590.setOnClickListener(null);
    view7f090590 = null;
  }
}
