/*
 * Binds IndexFragmentTab2's eleven view fields to the inflated layout and sends a click on each of
 * those views to the fragment's onViewClicked. The constructor first lets the base list binding
 * run on the same source view. It then looks up every id, checks the view's type, stores the view
 * on the fragment and keeps its own reference in a matching ClickView field. unbind clears the
 * fragment's fields, detaches each listener, and finally lets the base binding release its part.
 * An instance can be unbound once; a second call throws.
 */
package com.galvirix.luchengjia.ui.activity.index;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseListFragment_ViewBinding;

public class IndexFragmentTab2_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Set to null by unbind, which is also how a second unbind call is detected.
   */
  private IndexFragmentTab2 target;

  /**
   * One saved view per bound id, held only so unbind can remove the click listener installed on it
   * after the fragment's own fields have been nulled.
   */
  private View chaoshiClickView;
  private View jiadianClickView;
  private View xianhuaClickView;
  private View nongmaoClickView;
  private View xiyuClickView;
  private View jiaofeiClickView;
  private View luntanClickView;
  private View wuliuClickView;
  private View chuxingClickView;
  private View fangwuClickView;
  private View shaixuanClickView;

  public IndexFragmentTab2_ViewBinding(IndexFragmentTab2 target, View source) {
    // Base class fields are bound first, using the same target and root view.
    super(target, source);

    this.target = target;

    // Reused for each lookup, so each view is found once and then both cast and given a listener.
    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if the id is
    // absent from the layout, so a missing tile fails at bind time rather than as a later null
    // dereference.
    view = Utils.findRequiredView(source, R.id.ll_tab2_index_function_chaoshi, "field 'llTab2IndexFunctionChaoshi' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and throws with the field description
    // if it is not.
    target.llTab2IndexFunctionChaoshi = Utils.castView(view, R.id.ll_tab2_index_function_chaoshi, "field 'llTab2IndexFunctionChaoshi'", LinearLayout.class);
    chaoshiClickView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and drops clicks
    // that arrive before its re-enable post runs on the main thread, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view itself, and onViewClicked switches on that view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2_index_function_nongmao, "field 'llTab2IndexFunctionNongmao' and method 'onViewClicked'");
    target.llTab2IndexFunctionNongmao = Utils.castView(view, R.id.ll_tab2_index_function_nongmao, "field 'llTab2IndexFunctionNongmao'", LinearLayout.class);
    nongmaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2_index_function_xianhua, "field 'llTab2IndexFunctionXianhua' and method 'onViewClicked'");
    target.llTab2IndexFunctionXianhua = Utils.castView(view, R.id.ll_tab2_index_function_xianhua, "field 'llTab2IndexFunctionXianhua'", LinearLayout.class);
    xianhuaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2_index_function_jiadian, "field 'llTab2IndexFunctionJiadian' and method 'onViewClicked'");
    target.llTab2IndexFunctionJiadian = Utils.castView(view, R.id.ll_tab2_index_function_jiadian, "field 'llTab2IndexFunctionJiadian'", LinearLayout.class);
    jiadianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2_index_function_xiyu, "field 'llTab2IndexFunctionXiyu' and method 'onViewClicked'");
    target.llTab2IndexFunctionXiyu = Utils.castView(view, R.id.ll_tab2_index_function_xiyu, "field 'llTab2IndexFunctionXiyu'", LinearLayout.class);
    xiyuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2_index_function_jiaofei, "field 'llTab2IndexFunctionJiaofei' and method 'onViewClicked'");
    target.llTab2IndexFunctionJiaofei = Utils.castView(view, R.id.ll_tab2_index_function_jiaofei, "field 'llTab2IndexFunctionJiaofei'", LinearLayout.class);
    jiaofeiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2_index_function_luntan, "field 'llTab2IndexFunctionLuntan' and method 'onViewClicked'");
    target.llTab2IndexFunctionLuntan = Utils.castView(view, R.id.ll_tab2_index_function_luntan, "field 'llTab2IndexFunctionLuntan'", LinearLayout.class);
    luntanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2_index_function_wuliu, "field 'llTab2IndexFunctionWuliu' and method 'onViewClicked'");
    target.llTab2IndexFunctionWuliu = Utils.castView(view, R.id.ll_tab2_index_function_wuliu, "field 'llTab2IndexFunctionWuliu'", LinearLayout.class);
    wuliuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2_index_function_chuxing, "field 'llTab2IndexFunctionChuxing' and method 'onViewClicked'");
    target.llTab2IndexFunctionChuxing = Utils.castView(view, R.id.ll_tab2_index_function_chuxing, "field 'llTab2IndexFunctionChuxing'", LinearLayout.class);
    chuxingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2_index_function_fangwu, "field 'llTab2IndexFunctionFangwu' and method 'onViewClicked'");
    target.llTab2IndexFunctionFangwu = Utils.castView(view, R.id.ll_tab2_index_function_fangwu, "field 'llTab2IndexFunctionFangwu'", LinearLayout.class);
    fangwuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The filter strip RecyclerView also gets a view-level listener, but onViewClicked has no case
    // for this id, so a click delivered here does nothing; tag toggling comes from the adapter's
    // item listener set in preInit.
    view = Utils.findRequiredView(source, R.id.rv_tab2_index_list_shaixuan, "field 'rvTab2IndexListShaixuan' and method 'onViewClicked'");
    // Cast to RecyclerView rather than LinearLayout, matching the field's declared type.
    target.rvTab2IndexListShaixuan = Utils.castView(view, R.id.rv_tab2_index_list_shaixuan, "field 'rvTab2IndexListShaixuan'", RecyclerView.class);
    shaixuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the lines below can still reach the
    // fragment.
    IndexFragmentTab2 target = this.target;
    // A repeated call finds the field already nulled by the line below and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding on to the old view hierarchy once
    // the view is gone.
    target.llTab2IndexFunctionChaoshi = null;
    target.llTab2IndexFunctionNongmao = null;
    target.llTab2IndexFunctionXianhua = null;
    target.llTab2IndexFunctionJiadian = null;
    target.llTab2IndexFunctionXiyu = null;
    target.llTab2IndexFunctionJiaofei = null;
    target.llTab2IndexFunctionLuntan = null;
    target.llTab2IndexFunctionWuliu = null;
    target.llTab2IndexFunctionChuxing = null;
    target.llTab2IndexFunctionFangwu = null;
    target.rvTab2IndexListShaixuan = null;

    // Uses the saved views because the fragment fields were just nulled; each listener captures
    // target, so leaving one attached would keep the fragment reachable from that view.
    chaoshiClickView.setOnClickListener(null);
    chaoshiClickView = null;
    jiadianClickView.setOnClickListener(null);
    jiadianClickView = null;
    xianhuaClickView.setOnClickListener(null);
    xianhuaClickView = null;
    nongmaoClickView.setOnClickListener(null);
    nongmaoClickView = null;
    xiyuClickView.setOnClickListener(null);
    xiyuClickView = null;
    jiaofeiClickView.setOnClickListener(null);
    jiaofeiClickView = null;
    luntanClickView.setOnClickListener(null);
    luntanClickView = null;
    wuliuClickView.setOnClickListener(null);
    wuliuClickView = null;
    chuxingClickView.setOnClickListener(null);
    chuxingClickView = null;
    fangwuClickView.setOnClickListener(null);
    fangwuClickView = null;
    shaixuanClickView.setOnClickListener(null);
    shaixuanClickView = null;

    // Base cleanup runs last, after this subclass has released its own fields and listeners.
    super.unbind();
  }
}
