/*
 * Connects the activity's views to its fields by resource id and wires the two clickable views to
 * onViewClicked, then releases all of it in unbind. Both click paths go through
 * DebouncingOnClickListener. Their views are kept in their own fields so unbind can detach those
 * listeners. unbind works once per binding; a second call throws.
 */
package com.galvirix.luchengjia.ui.activity.index.restaurant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galvirix.luchengjia.R;

/**
 * desc 饭店搜索
 */
public class RestaurantSearchActivity_ViewBinding implements Unbinder {
    private RestaurantSearchActivity target;

    /**
     * These two fields hold the clickable views only so that unbind can remove their listeners.
     */
    private View view7f090620;
    private View view7f090252;

    public RestaurantSearchActivity_ViewBinding(RestaurantSearchActivity target) {
        // The window's decor view is the search root, so the activity's layout must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public RestaurantSearchActivity_ViewBinding(final RestaurantSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // absent, and castView fails the same way on a type mismatch.
        view = Utils.findRequiredView(source, R.id.tv_search_search, "field 'tvSearchSearch' and method 'onViewClicked'");
        target.tvSearchSearch = Utils.castView(view, R.id.tv_search_search, "field 'tvSearchSearch'", TextView.class);
        view7f090620 = view;
        // After one click is delivered, further clicks are ignored until the main thread
        // re-enables them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llRestaurantSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_restaurant_search_history, "field 'llRestaurantSearchHistory'", LinearLayout.class);
        target.ivRestaurantSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_restaurant_search_icon, "field 'ivRestaurantSearchIcon'", ImageView.class);
        target.tvRestaurantSearchClear = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_search_clear, "field 'tvRestaurantSearchClear'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_restaurant_search_clear, "field 'llRestaurantSearchClear' and method 'onViewClicked'");
        target.llRestaurantSearchClear = Utils.castView(view, R.id.ll_restaurant_search_clear, "field 'llRestaurantSearchClear'", LinearLayout.class);
        view7f090252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvRestaurantSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_restaurant_search_history, "field 'rvRestaurantSearchHistory'", RecyclerView.class);
        target.tlRestaurantSearchTabs = Utils.findRequiredViewAsType(source, R.id.tl_restaurant_search_tabs, "field 'tlRestaurantSearchTabs'", TabLayout.class);
        target.vpRestaurantSearchContent = Utils.findRequiredViewAsType(source, R.id.vp_restaurant_search_content, "field 'vpRestaurantSearchContent'", ViewPager.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_title_search, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        RestaurantSearchActivity target = this.target;
        // Clearing target first makes any second unbind call throw instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearchSearch = null;
        target.llRestaurantSearchHistory = null;
        target.ivRestaurantSearchIcon = null;
        target.tvRestaurantSearchClear = null;
        target.llRestaurantSearchClear = null;
        target.rvRestaurantSearchHistory = null;
        target.tlRestaurantSearchTabs = null;
        target.vpRestaurantSearchContent = null;
        target.etSearch = null;

        // Detaching the listeners stops the views from keeping the anonymous callbacks, and
        // through them the activity, reachable.
        view7f090620.setOnClickListener(null);
        view7f090620 = null;
        view7f090252.setOnClickListener(null);
        view7f090252 = null;
    }
}
