/*
 * Binds the sort label and its container on top of the base list fragment's bindings from super.
 * Debounced clicks on the container are forwarded to onViewClicked. unbind clears these two fields
 * and the listener, then calls the base unbind.
 */
package com.galvirix.luchengjia.ui.activity.index.restaurant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseListFragment_ViewBinding;

public class RestaurantListTabFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private RestaurantListTabFragment target;

  private View llScreenView;

  public RestaurantListTabFragment_ViewBinding(final RestaurantListTabFragment target, View source) {
    // The base binding runs first, so the inherited fields are set before these.
    super(target, source);

    this.target = target;

    View view;
    target.tvRestaurantListTabScreen = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_list_tab_screen, "field 'tvRestaurantListTabScreen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_restaurant_list_tab_screen, "field 'llRestaurantListTabScreen' and method 'onViewClicked'");
    target.llRestaurantListTabScreen = Utils.castView(view, R.id.ll_restaurant_list_tab_screen, "field 'llRestaurantListTabScreen'", LinearLayout.class);
    llScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RestaurantListTabFragment target = this.target;
    // A second unbind fails here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRestaurantListTabScreen = null;
    target.llRestaurantListTabScreen = null;

    llScreenView.setOnClickListener(null);
    llScreenView = null;

    // Called last, so the base bindings are cleared after this class's own.
    super.unbind();
  }
}
