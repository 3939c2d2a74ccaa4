/*
 * Connects NewsFragmentTab2's tab strip and view pager fields to views in an inflated layout, and
 * clears them again on unbind.
 */
package com.galvirix.luchengjia.ui.activity.news;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galvirix.luchengjia.R;

public class NewsFragmentTab2_ViewBinding implements Unbinder {
    private NewsFragmentTab2 target;

    public NewsFragmentTab2_ViewBinding(NewsFragmentTab2 target, View source) {
        this.target = target;

        // The lookup fails if the id is missing or the view has the wrong type, and the quoted
        // field name appears in that error.
        target.tlNewsTab2 = Utils.findRequiredViewAsType(source, R.id.tl_news_tab2, "field 'tlNewsTab2'", TabLayout.class);
        target.vpNewsTab2Content = Utils.findRequiredViewAsType(source, R.id.vp_news_tab2_content, "field 'vpNewsTab2Content'", ViewPager.class);

    }

    @Override
    public void unbind() {
        NewsFragmentTab2 target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so an unbind is counted as done from this point
        // on.
        this.target = null;

        target.tlNewsTab2 = null;
        target.vpNewsTab2Content = null;

    }
}
