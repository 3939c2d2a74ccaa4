/*
 * Binds sixteen views from the IndexFragmentTab1_1 layout into the fragment's fields and sends
 * clicks on seven of them to the fragment's single onViewClicked; unbind later undoes both. The
 * constructor looks up each view by id under source and casts it to its field's type. A missing id
 * or a wrong type fails right away, with a message naming the field. The seven clickable views are
 * also kept in this binder's own fields, so unbind can still remove their listeners after it has
 * nulled the fragment's fields. unbind works once per instance; a second call throws
 * IllegalStateException.
 */
package com.galvirix.luchengjia.ui.activity.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;
import com.galvirix.myutilslibrary.view.MySmartRefresh.layout.SmartRefreshLayout;

public class IndexFragmentTab1_1_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; null here is the only sign that
   * this binder has already been unbound.
   */
  private IndexFragmentTab1_1 target;

  /**
   * The same view as target.ivIndexTab11Title, kept here because unbind nulls the fragment's field
   * before it detaches this view's listener.
   */
  private View titleClickView;

  private View allServiceClickView;

  private View jingdianClickView;

  private View meishiClickView;

  private View techanClickView;

  private View fuwuClickView;

  private View fuwuquNowClickView;

  /**
   * source is the root view that is searched for every id, so it must be the inflated layout that
   * holds all sixteen ids.
   */
  public IndexFragmentTab1_1_ViewBinding(final IndexFragmentTab1_1 target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, and it only appears in the
    // exception thrown when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.iv_index_tab1_1_title, "field 'ivIndexTab11Title' and method 'onViewClicked'");
    // castView checks that the view found is an ImageView and fails with the field name if it is
    // not, so a layout change to another widget type shows up at bind time.
    target.ivIndexTab11Title = Utils.castView(view, R.id.iv_index_tab1_1_title, "field 'ivIndexTab11Title'", ImageView.class);
    titleClickView = view;
    // ButterKnife's debouncing listener drops a click that comes before the previous click's
    // re-enable has run on the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view here calls the same method, so onViewClicked must tell them apart
        // by clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click binding use findRequiredViewAsType, which does the lookup and the cast
    // in one step, and nothing about them is stored in this binder.
    target.tvIndexTab11Introduce = Utils.findRequiredViewAsType(source, R.id.tv_index_tab1_1_introduce, "field 'tvIndexTab11Introduce'", TextView.class);
    target.tvIndexTab11Near = Utils.findRequiredViewAsType(source, R.id.tv_index_tab1_1_near, "field 'tvIndexTab11Near'", TextView.class);
    target.tvIndexTab11Score = Utils.findRequiredViewAsType(source, R.id.tv_index_tab1_1_score, "field 'tvIndexTab11Score'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_index_tab1_1_all_service, "field 'tv_index_tab1_1_all_service' and method 'onViewClicked'");
    target.tv_index_tab1_1_all_service = Utils.castView(view, R.id.tv_index_tab1_1_all_service, "field 'tv_index_tab1_1_all_service'", TextView.class);
    allServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvIndexTab11Range = Utils.findRequiredViewAsType(source, R.id.tv_index_tab1_1_range, "field 'tvIndexTab11Range'", TextView.class);
    target.ivIndexTab11Location = Utils.findRequiredViewAsType(source, R.id.iv_index_tab1_1_location, "field 'ivIndexTab11Location'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_index_tab1_1_jingdian, "field 'ivIndexTab11Jingdian' and method 'onViewClicked'");
    target.ivIndexTab11Jingdian = Utils.castView(view, R.id.iv_index_tab1_1_jingdian, "field 'ivIndexTab11Jingdian'", ImageView.class);
    jingdianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_index_tab1_1_meishi, "field 'ivIndexTab11Meishi' and method 'onViewClicked'");
    target.ivIndexTab11Meishi = Utils.castView(view, R.id.iv_index_tab1_1_meishi, "field 'ivIndexTab11Meishi'", ImageView.class);
    meishiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_index_tab1_1_techan, "field 'ivIndexTab11Techan' and method 'onViewClicked'");
    target.ivIndexTab11Techan = Utils.castView(view, R.id.iv_index_tab1_1_techan, "field 'ivIndexTab11Techan'", ImageView.class);
    techanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rv_index_tab1_1_all_service_list = Utils.findRequiredViewAsType(source, R.id.rv_index_tab1_1_all_service_list, "field 'rv_index_tab1_1_all_service_list'", RecyclerView.class);
    // SmartRefreshLayout comes from the project's own utility library, not from AndroidX.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_index_tab1_1_fuwu, "field 'ivIndexTab11Fuwu' and method 'onViewClicked'");
    target.ivIndexTab11Fuwu = Utils.castView(view, R.id.iv_index_tab1_1_fuwu, "field 'ivIndexTab11Fuwu'", ImageView.class);
    fuwuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Unlike the other clickable views, this one is a RelativeLayout container, so a tap anywhere
    // inside it that its children do not consume reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_index_tab1_1_fuwuqu_now, "field 'rl_index_tab1_1_fuwuqu_now' and method 'onViewClicked'");
    target.rl_index_tab1_1_fuwuqu_now = Utils.castView(view, R.id.rl_index_tab1_1_fuwuqu_now, "field 'rl_index_tab1_1_fuwuqu_now'", RelativeLayout.class);
    fuwuquNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.sv_index_tab1_1 = Utils.findRequiredViewAsType(source, R.id.sv_index_tab1_1, "field 'sv_index_tab1_1'", NestedScrollView.class);
    target.ll_index_tab1_1_function = Utils.findRequiredViewAsType(source, R.id.ll_index_tab1_1_function, "field 'll_index_tab1_1_function'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IndexFragmentTab1_1 target = this.target;
    // Guards against a second unbind; without it, the listener fields below would already be null
    // and the calls would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the guard above catches any later call even if a step below
    // fails.
    this.target = null;

    // Nulling every bound field lets the old view tree be collected while the fragment object
    // lives on, for example after its view is destroyed.
    target.ivIndexTab11Title = null;
    target.tvIndexTab11Introduce = null;
    target.tvIndexTab11Near = null;
    target.tvIndexTab11Score = null;
    target.tv_index_tab1_1_all_service = null;
    target.tvIndexTab11Range = null;
    target.ivIndexTab11Location = null;
    target.ivIndexTab11Jingdian = null;
    target.ivIndexTab11Meishi = null;
    target.ivIndexTab11Techan = null;
    target.rv_index_tab1_1_all_service_list = null;
    target.smartRefreshLayout = null;
    target.ivIndexTab11Fuwu = null;
    target.rl_index_tab1_1_fuwuqu_now = null;
    target.sv_index_tab1_1 = null;
    target.ll_index_tab1_1_function = null;

    // The listener is removed through the binder's own reference, because target.ivIndexTab11Title
    // was nulled above.
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    allServiceClickView.setOnClickListener(null);
    allServiceClickView = null;
    jingdianClickView.setOnClickListener(null);
    jingdianClickView = null;
    meishiClickView.setOnClickListener(null);
    meishiClickView = null;
    techanClickView.setOnClickListener(null);
    techanClickView = null;
    fuwuClickView.setOnClickListener(null);
    fuwuClickView = null;
    fuwuquNowClickView.setOnClickListener(null);
    fuwuquNowClickView = null;
  }
}
