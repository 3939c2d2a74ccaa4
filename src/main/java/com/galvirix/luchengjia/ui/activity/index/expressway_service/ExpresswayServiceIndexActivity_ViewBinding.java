/*
 * Connects ExpresswayServiceIndexActivity's fields to views in its layout and sends clicks on the
 * search text and the ten function tiles to the activity's single onViewClicked handler, which
 * tells them apart by the view passed in. The constructor first lets the base list binding attach
 * its views, then looks up each id here and assigns the view to the activity. Clickable views are
 * also kept in this class so unbind can detach their listeners. unbind reverses the work: it
 * clears the activity's fields, removes the listeners and lets the base binding clear its own
 * state last, and it may run only once per binding.
 */
package com.galvirix.luchengjia.ui.activity.index.expressway_service;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseListActivity_ViewBinding;

public class ExpresswayServiceIndexActivity_ViewBinding extends BaseListActivity_ViewBinding{
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ExpresswayServiceIndexActivity target;
  /**
   * Each view that received a click listener is held here so unbind can remove that listener;
   * there is one field per clickable view, eleven in all.
   */
  private View searchViewListened;
  private View meishiViewListened;
  private View chaoshiViewListened;
  private View qixiuViewListened;
  private View zhusuViewListened;
  private View xiyuViewListened;
  private View yuleViewListened;
  private View kafeiViewListened;
  private View wangkaViewListened;
  private View techanViewListened;
  private View gengduoViewListened;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's content can be
   * found.
   */
  public ExpresswayServiceIndexActivity_ViewBinding(ExpresswayServiceIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. findRequiredView and castView throw an
   * IllegalStateException naming the field from the description string when an id is absent or has
   * another view type, so a layout missing any of these views fails here rather than later with a
   * null field.
   */
  public ExpresswayServiceIndexActivity_ViewBinding(final ExpresswayServiceIndexActivity target,
      View source) {
    // The base binding runs first so inherited list views are bound before this class's fields.
    super(target, source);

    this.target = target;

    // Reused for each clickable lookup so one found instance gets the field assignment, the stored
    // reference and the listener.
    View view;
    target.ivExpresswayServiceSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_expressway_service_search_icon, "field 'ivExpresswayServiceSearchIcon'", ImageView.class);
    target.etTitleSearch = Utils.findRequiredViewAsType(source, R.id.et_title_search, "field 'etTitleSearch'", EditText.class);
    // Clickable views are found untyped first because the same instance is needed for the cast,
    // for the stored listener reference and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.tv_expressway_service_search, "field 'tvExpresswayServiceSearch' and method 'onViewClicked'");
    target.tvExpresswayServiceSearch = Utils.castView(view, R.id.tv_expressway_service_search, "field 'tvExpresswayServiceSearch'", TextView.class);
    searchViewListened = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, then forwards the tapped view to onViewClicked, where its id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_expressway_service_pic = Utils.findRequiredViewAsType(source, R.id.iv_expressway_service_pic, "field 'iv_expressway_service_pic'", ImageView.class);
    // Bound as RelativeLayout, so the layout must use that type for this id or castView throws.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", RelativeLayout.class);
    target.clSearchTitle = Utils.findRequiredViewAsType(source, R.id.cl_search_title, "field 'clSearchTitle'", ConstraintLayout.class);
    // Each function tile below follows the search view's pattern: find it, cast it to
    // LinearLayout, remember it and forward its clicks to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_expressway_service_index_function_meishi, "field 'llExpresswayServiceIndexFunctionMeishi' and method 'onViewClicked'");
    target.llExpresswayServiceIndexFunctionMeishi = Utils.castView(view, R.id.ll_expressway_service_index_function_meishi, "field 'llExpresswayServiceIndexFunctionMeishi'", LinearLayout.class);
    meishiViewListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expressway_service_index_function_chaoshi, "field 'llExpresswayServiceIndexFunctionChaoshi' and method 'onViewClicked'");
    target.llExpresswayServiceIndexFunctionChaoshi = Utils.castView(view, R.id.ll_expressway_service_index_function_chaoshi, "field 'llExpresswayServiceIndexFunctionChaoshi'", LinearLayout.class);
    chaoshiViewListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expressway_service_index_function_qixiu, "field 'llExpresswayServiceIndexFunctionQixiu' and method 'onViewClicked'");
    target.llExpresswayServiceIndexFunctionQixiu = Utils.castView(view, R.id.ll_expressway_service_index_function_qixiu, "field 'llExpresswayServiceIndexFunctionQixiu'", LinearLayout.class);
    qixiuViewListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expressway_service_index_function_zhusu, "field 'llExpresswayServiceIndexFunctionZhusu' and method 'onViewClicked'");
    target.llExpresswayServiceIndexFunctionZhusu = Utils.castView(view, R.id.ll_expressway_service_index_function_zhusu, "field 'llExpresswayServiceIndexFunctionZhusu'", LinearLayout.class);
    zhusuViewListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expressway_service_index_function_xiyu, "field 'llExpresswayServiceIndexFunctionXiyu' and method 'onViewClicked'");
    target.llExpresswayServiceIndexFunctionXiyu = Utils.castView(view, R.id.ll_expressway_service_index_function_xiyu, "field 'llExpresswayServiceIndexFunctionXiyu'", LinearLayout.class);
    xiyuViewListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expressway_service_index_function_yule, "field 'llExpresswayServiceIndexFunctionYule' and method 'onViewClicked'");
    target.llExpresswayServiceIndexFunctionYule = Utils.castView(view, R.id.ll_expressway_service_index_function_yule, "field 'llExpresswayServiceIndexFunctionYule'", LinearLayout.class);
    yuleViewListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expressway_service_index_function_kafei, "field 'llExpresswayServiceIndexFunctionKafei' and method 'onViewClicked'");
    target.llExpresswayServiceIndexFunctionKafei = Utils.castView(view, R.id.ll_expressway_service_index_function_kafei, "field 'llExpresswayServiceIndexFunctionKafei'", LinearLayout.class);
    kafeiViewListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expressway_service_index_function_wangka, "field 'llExpresswayServiceIndexFunctionWangka' and method 'onViewClicked'");
    target.llExpresswayServiceIndexFunctionWangka = Utils.castView(view, R.id.ll_expressway_service_index_function_wangka, "field 'llExpresswayServiceIndexFunctionWangka'", LinearLayout.class);
    wangkaViewListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expressway_service_index_function_techan, "field 'llExpresswayServiceIndexFunctionTechan' and method 'onViewClicked'");
    target.llExpresswayServiceIndexFunctionTechan = Utils.castView(view, R.id.ll_expressway_service_index_function_techan, "field 'llExpresswayServiceIndexFunctionTechan'", LinearLayout.class);
    techanViewListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expressway_service_index_function_gengduo, "field 'llExpresswayServiceIndexFunctionGengduo' and method 'onViewClicked'");
    target.llExpresswayServiceIndexFunctionGengduo = Utils.castView(view, R.id.ll_expressway_service_index_function_gengduo, "field 'llExpresswayServiceIndexFunctionGengduo'", LinearLayout.class);
    gengduoViewListened = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two RecyclerViews are only bound; no listener is attached, so unbind has nothing to
    // detach for them.
    target.rvExpresswayServiceIndexListShaixuan = Utils.findRequiredViewAsType(source, R.id.rv_expressway_service_index_list_shaixuan, "field 'rvExpresswayServiceIndexListShaixuan'", RecyclerView.class);
    target.rv_expressway_service_index_list_class_a = Utils.findRequiredViewAsType(source, R.id.rv_expressway_service_index_list_class_a, "field 'rv_expressway_service_index_list_class_a'", RecyclerView.class);
  }

  /**
   * Must be called at most once: the null check on target turns a second call into an
   * IllegalStateException before any listener field is touched.
   */
  @Override
  public void unbind() {
    ExpresswayServiceIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other steps, so the guard also holds if a later step throws.
    this.target = null;

    // Drops the activity's references to every view bound in the constructor.
    target.ivExpresswayServiceSearchIcon = null;
    target.etTitleSearch = null;
    target.tvExpresswayServiceSearch = null;
    target.iv_expressway_service_pic = null;
    target.linearLayout = null;
    target.clSearchTitle = null;
    target.llExpresswayServiceIndexFunctionMeishi = null;
    target.llExpresswayServiceIndexFunctionChaoshi = null;
    target.llExpresswayServiceIndexFunctionQixiu = null;
    target.llExpresswayServiceIndexFunctionZhusu = null;
    target.llExpresswayServiceIndexFunctionXiyu = null;
    target.llExpresswayServiceIndexFunctionYule = null;
    target.llExpresswayServiceIndexFunctionKafei = null;
    target.llExpresswayServiceIndexFunctionWangka = null;
    target.llExpresswayServiceIndexFunctionTechan = null;
    target.llExpresswayServiceIndexFunctionGengduo = null;
    target.rvExpresswayServiceIndexListShaixuan = null;
    target.rv_expressway_service_index_list_class_a = null;

    // Removing each listener stops the view from holding an anonymous class that refers to the
    // activity; the view reference is dropped right after.
    searchViewListened.setOnClickListener(null);
    searchViewListened = null;
    meishiViewListened.setOnClickListener(null);
    meishiViewListened = null;
    chaoshiViewListened.setOnClickListener(null);
    chaoshiViewListened = null;
    qixiuViewListened.setOnClickListener(null);
    qixiuViewListened = null;
    zhusuViewListened.setOnClickListener(null);
    zhusuViewListened = null;
    xiyuViewListened.setOnClickListener(null);
    xiyuViewListened = null;
    yuleViewListened.setOnClickListener(null);
    yuleViewListened = null;
    kafeiViewListened.setOnClickListener(null);
    kafeiViewListened = null;
    wangkaViewListened.setOnClickListener(null);
    wangkaViewListened = null;
    techanViewListened.setOnClickListener(null);
    techanViewListened = null;
    gengduoViewListened.setOnClickListener(null);
    gengduoViewListened = null;

    // The base binding is cleared last, after this class has released everything it set.
    super.unbind();
  }
}
