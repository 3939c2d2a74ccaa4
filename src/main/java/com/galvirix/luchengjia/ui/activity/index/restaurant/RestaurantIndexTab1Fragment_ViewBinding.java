/*
 * Connects the views of RestaurantIndexTab1Fragment's layout to its fields, sends clicks on three
 * of them to the fragment's onViewClicked, and undoes both in unbind. The constructor looks up
 * each view in source by id and casts it to the field's type. The three clickable views are also
 * kept in this binder, so unbind can still reach them after the fragment's fields are nulled.
 * unbind is meant to be called once after construction; a second call throws.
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

public class RestaurantIndexTab1Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private RestaurantIndexTab1Fragment target;

  /**
   * Kept here only so unbind can remove this view's click listener once the fragment's own field
   * has been cleared.
   */
  private View ivGouwucheView;

  private View ivGouwucheSubmitView;

  private View viewGouwucheListView;

  public RestaurantIndexTab1Fragment_ViewBinding(final RestaurantIndexTab1Fragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source has no view with that id or the view is of another
    // type, so the layout must contain every id bound here.
    target.rvRestaurantIndexTab1Left = Utils.findRequiredViewAsType(source, R.id.rv_restaurant_index_tab1_left, "field 'rvRestaurantIndexTab1Left'", RecyclerView.class);
    target.vp_restaurant_index_tab1_right = Utils.findRequiredViewAsType(source, R.id.vp_restaurant_index_tab1_right, "field 'vp_restaurant_index_tab1_right'", ViewPager2.class);
    target.rlRestaurantIndexTab1Right = Utils.findRequiredViewAsType(source, R.id.rl_restaurant_index_tab1_right, "field 'rlRestaurantIndexTab1Right'", RelativeLayout.class);
    target.cl_restaurant_index_tab12_gouwuche = Utils.findRequiredViewAsType(source, R.id.cl_restaurant_index_tab12_gouwuche, "field 'cl_restaurant_index_tab12_gouwuche'", ConstraintLayout.class);
    target.tv_restaurant_index_tab12_gouwuche_all_cost = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_index_tab12_gouwuche_all_cost, "field 'tv_restaurant_index_tab12_gouwuche_all_cost'", TextView.class);
    // Looked up as a plain View first because the same view is both stored in a field and given a
    // listener; the cast to the field's type follows.
    view = Utils.findRequiredView(source, R.id.iv_restaurant_index_tab12_gouwuche, "field 'ivRestaurantIndexTab12Gouwuche' and method 'onViewClicked'");
    target.ivRestaurantIndexTab12Gouwuche = Utils.castView(view, R.id.iv_restaurant_index_tab12_gouwuche, "field 'ivRestaurantIndexTab12Gouwuche'", ImageView.class);
    ivGouwucheView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled. It then passes the clicked view to onViewClicked, which must tell the three
    // clickable views apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRestaurantIndexTab12GouwucheAllCountTitle = Utils.findRequiredViewAsType(source, R.id.iv_restaurant_index_tab12_gouwuche_all_count_title, "field 'ivRestaurantIndexTab12GouwucheAllCountTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_restaurant_index_tab12_gouwuche_submit, "field 'ivRestaurantIndexTab12GouwucheSubmit' and method 'onViewClicked'");
    target.ivRestaurantIndexTab12GouwucheSubmit = Utils.castView(view, R.id.iv_restaurant_index_tab12_gouwuche_submit, "field 'ivRestaurantIndexTab12GouwucheSubmit'", TextView.class);
    ivGouwucheSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRestaurantIndexTab12GouwucheList = Utils.findRequiredViewAsType(source, R.id.rv_restaurant_index_tab12_gouwuche_list, "field 'rvRestaurantIndexTab12GouwucheList'", RecyclerView.class);
    target.rlRestaurantIndexTab12GouwucheList = Utils.findRequiredViewAsType(source, R.id.rl_restaurant_index_tab12_gouwuche_list, "field 'rlRestaurantIndexTab12GouwucheList'", RelativeLayout.class);
    // Stored as a plain View, so unlike the other clickable views no cast is needed.
    view = Utils.findRequiredView(source, R.id.view_restaurant_index_tab12_gouwuche_list, "field 'view_restaurant_index_tab12_gouwuche_list' and method 'onViewClicked'");
    target.view_restaurant_index_tab12_gouwuche_list = view;
    viewGouwucheListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RestaurantIndexTab1Fragment target = this.target;
    // this.target is nulled straight after this check, so a second unbind fails here instead of
    // clearing fields twice.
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
    target.rvRestaurantIndexTab12GouwucheList = null;
    target.rlRestaurantIndexTab12GouwucheList = null;
    target.view_restaurant_index_tab12_gouwuche_list = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // fragment reachable.
    ivGouwucheView.setOnClickListener(null);
    ivGouwucheView = null;
    ivGouwucheSubmitView.setOnClickListener(null);
    ivGouwucheSubmitView = null;
    viewGouwucheListView.setOnClickListener(null);
    viewGouwucheListView = null;
  }
}
