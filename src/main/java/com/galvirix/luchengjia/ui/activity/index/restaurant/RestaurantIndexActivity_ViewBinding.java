/*
 * Binds views from a restaurant screen's layout to the fields of a RestaurantIndexActivity and
 * routes clicks on one view to its onViewClicked method. The constructor looks up each id under a
 * source view, casts the result to the field's type and stores it on the target. unbind later
 * clears each of those fields and detaches the click listener. Call unbind only once per binding,
 * because a second call throws.
 */
package com.galvirix.luchengjia.ui.activity.index.restaurant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galvirix.luchengjia.R;
import com.galvirix.myutilslibrary.view.RoundCornerImageView;

public class RestaurantIndexActivity_ViewBinding implements Unbinder {

  /**
   * The activity whose fields are filled in; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private RestaurantIndexActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's own field has
   * been set to null.
   */
  private View yinyingView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups fail.
   */
  public RestaurantIndexActivity_ViewBinding(RestaurantIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RestaurantIndexActivity_ViewBinding(final RestaurantIndexActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tvRestaurantContextTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_restaurant_context_title,
            "field 'tvRestaurantContextTitle'", TextView.class);
    target.tvRestaurantContextScore = Utils
        .findRequiredViewAsType(source, R.id.tv_restaurant_context_score,
            "field 'tvRestaurantContextScore'", TextView.class);
    target.tvRestaurantContextCount = Utils
        .findRequiredViewAsType(source, R.id.tv_restaurant_context_count,
            "field 'tvRestaurantContextCount'", TextView.class);
    target.tvRestaurantContextIntroduce = Utils
        .findRequiredViewAsType(source, R.id.tv_restaurant_context_introduce,
            "field 'tvRestaurantContextIntroduce'", TextView.class);
    target.tvRestaurantContextTag1 = Utils
        .findRequiredViewAsType(source, R.id.tv_restaurant_context_tag1,
            "field 'tvRestaurantContextTag1'", TextView.class);
    target.tvRestaurantContextTag2 = Utils
        .findRequiredViewAsType(source, R.id.tv_restaurant_context_tag2,
            "field 'tvRestaurantContextTag2'", TextView.class);
    target.iv_restaurant_context_title = Utils
        .findRequiredViewAsType(source, R.id.iv_restaurant_context_title,
            "field 'iv_restaurant_context_title'", ImageView.class);
    target.rivRestaurantContextTitle = Utils
        .findRequiredViewAsType(source, R.id.riv_restaurant_context_title,
            "field 'rivRestaurantContextTitle'", RoundCornerImageView.class);
    target.clRestaurantIndex1 = Utils
        .findRequiredViewAsType(source, R.id.cl_restaurant_index_1, "field 'clRestaurantIndex1'",
            ConstraintLayout.class);
    target.tlRestaurantContextTabs = Utils
        .findRequiredViewAsType(source, R.id.tl_restaurant_context_tabs, "field 'tlRestaurantContextTabs'",
            TabLayout.class);
    target.vpRestaurantContextTabs = Utils
        .findRequiredViewAsType(source, R.id.vp_restaurant_context_tabs, "field 'vpRestaurantContextTabs'",
            ViewPager.class);
    // The description names both the field and the click method because both depend on this one
    // view.
    View view = Utils
        .findRequiredView(source, R.id.view_restaurant_context_yinying,
            "field 'view_restaurant_context_yinying' and method 'onViewClicked'");
    target.view_restaurant_context_yinying = view;
    yinyingView = view;
    // Debouncing ignores further clicks until the pending one is handled, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RestaurantIndexActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this before the fields makes any later unbind call reach the exception above.
    this.target = null;

    target.tvRestaurantContextTitle = null;
    target.tvRestaurantContextScore = null;
    target.tvRestaurantContextCount = null;
    target.tvRestaurantContextIntroduce = null;
    target.tvRestaurantContextTag1 = null;
    target.tvRestaurantContextTag2 = null;
    target.iv_restaurant_context_title = null;
    target.rivRestaurantContextTitle = null;
    target.clRestaurantIndex1 = null;
    target.tlRestaurantContextTabs = null;
    target.vpRestaurantContextTabs = null;
    target.view_restaurant_context_yinying = null;

    // Dropping the listener releases its captured reference to the activity.
    yinyingView.setOnClickListener(null);
    yinyingView = null;
  }
}
