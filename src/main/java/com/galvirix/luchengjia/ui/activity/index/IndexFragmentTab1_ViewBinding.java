/*
 * Binds IndexFragmentTab1's TabLayout, ViewPager and route TextView from source, and sends
 * debounced clicks on the route text to onViewClicked. unbind nulls those three fields, then
 * removes the listener through the binder's own reference, and throws IllegalStateException if
 * called again.
 */
package com.galvirix.luchengjia.ui.activity.index;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galvirix.luchengjia.R;

public class IndexFragmentTab1_ViewBinding implements Unbinder {
  private IndexFragmentTab1 target;

  /**
   * The same view as target.tv_index_tab1_route, kept so unbind can remove its listener after the
   * fragment's field is nulled.
   */
  private View routeClickView;

  public IndexFragmentTab1_ViewBinding(final IndexFragmentTab1 target, View source) {
    this.target = target;

    View view;
    // The tab strip and the pager are only bound here; any link between them is made outside this
    // class.
    target.tlIndexTab1 = Utils.findRequiredViewAsType(source, R.id.tl_index_tab1, "field 'tlIndexTab1'", TabLayout.class);
    target.vpIndexTab1Content = Utils.findRequiredViewAsType(source, R.id.vp_index_tab1_content, "field 'vpIndexTab1Content'", ViewPager.class);
    // A missing id throws here with a message naming both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_index_tab1_route, "field 'tv_index_tab1_route' and method 'onViewClicked'");
    target.tv_index_tab1_route = Utils.castView(view, R.id.tv_index_tab1_route, "field 'tv_index_tab1_route'", TextView.class);
    routeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragmentTab1 target = this.target;
    // Without this guard a repeated unbind would hit routeClickView after it was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlIndexTab1 = null;
    target.vpIndexTab1Content = null;
    target.tv_index_tab1_route = null;

    routeClickView.setOnClickListener(null);
    routeClickView = null;
  }
}
