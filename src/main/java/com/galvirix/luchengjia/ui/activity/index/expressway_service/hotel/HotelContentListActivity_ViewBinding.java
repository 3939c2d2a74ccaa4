/*
 * Looks up the hotel screen's four views by id and routes clicks on the content, review and filter
 * views to the activity's onViewClicked. The three clickable views are also kept in fields, so
 * unbind can detach their listeners and drop every reference, which makes the binding usable only
 * once.
 */
package com.galvirix.luchengjia.ui.activity.index.expressway_service.hotel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseListActivity_ViewBinding;

public class HotelContentListActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private HotelContentListActivity target;

  private View contentView;

  private View appraiseView;

  private View shaixuanView;

  @UiThread
  public HotelContentListActivity_ViewBinding(HotelContentListActivity target) {
    // The decor view is used as the search root, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelContentListActivity_ViewBinding(final HotelContentListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails at bind time with a message naming the field and method if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_hotel_content_list_content, "field 'tvHotelContentListContent' and method 'onViewClicked'");
    // Casts the view already found to TextView, throwing with the field name if it is another
    // type.
    target.tvHotelContentListContent = Utils.castView(view, R.id.tv_hotel_content_list_content, "field 'tvHotelContentListContent'", TextView.class);
    // Kept only so unbind can remove this listener.
    contentView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not start the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hotel_content_list_appraise, "field 'tvHotelContentListAppraise' and method 'onViewClicked'");
    target.tvHotelContentListAppraise = Utils.castView(view, R.id.tv_hotel_content_list_appraise, "field 'tvHotelContentListAppraise'", TextView.class);
    appraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView is bound without a click listener; its item clicks are set on the adapter
    // in the activity.
    target.rvHotelContentListSelect = Utils.findRequiredViewAsType(source, R.id.rv_hotel_content_list_select, "field 'rvHotelContentListSelect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_hotel_content_list_shaixuan, "field 'tvHotelContentListShaixuan' and method 'onViewClicked'");
    target.tvHotelContentListShaixuan = Utils.castView(view, R.id.tv_hotel_content_list_shaixuan, "field 'tvHotelContentListShaixuan'", TextView.class);
    shaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotelContentListActivity target = this.target;
    // Throws on a second unbind, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHotelContentListContent = null;
    target.tvHotelContentListAppraise = null;
    target.rvHotelContentListSelect = null;
    target.tvHotelContentListShaixuan = null;

    // Listeners are removed from the views, so the views no longer hold the activity through these
    // click handlers.
    contentView.setOnClickListener(null);
    contentView = null;
    appraiseView.setOnClickListener(null);
    appraiseView = null;
    shaixuanView.setOnClickListener(null);
    shaixuanView = null;

    // The base class's bindings are released after this class's own.
    super.unbind();
  }
}
