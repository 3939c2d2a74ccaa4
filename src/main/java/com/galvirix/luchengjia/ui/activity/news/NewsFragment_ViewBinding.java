/*
 * Sets NewsFragment's tab layout and view pager fields from an inflated view, and unbind sets them
 * back to null.
 */
package com.galvirix.luchengjia.ui.activity.news;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galvirix.luchengjia.R;

public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;

    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes the lookup fail, and the field name is given in
        // the error message.
        target.tlNewsTabs = Utils.findRequiredViewAsType(source, R.id.tl_news_tabs, "field 'tlNewsTabs'", TabLayout.class);
        target.vpNewsContent = Utils.findRequiredViewAsType(source, R.id.vp_news_content, "field 'vpNewsContent'", ViewPager.class);

    }

    @Override
    public void unbind() {
        NewsFragment target = this.target;
        // Unbinding twice throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlNewsTabs = null;
        target.vpNewsContent = null;

    }
}
