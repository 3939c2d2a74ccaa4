/*
 * Binds five views from the IndexFragmentTab1_2 layout into that fragment's fields and sends
 * clicks on four of them to its onViewClicked; unbind clears both once. view_index_tab1_2_tianqi
 * is bound as a plain View with no listener, so it needs no type check and no binder field. The
 * four clickable views are also kept here, so their listeners can be removed after the fragment's
 * fields are nulled. A missing id or wrong type throws in the constructor with the field name in
 * the message.
 */
package com.galvirix.luchengjia.ui.activity.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;

public class IndexFragmentTab1_2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value makes a second unbind throw.
   */
  private IndexFragmentTab1_2 target;

  /**
   * The same view as target.tvIndexTab12Date, kept so unbind can still reach it after nulling the
   * fragment's field.
   */
  private View dateClickView;

  private View timeClickView;

  private View wenduClickView;

  private View tianqi2ClickView;

  public IndexFragmentTab1_2_ViewBinding(final IndexFragmentTab1_2 target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the click method, because this id supplies both
    // bindings.
    view = Utils.findRequiredView(source, R.id.tv_index_tab1_2_date, "field 'tvIndexTab12Date' and method 'onViewClicked'");
    target.tvIndexTab12Date = Utils.castView(view, R.id.tv_index_tab1_2_date, "field 'tvIndexTab12Date'", TextView.class);
    dateClickView = view;
    // The debouncing listener drops a second tap that comes before the first tap's re-enable runs
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound without a cast because the field is declared as View, so any widget type in the layout
    // is accepted.
    target.viewIndexTab12Tianqi = Utils.findRequiredView(source, R.id.view_index_tab1_2_tianqi, "field 'viewIndexTab12Tianqi'");
    view = Utils.findRequiredView(source, R.id.tv_index_tab1_2_time, "field 'tvIndexTab12Time' and method 'onViewClicked'");
    target.tvIndexTab12Time = Utils.castView(view, R.id.tv_index_tab1_2_time, "field 'tvIndexTab12Time'", TextView.class);
    timeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_index_tab1_2_wendu, "field 'tvIndexTab12Wendu' and method 'onViewClicked'");
    target.tvIndexTab12Wendu = Utils.castView(view, R.id.tv_index_tab1_2_wendu, "field 'tvIndexTab12Wendu'", TextView.class);
    wenduClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_index_tab1_2_tianqi_2, "field 'tvIndexTab12Tianqi2' and method 'onViewClicked'");
    target.tvIndexTab12Tianqi2 = Utils.castView(view, R.id.tv_index_tab1_2_tianqi_2, "field 'tvIndexTab12Tianqi2'", TextView.class);
    tianqi2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragmentTab1_2 target = this.target;
    // Without this guard a repeated unbind would throw NullPointerException on the already-cleared
    // click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners are removed, so the fragment keeps no reference to
    // the old views.
    target.tvIndexTab12Date = null;
    target.viewIndexTab12Tianqi = null;
    target.tvIndexTab12Time = null;
    target.tvIndexTab12Wendu = null;
    target.tvIndexTab12Tianqi2 = null;

    // Listeners are removed through the binder's own references, because the fragment's fields are
    // already null.
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    wenduClickView.setOnClickListener(null);
    wenduClickView = null;
    tianqi2ClickView.setOnClickListener(null);
    tianqi2ClickView = null;
  }
}
