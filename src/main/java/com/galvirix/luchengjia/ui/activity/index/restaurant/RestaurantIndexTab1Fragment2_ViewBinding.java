/*
 * Binds the fragment's annotated view fields and click handlers to a layout root, then clears them
 * again. The constructor looks up each id under source, casts the view to its field type and
 * stores it on target. The two clickable views also get a DebouncingOnClickListener that forwards
 * to onViewClicked, and they are kept in view7f0901a5 and view7f0901a7 so that unbind can detach
 * them. unbind may run only once, and afterwards all eight bound fields are null.
 */
package com.galvirix.luchengjia.ui.activity.index.restaurant;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;
import com.galvirix.myutilslibrary.view.linkage.LinkageRecyclerView;

public class RestaurantIndexTab1Fragment2_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind, which uses null to detect a second call.
   */
  private RestaurantIndexTab1Fragment2 target;

  private View view7f0901a5;

  private View view7f0901a7;

  @UiThread
  public RestaurantIndexTab1Fragment2_ViewBinding(RestaurantIndexTab1Fragment2 target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field from the description string, if the id is
    // missing under source or the view has another type.
    target.linkage = Utils.findRequiredViewAsType(source, R.id.linkage, "field 'linkage'", LinkageRecyclerView.class);
    target.cl_restaurant_index_tab12_gouwuche = Utils.findRequiredViewAsType(source, R.id.cl_restaurant_index_tab12_gouwuche, "field 'cl_restaurant_index_tab12_gouwuche'", ConstraintLayout.class);
    target.tv_restaurant_index_tab12_gouwuche_all_cost = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_index_tab12_gouwuche_all_cost, "field 'tv_restaurant_index_tab12_gouwuche_all_cost'", TextView.class);
    // Looked up with findRequiredView and then cast in a separate step, because the same View also
    // needs its click listener.
    view = Utils.findRequiredView(source, R.id.iv_restaurant_index_tab12_gouwuche, "field 'ivRestaurantIndexTab12Gouwuche' and method 'onViewClicked'");
    target.ivRestaurantIndexTab12Gouwuche = Utils.castView(view, R.id.iv_restaurant_index_tab12_gouwuche, "field 'ivRestaurantIndexTab12Gouwuche'", ImageView.class);
    view7f0901a5 = view;
    // Drops rapid repeat clicks, then hands the clicked view to onViewClicked, which switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivRestaurantIndexTab12GouwucheAllCountTitle = Utils.findRequiredViewAsType(source, R.id.iv_restaurant_index_tab12_gouwuche_all_count_title, "field 'ivRestaurantIndexTab12GouwucheAllCountTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_restaurant_index_tab12_gouwuche_submit, "field 'ivRestaurantIndexTab12GouwucheSubmit' and method 'onViewClicked'");
    target.ivRestaurantIndexTab12GouwucheSubmit = Utils.castView(view, R.id.iv_restaurant_index_tab12_gouwuche_submit, "field 'ivRestaurantIndexTab12GouwucheSubmit'", TextView.class);
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvRestaurantIndexTab12GouwucheList = Utils.findRequiredViewAsType(source, R.id.rv_restaurant_index_tab12_gouwuche_list, "field 'rvRestaurantIndexTab12GouwucheList'", RecyclerView.class);
    target.rlRestaurantIndexTab12GouwucheList = Utils.findRequiredViewAsType(source, R.id.rl_restaurant_index_tab12_gouwuche_list, "field 'rlRestaurantIndexTab12GouwucheList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantIndexTab1Fragment2 target = this.target;
    // A second unbind throws here instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkage = null;
    target.cl_restaurant_index_tab12_gouwuche = null;
    target.tv_restaurant_index_tab12_gouwuche_all_cost = null;
    target.ivRestaurantIndexTab12Gouwuche = null;
    target.ivRestaurantIndexTab12GouwucheAllCountTitle = null;
    target.ivRestaurantIndexTab12GouwucheSubmit = null;
    target.rvRestaurantIndexTab12GouwucheList = null;
    target.rlRestaurantIndexTab12GouwucheList = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listeners, which capture target.
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
  }
}
