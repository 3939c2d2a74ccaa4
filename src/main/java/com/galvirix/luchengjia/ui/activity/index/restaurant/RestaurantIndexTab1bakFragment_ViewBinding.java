/*
 * Connects the views of RestaurantIndexTab1bakFragment to its fields from a root view and routes
 * two click sources to its onViewClicked, then undoes all of it in unbind. The constructor looks
 * up each view by id and casts it to the field's type, so a missing id or a wrong view type in the
 * layout fails right at binding time. The cart icon and the submit text each get a debouncing
 * click listener, and the binding keeps a reference to each of those views. unbind clears the
 * fields and detaches the listeners, and it can run only once per binding.
 */
package com.galvirix.luchengjia.ui.activity.index.restaurant;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;

public class RestaurantIndexTab1bakFragment_ViewBinding implements Unbinder {
  private RestaurantIndexTab1bakFragment target;

  /**
   * Kept so that unbind can remove the listener from exactly the view it was set on.
   */
  private View gouwucheClickView;

  private View submitClickView;

  public RestaurantIndexTab1bakFragment_ViewBinding(RestaurantIndexTab1bakFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvRestaurantIndexTab1Left = Utils.findRequiredViewAsType(source, R.id.rv_restaurant_index_tab1_left, "field 'rvRestaurantIndexTab1Left'", RecyclerView.class);
    target.vp_restaurant_index_tab1_right = Utils.findRequiredViewAsType(source, R.id.vp_restaurant_index_tab1_right, "field 'vp_restaurant_index_tab1_right'", ViewPager2.class);
    target.rlRestaurantIndexTab1Right = Utils.findRequiredViewAsType(source, R.id.rl_restaurant_index_tab1_right, "field 'rlRestaurantIndexTab1Right'", RelativeLayout.class);
    target.cl_restaurant_index_tab12_gouwuche = Utils.findRequiredViewAsType(source, R.id.cl_restaurant_index_tab12_gouwuche, "field 'cl_restaurant_index_tab12_gouwuche'", ConstraintLayout.class);
    target.tv_restaurant_index_tab12_gouwuche_all_cost = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_index_tab12_gouwuche_all_cost, "field 'tv_restaurant_index_tab12_gouwuche_all_cost'", TextView.class);
    // The view is fetched untyped first because the same instance needs both the typed field and
    // the listener. The description string names the field and the method so a lookup failure
    // reports both.
    view = Utils.findRequiredView(source, R.id.iv_restaurant_index_tab12_gouwuche, "field 'ivRestaurantIndexTab12Gouwuche' and method 'onViewClicked'");
    target.ivRestaurantIndexTab12Gouwuche = Utils.castView(view, R.id.iv_restaurant_index_tab12_gouwuche, "field 'ivRestaurantIndexTab12Gouwuche'", ImageView.class);
    gouwucheClickView = view;
    // The anonymous listener captures target, so the fragment stays reachable from this view until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRestaurantIndexTab12GouwucheAllCountTitle = Utils.findRequiredViewAsType(source, R.id.iv_restaurant_index_tab12_gouwuche_all_count_title, "field 'ivRestaurantIndexTab12GouwucheAllCountTitle'", TextView.class);
    // The submit view follows the same pattern as the cart icon: a typed field, a stored click
    // view, and the shared onViewClicked handler, where the view id tells the two apart.
    view = Utils.findRequiredView(source, R.id.iv_restaurant_index_tab12_gouwuche_submit, "field 'ivRestaurantIndexTab12GouwucheSubmit' and method 'onViewClicked'");
    target.ivRestaurantIndexTab12GouwucheSubmit = Utils.castView(view, R.id.iv_restaurant_index_tab12_gouwuche_submit, "field 'ivRestaurantIndexTab12GouwucheSubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_restaurant_index_tab1_gouwuche_list = Utils.findRequiredViewAsType(source, R.id.rl_restaurant_index_tab1_gouwuche_list, "field 'rl_restaurant_index_tab1_gouwuche_list'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RestaurantIndexTab1bakFragment target = this.target;
    // target is set to null before anything else is cleared, which marks the binding as spent; a
    // second unbind call ends here with the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRestaurantIndexTab1Left = null;
    target.vp_restaurant_index_tab1_right = null;
    target.rlRestaurantIndexTab1Right = null;
    target.cl_restaurant_index_tab12_gouwuche = null;
    target.tv_restaurant_index_tab12_gouwuche_all_cost = null;
    target.ivRestaurantIndexTab12Gouwuche = null;
    target.ivRestaurantIndexTab12GouwucheAllCountTitle = null;
    target.ivRestaurantIndexTab12GouwucheSubmit = null;
    target.rl_restaurant_index_tab1_gouwuche_list = null;

    // Removing the listeners drops the captured target reference, and nulling the stored views
    // releases them from this binding.
    gouwucheClickView.setOnClickListener(null);
    gouwucheClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
