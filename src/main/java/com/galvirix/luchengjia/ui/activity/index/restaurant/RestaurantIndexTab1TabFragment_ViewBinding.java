/*
 * Fills the single RecyclerView field of RestaurantIndexTab1TabFragment from its layout and clears
 * it again in unbind. The lookup throws if the layout lacks the id or the view is not a
 * RecyclerView. A second unbind throws because target has already been nulled.
 */
package com.galvirix.luchengjia.ui.activity.index.restaurant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;

public class RestaurantIndexTab1TabFragment_ViewBinding implements Unbinder {
  private RestaurantIndexTab1TabFragment target;

  public RestaurantIndexTab1TabFragment_ViewBinding(RestaurantIndexTab1TabFragment target,
      View source) {
    this.target = target;

    target.rvRestaurantIndexTab1Right = Utils.findRequiredViewAsType(source, R.id.rv_restaurant_index_tab1_right, "field 'rvRestaurantIndexTab1Right'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RestaurantIndexTab1TabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRestaurantIndexTab1Right = null;
  }
}
