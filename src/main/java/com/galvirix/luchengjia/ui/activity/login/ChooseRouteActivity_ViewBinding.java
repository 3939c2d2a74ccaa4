/*
 * Connects the views of ChooseRouteActivity to that activity's fields and routes their clicks. The
 * constructor looks up each required view under the source root and assigns it to the matching
 * activity field. For seven of those views it also installs a debouncing listener that forwards to
 * target.onViewClicked, and keeps a reference to each one. unbind uses those references to detach
 * the listeners and null the fields. It must run once, after construction, and throws if it is
 * called again.
 */
package com.galvirix.luchengjia.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;

/**
 * Implements Unbinder, so the owner can release every view reference this binding set up through a
 * single unbind call.
 */
public class ChooseRouteActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; unbind sets it to null, and a null value is how a second
   * unbind call is detected.
   */
  private ChooseRouteActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener later; each of the following view
   * fields does the same for one other clickable view.
   */
  private View view7f090142;

  private View view7f090443;

  private View view7f09043d;

  private View view7f09043c;

  private View view7f090441;

  private View view7f09043b;

  private View view7f090551;

  @UiThread
  public ChooseRouteActivity_ViewBinding(ChooseRouteActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // content of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in field order, one id at a time; any view missing from source, or of the wrong type,
   * aborts construction with an error that includes the description string.
   */
  @UiThread
  public ChooseRouteActivity_ViewBinding(final ChooseRouteActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so an error for a missing view
    // points to both uses of this id.
    view = Utils.findRequiredView(source, R.id.iv_choose_route_dingwei, "field 'ivChooseRouteDingwei' and method 'onViewClicked'");
    target.ivChooseRouteDingwei = Utils.castView(view, R.id.iv_choose_route_dingwei, "field 'ivChooseRouteDingwei'", ImageView.class);
    view7f090142 = view;
    // The debouncing listener filters rapid repeat clicks before anything reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views forward to this one method, so onViewClicked must tell them
        // apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are only looked up and cast; they get no listener and need no saved
    // reference for unbind.
    target.tvChooseRouteStartTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_route_start_title, "field 'tvChooseRouteStartTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_route_start, "field 'tvChooseRouteStart' and method 'onViewClicked'");
    target.tvChooseRouteStart = Utils.castView(view, R.id.tv_choose_route_start, "field 'tvChooseRouteStart'", TextView.class);
    view7f090443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are bound as plain View with no cast, so any view type under that id is accepted.
    target.viewChooseRoute1 = Utils.findRequiredView(source, R.id.view_choose_route_1, "field 'viewChooseRoute1'");
    target.viewChooseRoute2 = Utils.findRequiredView(source, R.id.view_choose_route_2, "field 'viewChooseRoute2'");
    view = Utils.findRequiredView(source, R.id.tv_choose_route_end_title, "field 'tvChooseRouteEndTitle' and method 'onViewClicked'");
    target.tvChooseRouteEndTitle = Utils.castView(view, R.id.tv_choose_route_end_title, "field 'tvChooseRouteEndTitle'", TextView.class);
    view7f09043d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_route_end, "field 'tvChooseRouteEnd' and method 'onViewClicked'");
    target.tvChooseRouteEnd = Utils.castView(view, R.id.tv_choose_route_end, "field 'tvChooseRouteEnd'", TextView.class);
    view7f09043c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewChooseRoute3 = Utils.findRequiredView(source, R.id.view_choose_route_3, "field 'viewChooseRoute3'");
    target.tvChooseRouteRouteTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_route_route_title, "field 'tvChooseRouteRouteTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_route_route, "field 'tvChooseRouteRoute' and method 'onViewClicked'");
    target.tvChooseRouteRoute = Utils.castView(view, R.id.tv_choose_route_route, "field 'tvChooseRouteRoute'", TextView.class);
    view7f090441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_route_choose, "field 'tvChooseRouteChoose' and method 'onViewClicked'");
    target.tvChooseRouteChoose = Utils.castView(view, R.id.tv_choose_route_choose, "field 'tvChooseRouteChoose'", TextView.class);
    view7f09043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewChooseRoute01 = Utils.findRequiredView(source, R.id.view_choose_route_01, "field 'viewChooseRoute01'");
    target.viewChooseRoute02 = Utils.findRequiredView(source, R.id.view_choose_route_02, "field 'viewChooseRoute02'");
    // The snake_case name tv_next must match the activity's field name exactly, because the
    // assignment targets that field directly.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view7f090551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target first, then nulls the activity's fields, then detaches the listeners; the
   * target check at the start is what makes a repeat call fail.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChooseRouteActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the saved views would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding or reaching views of a torn-down layout.
    target.ivChooseRouteDingwei = null;
    target.tvChooseRouteStartTitle = null;
    target.tvChooseRouteStart = null;
    target.viewChooseRoute1 = null;
    target.viewChooseRoute2 = null;
    target.tvChooseRouteEndTitle = null;
    target.tvChooseRouteEnd = null;
    target.viewChooseRoute3 = null;
    target.tvChooseRouteRouteTitle = null;
    target.tvChooseRouteRoute = null;
    target.tvChooseRouteChoose = null;
    target.viewChooseRoute01 = null;
    target.viewChooseRoute02 = null;
    target.tv_next = null;

    // Removing each listener stops later clicks from reaching the activity, since every listener
    // still captures the target it was built with.
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
    view7f090443.setOnClickListener(null);
    view7f090443 = null;
    view7f09043d.setOnClickListener(null);
    view7f09043d = null;
    view7f09043c.setOnClickListener(null);
    view7f09043c = null;
    view7f090441.setOnClickListener(null);
    view7f090441 = null;
    view7f09043b.setOnClickListener(null);
    view7f09043b = null;
    view7f090551.setOnClickListener(null);
    view7f090551 = null;
  }
}
