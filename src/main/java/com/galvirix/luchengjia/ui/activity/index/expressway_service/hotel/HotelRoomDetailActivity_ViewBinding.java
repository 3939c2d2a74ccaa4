/*
 * Binds a HotelRoomDetailActivity's views to its fields by looking up layout ids inside a source
 * view. It also sends clicks on three of those views to the activity's onViewClicked. The
 * constructor must run before the activity touches any of these fields. unbind reverses the
 * binding by nulling each field it set and detaching the three click listeners. unbind may run
 * only once, because a second call throws. The three clickable views are also kept in fields of
 * their own, so unbind can still reach them after it has cleared the activity's references.
 */
package com.galvirix.luchengjia.ui.activity.index.expressway_service.hotel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galvirix.luchengjia.R;

public class HotelRoomDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private HotelRoomDetailActivity target;

  /**
   * Kept apart from the target's field, because unbind nulls that field before it removes this
   * view's listener.
   */
  private View llContentView;
  private View topAppraiseView;
  private View arriveView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public HotelRoomDetailActivity_ViewBinding(HotelRoomDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotelRoomDetailActivity_ViewBinding(final HotelRoomDetailActivity target, View source) {
    this.target = target;

    // findRequiredView fails with the given description when the id is missing, so a layout
    // without any of these views fails at bind time rather than on first use.
    target.ivExpresswayServicePic =
        Utils.findRequiredView(source, R.id.iv_expressway_service_pic, "field 'ivExpresswayServicePic'");
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    View view;
    // Looked up once as a plain View, then cast for the field and kept for unbinding, because this
    // view both fills a field and carries a click handler.
    view = Utils.findRequiredView(source, R.id.ll_hotel_content_detial_content, "field 'llHotelContentDetialContent' and method 'onViewClicked'");
    target.llHotelContentDetialContent = Utils.castView(view, R.id.ll_hotel_content_detial_content, "field 'llHotelContentDetialContent'", LinearLayout.class);
    llContentView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled. Each handler passes the clicked view on, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without handlers are found and cast in one call.
    target.rvHotelContentDetailAppraise = Utils.findRequiredViewAsType(source, R.id.rv_hotel_content_detail_appraise, "field 'rvHotelContentDetailAppraise'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_hotel_content_top_appraise, "field 'tvHotelContentTopAppraise' and method 'onViewClicked'");
    target.tvHotelContentTopAppraise = Utils.castView(view, R.id.tv_hotel_content_top_appraise, "field 'tvHotelContentTopAppraise'", TextView.class);
    topAppraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hotel_content_detail_arrive, "field 'tv_hotel_content_detail_arrive' and method 'onViewClicked'");
    target.tv_hotel_content_detail_arrive = Utils.castView(view, R.id.tv_hotel_content_detail_arrive, "field 'tv_hotel_content_detail_arrive'", TextView.class);
    arriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivHotelContentTopAppraiseMore = Utils.findRequiredViewAsType(source, R.id.iv_hotel_content_top_appraise_more, "field 'ivHotelContentTopAppraiseMore'", ImageView.class);
    target.llHotelContentDetailAppraise = Utils.findRequiredViewAsType(source, R.id.ll_hotel_content_detail_appraise, "field 'llHotelContentDetailAppraise'", LinearLayout.class);
    target.llHotelContentDetailAppraiseAll = Utils.findRequiredViewAsType(source, R.id.ll_hotel_content_detail_appraise_all, "field 'llHotelContentDetailAppraiseAll'", LinearLayout.class);
    target.abRestaurantContextTitle = Utils.findRequiredViewAsType(source, R.id.ab_restaurant_context_title, "field 'abRestaurantContextTitle'", AppBarLayout.class);
    target.tlHotelContentDetailTabs = Utils.findRequiredViewAsType(source, R.id.tl_hotel_content_detail_tabs, "field 'tlHotelContentDetailTabs'", TabLayout.class);
    target.vpHotelContentDetailTabs = Utils.findRequiredViewAsType(source, R.id.vp_hotel_content_detail_tabs, "field 'vpHotelContentDetailTabs'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HotelRoomDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the guard above trips on any later call.
    this.target = null;

    target.ivExpresswayServicePic = null;
    target.viewStatus = null;
    target.llHotelContentDetialContent = null;
    target.rvHotelContentDetailAppraise = null;
    target.tvHotelContentTopAppraise = null;
    target.tv_hotel_content_detail_arrive = null;
    target.ivHotelContentTopAppraiseMore = null;
    target.llHotelContentDetailAppraise = null;
    target.llHotelContentDetailAppraiseAll = null;
    target.abRestaurantContextTitle = null;
    target.tlHotelContentDetailTabs = null;
    target.vpHotelContentDetailTabs = null;

    // Removing the listeners drops the anonymous handlers' reference to the activity, so views
    // that outlive it no longer keep it reachable.
    llContentView.setOnClickListener(null);
    llContentView = null;
    topAppraiseView.setOnClickListener(null);
    topAppraiseView = null;
    arriveView.setOnClickListener(null);
    arriveView = null;
  }
}
