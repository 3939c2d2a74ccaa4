/*
 * Extends the base list binding to wire the two buttons of ChooseRouteModeActivity. The
 * constructor first lets the base class bind its own views. It then finds the choose and next
 * views, assigns them to the activity, and attaches debouncing listeners that forward to
 * onViewClicked. unbind clears this class's part, then calls the base unbind, and throws if it is
 * repeated.
 */
package com.galvirix.luchengjia.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseListActivity_ViewBinding;

public class ChooseRouteModeActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private ChooseRouteModeActivity target;

  /**
   * Both view fields are kept only so unbind can detach the listeners attached in the constructor.
   */
  private View viewChooseRouteModeChoose;

  private View viewNext;

  public ChooseRouteModeActivity_ViewBinding(ChooseRouteModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseRouteModeActivity_ViewBinding(final ChooseRouteModeActivity target, View source) {
    // The base binding runs first, so its views are bound before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_choose_route_mode_choose, "field 'tvChooseRouteModeChoose' and method 'onViewClicked'");
    target.tvChooseRouteModeChoose = Utils.castView(view, R.id.tv_choose_route_mode_choose, "field 'tvChooseRouteModeChoose'", TextView.class);
    viewChooseRouteModeChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both buttons reach the same method, which tells them apart by view id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseRouteModeActivity target = this.target;
    // A repeat call throws before touching any field, so the base unbind is not reached a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseRouteModeChoose = null;
    target.tv_next = null;

    viewChooseRouteModeChoose.setOnClickListener(null);
    viewChooseRouteModeChoose = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    // The base part is released last, after this subclass has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
