/*
 * Extends the base list binding: the constructor first lets BaseListFragment_ViewBinding bind its
 * views, then binds the tag RecyclerView of RestaurantIndexTab2Fragment.
 */
package com.galvirix.luchengjia.ui.activity.index.restaurant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseListFragment_ViewBinding;

public class RestaurantIndexTab2Fragment_ViewBinding extends BaseListFragment_ViewBinding {
  private RestaurantIndexTab2Fragment target;

  public RestaurantIndexTab2Fragment_ViewBinding(RestaurantIndexTab2Fragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.rvRestaurantIndexTab2Select = Utils.findRequiredViewAsType(source, R.id.rv_restaurant_index_tab2_select, "field 'rvRestaurantIndexTab2Select'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RestaurantIndexTab2Fragment target = this.target;
    // This check runs before super.unbind, so a repeated call throws here without touching the
    // base bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRestaurantIndexTab2Select = null;

    // The base clears its own fields last, after this class has released the field it added.
    super.unbind();
  }
}
