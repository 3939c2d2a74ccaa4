/*
 * Binds IndexFragment's tab strip and pager fields to the layout by id and type, failing at
 * construction if either view is missing or has another type; unbind nulls both fields and throws
 * if called a second time.
 */
package com.galvirix.luchengjia.ui.activity.index;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galvirix.luchengjia.R;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    this.target = target;

    target.tlIndexTabs = Utils.findRequiredViewAsType(source, R.id.tl_index_tabs, "field 'tlIndexTabs'", TabLayout.class);
    target.vpIndexContent = Utils.findRequiredViewAsType(source, R.id.vp_index_content, "field 'vpIndexContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeated call hits the check above.
    this.target = null;

    target.tlIndexTabs = null;
    target.vpIndexContent = null;
  }
}
