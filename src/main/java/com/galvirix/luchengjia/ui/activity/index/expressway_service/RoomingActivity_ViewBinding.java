/*
 * Binds RoomingActivity's annotated fields to views under a root view and connects the back button
 * to onViewClicked through a debouncing click listener. The constructor runs the base list binding
 * first and then looks up each id. unbind undoes this work: it clears the fields, removes the
 * listener and clears the base binding last. A second unbind call throws.
 */
package com.galvirix.luchengjia.ui.activity.index.expressway_service;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseListActivity_ViewBinding;

public class RoomingActivity_ViewBinding extends BaseListActivity_ViewBinding{
  private RoomingActivity target;
  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View backViewListened;

  public RoomingActivity_ViewBinding(RoomingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws if the id is missing from source or the view has the wrong type, and the
   * exception message names the field.
   */
  public RoomingActivity_ViewBinding(final RoomingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvRoomingServiceArrive = Utils.findRequiredViewAsType(source, R.id.tv_rooming_service_arrive, "field 'tvRoomingServiceArrive'", TextView.class);
    target.tvRoomingServiceLeave = Utils.findRequiredViewAsType(source, R.id.tv_rooming_service_leave, "field 'tvRoomingServiceLeave'", TextView.class);
    target.tvRoomingServiceArriveDate = Utils.findRequiredViewAsType(source, R.id.tv_rooming_service_arrive_date, "field 'tvRoomingServiceArriveDate'", TextView.class);
    target.tvRoomingServiceArriveDateWeek = Utils.findRequiredViewAsType(source, R.id.tv_rooming_service_arrive_date_week, "field 'tvRoomingServiceArriveDateWeek'", TextView.class);
    target.tvRoomingServiceLeaveDate = Utils.findRequiredViewAsType(source, R.id.tv_rooming_service_leave_date, "field 'tvRoomingServiceLeaveDate'", TextView.class);
    target.tvRoomingServiceLeaveDateWeek = Utils.findRequiredViewAsType(source, R.id.tv_rooming_service_leave_date_week, "field 'tvRoomingServiceLeaveDateWeek'", TextView.class);
    target.tvRoomingServiceDateCount = Utils.findRequiredViewAsType(source, R.id.tv_rooming_service_date_count, "field 'tvRoomingServiceDateCount'", TextView.class);
    target.ivRoomingServiceLeaveDateWeek = Utils.findRequiredViewAsType(source, R.id.iv_rooming_service_leave_date_week, "field 'ivRoomingServiceLeaveDateWeek'", ImageView.class);
    // The back view is found once and reused for the cast, the stored reference and the listener,
    // so all three refer to the same instance.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backViewListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitleSearch = Utils.findRequiredViewAsType(source, R.id.et_title_search, "field 'etTitleSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    RoomingActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoomingServiceArrive = null;
    target.tvRoomingServiceLeave = null;
    target.tvRoomingServiceArriveDate = null;
    target.tvRoomingServiceArriveDateWeek = null;
    target.tvRoomingServiceLeaveDate = null;
    target.tvRoomingServiceLeaveDateWeek = null;
    target.tvRoomingServiceDateCount = null;
    target.ivRoomingServiceLeaveDateWeek = null;
    target.back = null;
    target.etTitleSearch = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous class.
    backViewListened.setOnClickListener(null);
    backViewListened = null;

    // Base fields are cleared only after this class's own references are released.
    super.unbind();
  }
}
