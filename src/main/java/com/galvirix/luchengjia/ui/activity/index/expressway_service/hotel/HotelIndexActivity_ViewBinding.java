/*
 * Connects HotelIndexActivity's view fields and click handler to the inflated layout, following
 * ButterKnife's binding pattern. The constructor finds each view by id, checks its type and stores
 * it in the activity. Three views get a debounced listener that forwards to onViewClicked. unbind
 * reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.galvirix.luchengjia.ui.activity.index.expressway_service.hotel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseListActivity_ViewBinding;

public class HotelIndexActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Held so unbind can clear the fields; it becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private HotelIndexActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View chooseClickView;
  private View startDateClickView;
  private View endDateClickView;

  @UiThread
  public HotelIndexActivity_ViewBinding(HotelIndexActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelIndexActivity_ViewBinding(final HotelIndexActivity target, View source) {
    // The base binding runs first and binds the inherited list views before the fields declared in
    // HotelIndexActivity.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout mismatch fails at creation instead of surfacing
    // later as a null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_hotel_index, "field 'toolbar'", Toolbar.class);
    target.ivHotelIndexBg = Utils.findRequiredViewAsType(source, R.id.iv_hotel_index_bg, "field 'ivHotelIndexBg'", ImageView.class);
    target.tvHotelIndexTop = Utils.findRequiredViewAsType(source, R.id.tv_hotel_index_top, "field 'tvHotelIndexTop'", TextView.class);
    target.viewHotelIndexTop = Utils.findRequiredView(source, R.id.view_hotel_index_top, "field 'viewHotelIndexTop'");
    target.tvHotelIndexTopNow = Utils.findRequiredViewAsType(source, R.id.tv_hotel_index_top_now, "field 'tvHotelIndexTopNow'", TextView.class);
    target.ivHotelIndexTopNow = Utils.findRequiredViewAsType(source, R.id.iv_hotel_index_top_now, "field 'ivHotelIndexTopNow'", ImageView.class);
    // A view that also carries a click handler is found as a plain View first and then cast, so
    // one instance serves as both the field and the listener host.
    view = Utils.findRequiredView(source, R.id.rv_hotel_index_top_choose, "field 'rvHotelIndexTopChoose' and method 'onViewClicked'");
    target.rvHotelIndexTopChoose = Utils.castView(view, R.id.rv_hotel_index_top_choose, "field 'rvHotelIndexTopChoose'", RelativeLayout.class);
    chooseClickView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHotelIndexTopLine2 = Utils.findRequiredView(source, R.id.view_hotel_index_top_line2, "field 'viewHotelIndexTopLine2'");
    target.rlHotelIndexTopLine3 = Utils.findRequiredViewAsType(source, R.id.rl_hotel_index_top_line3, "field 'rlHotelIndexTopLine3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hotel_index_top_start_date, "field 'tvHotelIndexTopStartDate' and method 'onViewClicked'");
    target.tvHotelIndexTopStartDate = Utils.castView(view, R.id.tv_hotel_index_top_start_date, "field 'tvHotelIndexTopStartDate'", TextView.class);
    startDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHotelIndexTopStartDateWeek = Utils.findRequiredViewAsType(source, R.id.tv_hotel_index_top_start_date_week, "field 'tvHotelIndexTopStartDateWeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hotel_index_top_end_date, "field 'tvHotelIndexTopEndDate' and method 'onViewClicked'");
    target.tvHotelIndexTopEndDate = Utils.castView(view, R.id.tv_hotel_index_top_end_date, "field 'tvHotelIndexTopEndDate'", TextView.class);
    endDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHotelIndexTopEndDateWeek = Utils.findRequiredViewAsType(source, R.id.tv_hotel_index_top_end_date_week, "field 'tvHotelIndexTopEndDateWeek'", TextView.class);
    target.rlHotelIndexTopLine4 = Utils.findRequiredViewAsType(source, R.id.rl_hotel_index_top_line4, "field 'rlHotelIndexTopLine4'", RelativeLayout.class);
    target.llHotelIndex = Utils.findRequiredViewAsType(source, R.id.ll_hotel_index, "field 'llHotelIndex'", RelativeLayout.class);
    target.rvExpresswayServiceIndexListShaixuan = Utils.findRequiredViewAsType(source, R.id.rv_expressway_service_index_list_shaixuan, "field 'rvExpresswayServiceIndexListShaixuan'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotelIndexActivity target = this.target;
    // A second unbind throws here instead of clearing an activity that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else so that the check above catches any repeat call.
    this.target = null;

    target.toolbar = null;
    target.ivHotelIndexBg = null;
    target.tvHotelIndexTop = null;
    target.viewHotelIndexTop = null;
    target.tvHotelIndexTopNow = null;
    target.ivHotelIndexTopNow = null;
    target.rvHotelIndexTopChoose = null;
    target.viewHotelIndexTopLine2 = null;
    target.rlHotelIndexTopLine3 = null;
    target.tvHotelIndexTopStartDate = null;
    target.tvHotelIndexTopStartDateWeek = null;
    target.tvHotelIndexTopEndDate = null;
    target.tvHotelIndexTopEndDateWeek = null;
    target.rlHotelIndexTopLine4 = null;
    target.llHotelIndex = null;
    target.rvExpresswayServiceIndexListShaixuan = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    chooseClickView.setOnClickListener(null);
    chooseClickView = null;
    startDateClickView.setOnClickListener(null);
    startDateClickView = null;
    endDateClickView.setOnClickListener(null);
    endDateClickView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
