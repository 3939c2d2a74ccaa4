/*
 * Connects RestaurantListActivity's layout to its fields and click handler. The two-argument
 * constructor finds each required view in the source view and stores it in the activity's fields.
 * For the search, selected and back views it attaches debouncing listeners that all forward to
 * onViewClicked. The one-argument constructor uses the window's decor view as the source. unbind
 * clears those fields and listeners, and may run only once.
 */
package com.galvirix.luchengjia.ui.activity.index.restaurant;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galvirix.luchengjia.R;

public class RestaurantListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also marks the bindings as cleared.
   */
  private RestaurantListActivity target;

  /**
   * These clickable views are kept so unbind can detach their listeners. The back view has no
   * field on the activity, so this is its only reference.
   */
  private View rlSearchView;
  private View rlSelectedView;
  private View backView;

  public RestaurantListActivity_ViewBinding(RestaurantListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RestaurantListActivity_ViewBinding(final RestaurantListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and the description names the field and method in the error message.
    view = Utils.findRequiredView(source, R.id.rl_restaurant_list_search, "field 'rlRestaurantListSearch' and method 'onViewClicked'");
    target.rlRestaurantListSearch = Utils.castView(view, R.id.rl_restaurant_list_search, "field 'rlRestaurantListSearch'", RelativeLayout.class);
    rlSearchView = view;
    // Debouncing drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_restaurant_list_selected, "field 'rlRestaurantListSelected' and method 'onViewClicked'");
    target.rlRestaurantListSelected = Utils.castView(view, R.id.rl_restaurant_list_selected, "field 'rlRestaurantListSelected'", RelativeLayout.class);
    rlSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only bound as a field, so no click listener is attached.
    target.viewRestaurantListTabs = Utils.findRequiredView(source, R.id.view_restaurant_list_tabs, "field 'viewRestaurantListTabs'");
    target.tlRestaurantListTabs = Utils.findRequiredViewAsType(source, R.id.tl_restaurant_list_tabs, "field 'tlRestaurantListTabs'", TabLayout.class);
    target.vpRestaurantListContent = Utils.findRequiredViewAsType(source, R.id.vp_restaurant_list_content, "field 'vpRestaurantListContent'", ViewPager.class);
    // Only the click method is bound here, and no activity field receives the view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RestaurantListActivity target = this.target;
    // A second unbind finds target already null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRestaurantListSearch = null;
    target.rlRestaurantListSelected = null;
    target.viewRestaurantListTabs = null;
    target.tlRestaurantListTabs = null;
    target.vpRestaurantListContent = null;

    // Detaching the listeners removes their captured reference to the activity.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rlSelectedView.setOnClickListener(null);
    rlSelectedView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
