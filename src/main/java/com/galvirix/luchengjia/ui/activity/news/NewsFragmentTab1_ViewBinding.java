package com.galvirix.luchengjia.ui.activity.news;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseListFragment_ViewBinding;

public class NewsFragmentTab1_ViewBinding extends BaseListFragment_ViewBinding {
  private NewsFragmentTab1 target;

  private View ivNewsTab1View;

  private View ivNewsTab2View;

  public NewsFragmentTab1_ViewBinding(final NewsFragmentTab1 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_news_tab1, "field 'ivNewsTab1' and method 'onViewClicked'");
    target.ivNewsTab1 = Utils.castView(view, R.id.iv_news_tab1, "field 'ivNewsTab1'", ImageView.class);
    ivNewsTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_news_tab2, "field 'ivNewsTab2' and method 'onViewClicked'");
    target.ivNewsTab2 = Utils.castView(view, R.id.iv_news_tab2, "field 'ivNewsTab2'", ImageView.class);
    ivNewsTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsFragmentTab1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewsTab1 = null;
    target.ivNewsTab2 = null;

    ivNewsTab1View.setOnClickListener(null);
    ivNewsTab1View = null;
    ivNewsTab2View.setOnClickListener(null);
    ivNewsTab2View = null;

    super.unbind();
  }
}
