/*
 * Connects MainActivity's annotated fields and its click handler to views in the layout. The
 * constructor looks up each required view by id, casts the four tab views to TextView, and gives
 * each a debouncing click listener that forwards to onViewClicked. The tab views are also kept in
 * private fields so that unbind can remove those listeners. unbind clears the target's fields and
 * can run once; a second call throws.
 */
package com.galvirix.luchengjia;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewMainIndex;

  private View viewMainNews;

  private View viewMainMall;

  private View viewMainMy;

  public MainActivity_ViewBinding(MainActivity target) {
    // With only the activity given, views are searched from the window's decor view, which covers
    // the whole content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if source has no view with this id. The text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_main_index, "field 'tvMainIndex' and method 'onViewClicked'");
    target.tvMainIndex = Utils.castView(view, R.id.tv_main_index, "field 'tvMainIndex'", TextView.class);
    viewMainIndex = view;
    // The debouncing listener suppresses rapid repeat clicks, so one tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_news, "field 'tvMainNews' and method 'onViewClicked'");
    target.tvMainNews = Utils.castView(view, R.id.tv_main_news, "field 'tvMainNews'", TextView.class);
    viewMainNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_mall, "field 'tvMainMall' and method 'onViewClicked'");
    target.tvMainMall = Utils.castView(view, R.id.tv_main_mall, "field 'tvMainMall'", TextView.class);
    viewMainMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_my, "field 'tvMainMy' and method 'onViewClicked'");
    target.tvMainMy = Utils.castView(view, R.id.tv_main_my, "field 'tvMainMy'", TextView.class);
    viewMainMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The dot view is only looked up: its field type is View, so it needs no cast, and it gets no
    // listener.
    target.vMainMyDot = Utils.findRequiredView(source, R.id.v_main_my_dot, "field 'vMainMyDot'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target doubles as the bound flag. It is nulled right after this check, so a repeated unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainIndex = null;
    target.tvMainNews = null;
    target.tvMainMall = null;
    target.tvMainMy = null;
    target.vMainMyDot = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold
    // target.
    viewMainIndex.setOnClickListener(null);
    viewMainIndex = null;
    viewMainNews.setOnClickListener(null);
    viewMainNews = null;
    viewMainMall.setOnClickListener(null);
    viewMainMall = null;
    viewMainMy.setOnClickListener(null);
    viewMainMy = null;
  }
}
