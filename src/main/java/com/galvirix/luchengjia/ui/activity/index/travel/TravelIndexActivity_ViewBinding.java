/*
 * Binds TravelIndexActivity's annotated fields to views and sends three of them to its click
 * handler. The constructor looks up each view by id, fails fast if one is missing or has the wrong
 * class, and stores it in the activity's field. For the search icon, the search bar and the title
 * image it also keeps a private reference and installs a listener that calls onViewClicked. unbind
 * undoes this exactly once: it clears every field and detaches the three listeners, and a second
 * call throws.
 */
package com.galvirix.luchengjia.ui.activity.index.travel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;

public class TravelIndexActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private TravelIndexActivity target;

  /**
   * view7f0901bf, view7f0900a5 and view7f090166 keep the three clickable views so unbind can still
   * reach them to detach listeners after the activity's fields are nulled.
   */
  private View view7f0901bf;

  private View view7f0900a5;

  private View view7f090166;

  @UiThread
  public TravelIndexActivity_ViewBinding(TravelIndexActivity target) {
    // Searches from the window's decor view, so the views are only found once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelIndexActivity_ViewBinding(final TravelIndexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if no view has this id, quoting the
    // description string; castView throws likewise if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_travel_index_search_icon, "field 'ivTravelIndexSearchIcon' and method 'onViewClicked'");
    target.ivTravelIndexSearchIcon = Utils.castView(view, R.id.iv_travel_index_search_icon, "field 'ivTravelIndexSearchIcon'", ImageView.class);
    view7f0901bf = view;
    // DebouncingOnClickListener ignores a click that comes before the re-enable posted after the
    // previous click has run, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and get no listener.
    target.etTitleSearch = Utils.findRequiredViewAsType(source, R.id.et_title_search, "field 'etTitleSearch'", EditText.class);
    target.tvTravelIndexSearch = Utils.findRequiredViewAsType(source, R.id.tv_travel_index_search, "field 'tvTravelIndexSearch'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_search_title, "field 'clSearchTitle' and method 'onViewClicked'");
    target.clSearchTitle = Utils.castView(view, R.id.cl_search_title, "field 'clSearchTitle'", ConstraintLayout.class);
    view7f0900a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_index_travel_index_title, "field 'iv_index_travel_index_title' and method 'onViewClicked'");
    target.iv_index_travel_index_title = Utils.castView(view, R.id.iv_index_travel_index_title, "field 'iv_index_travel_index_title'", ImageView.class);
    view7f090166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIndexTab11Introduce = Utils.findRequiredViewAsType(source, R.id.tv_index_travel_index_introduce, "field 'tvIndexTab11Introduce'", TextView.class);
    target.tvIndexTab11Near = Utils.findRequiredViewAsType(source, R.id.tv_index_travel_index_near, "field 'tvIndexTab11Near'", TextView.class);
    target.tvIndexTab11Score = Utils.findRequiredViewAsType(source, R.id.tv_index_travel_index_score, "field 'tvIndexTab11Score'", TextView.class);
    target.tvIndexTab11Range = Utils.findRequiredViewAsType(source, R.id.tv_index_travel_index_range, "field 'tvIndexTab11Range'", TextView.class);
    target.ivIndexTab11Location = Utils.findRequiredViewAsType(source, R.id.iv_index_travel_index_location, "field 'ivIndexTab11Location'", ImageView.class);
    target.tvTravelIndexHot = Utils.findRequiredViewAsType(source, R.id.tv_travel_index_hot, "field 'tvTravelIndexHot'", TextView.class);
    target.ivTravelIndexHotMore = Utils.findRequiredViewAsType(source, R.id.iv_travel_index_hot_more, "field 'ivTravelIndexHotMore'", ImageView.class);
    target.tvTravelIndexHotJingdian = Utils.findRequiredViewAsType(source, R.id.tv_travel_index_hot_jingdian, "field 'tvTravelIndexHotJingdian'", TextView.class);
    target.ivTravelIndexHotJingdianMore = Utils.findRequiredViewAsType(source, R.id.iv_travel_index_hot_jingdian_more, "field 'ivTravelIndexHotJingdianMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    TravelIndexActivity target = this.target;
    // Guards against a repeat call; the fields below would otherwise be cleared twice and the null
    // view references would throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind hits the guard above.
    this.target = null;

    target.ivTravelIndexSearchIcon = null;
    target.etTitleSearch = null;
    target.tvTravelIndexSearch = null;
    target.linearLayout = null;
    target.clSearchTitle = null;
    target.iv_index_travel_index_title = null;
    target.tvIndexTab11Introduce = null;
    target.tvIndexTab11Near = null;
    target.tvIndexTab11Score = null;
    target.tvIndexTab11Range = null;
    target.ivIndexTab11Location = null;
    target.tvTravelIndexHot = null;
    target.ivTravelIndexHotMore = null;
    target.tvTravelIndexHotJingdian = null;
    target.ivTravelIndexHotJingdianMore = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the activity
    // reachable through its view tree.
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
  }
}
