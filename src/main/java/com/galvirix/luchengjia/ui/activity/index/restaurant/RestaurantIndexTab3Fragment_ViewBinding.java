/*
 * Connects the views of RestaurantIndexTab3Fragment to its fields from a root view and sends
 * clicks on the address icon, the address text and the phone icon to onViewClicked. Each lookup
 * requires the id to exist and to have the field's type, so layout mismatches fail during
 * construction. The three clickable views are stored so that unbind can remove their listeners
 * after nulling the fields. A second unbind throws IllegalStateException.
 */
package com.galvirix.luchengjia.ui.activity.index.restaurant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;

public class RestaurantIndexTab3Fragment_ViewBinding implements Unbinder {
  private RestaurantIndexTab3Fragment target;

  /**
   * One field is kept per listener-bearing view, because unbind has to reach the exact views that
   * hold the listeners.
   */
  private View addressIconClickView;

  private View addressTextClickView;

  private View phoneIconClickView;

  public RestaurantIndexTab3Fragment_ViewBinding(RestaurantIndexTab3Fragment target,
      View source) {
    this.target = target;

    View view;
    target.tvRestaurantIndexTab3Title = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_index_tab3_title, "field 'tvRestaurantIndexTab3Title'", TextView.class);
    // The address icon serves both as a field and as a click source, so it is fetched untyped and
    // then cast.
    view = Utils.findRequiredView(source, R.id.iv_restaurant_index_tab3_address, "field 'ivRestaurantIndexTab3Address' and method 'onViewClicked'");
    target.ivRestaurantIndexTab3Address = Utils.castView(view, R.id.iv_restaurant_index_tab3_address, "field 'ivRestaurantIndexTab3Address'", ImageView.class);
    addressIconClickView = view;
    // Debouncing collapses rapid repeat clicks, and the listener captures target until unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address text is also clickable, so the same pattern repeats here and it uses the same
    // onViewClicked method as the icon.
    view = Utils.findRequiredView(source, R.id.tv_restaurant_index_tab3_address, "field 'tvRestaurantIndexTab3Address' and method 'onViewClicked'");
    target.tvRestaurantIndexTab3Address = Utils.castView(view, R.id.tv_restaurant_index_tab3_address, "field 'tvRestaurantIndexTab3Address'", TextView.class);
    addressTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone icon is the click that onViewClicked acts on, by passing the stored phone number
    // to the call dialog.
    view = Utils.findRequiredView(source, R.id.iv_restaurant_index_tab3_phone, "field 'ivRestaurantIndexTab3Phone' and method 'onViewClicked'");
    target.ivRestaurantIndexTab3Phone = Utils.castView(view, R.id.iv_restaurant_index_tab3_phone, "field 'ivRestaurantIndexTab3Phone'", ImageView.class);
    phoneIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The time icon, the time text and the photo grid receive no listeners, so they are only
    // assigned here and nulled in unbind.
    target.ivRestaurantIndexTab3Time = Utils.findRequiredViewAsType(source, R.id.iv_restaurant_index_tab3_time, "field 'ivRestaurantIndexTab3Time'", ImageView.class);
    target.tvRestaurantIndexTab3Time = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_index_tab3_time, "field 'tvRestaurantIndexTab3Time'", TextView.class);
    target.rvRestaurantIndexTab3Pic = Utils.findRequiredViewAsType(source, R.id.rv_restaurant_index_tab3_pic, "field 'rvRestaurantIndexTab3Pic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RestaurantIndexTab3Fragment target = this.target;
    // The binding is marked as spent before any field is cleared, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRestaurantIndexTab3Title = null;
    target.ivRestaurantIndexTab3Address = null;
    target.tvRestaurantIndexTab3Address = null;
    target.ivRestaurantIndexTab3Phone = null;
    target.ivRestaurantIndexTab3Time = null;
    target.tvRestaurantIndexTab3Time = null;
    target.rvRestaurantIndexTab3Pic = null;

    // Removing each listener drops the reference its anonymous class holds to the fragment, and
    // then the stored view is released.
    addressIconClickView.setOnClickListener(null);
    addressIconClickView = null;
    addressTextClickView.setOnClickListener(null);
    addressTextClickView = null;
    phoneIconClickView.setOnClickListener(null);
    phoneIconClickView = null;
  }
}
