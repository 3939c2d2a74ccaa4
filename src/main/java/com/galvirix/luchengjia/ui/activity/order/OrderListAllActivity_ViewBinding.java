/*
 * Binds OrderListAllActivity's views from a view tree into its fields and sends clicks on three of
 * them to target.onViewClicked, using ButterKnife's Unbinder contract. The constructor looks up
 * each view by id, and a missing id makes Utils.findRequiredView throw. It keeps the clickable
 * views so unbind can detach their listeners later. unbind works once per binding: it clears the
 * activity's fields, removes the listeners and drops its own references.
 */
package com.galvirix.luchengjia.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galvirix.luchengjia.R;

public class OrderListAllActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and set to null there, which is how a second unbind call is detected.
     */
    private OrderListAllActivity target;

    /**
     * These three view references are kept only so unbind can remove the listeners set on them.
     */
    private View tvTitleSearchView;
    private View llOrderListAllSearchView;
    private View ivOrderListAllSelectView;

    public OrderListAllActivity_ViewBinding(OrderListAllActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView())
        ;
    }

    public OrderListAllActivity_ViewBinding(final OrderListAllActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, so a missing id is reported against
        // them in the exception message.
        view = Utils.findRequiredView(source, R.id.tv_title_search, "field 'etTitleSearch' and method 'onViewClicked'");
        target.etTitleSearch = Utils.castView(view, R.id.tv_title_search, "field 'etTitleSearch'", TextView.class);
        tvTitleSearchView = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_list_all_search, "field 'll_order_list_all_search' and method 'onViewClicked'");
        target.ll_order_list_all_search = Utils.castView(view, R.id.ll_order_list_all_search, "field 'll_order_list_all_search'", LinearLayout.class);
        llOrderListAllSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_order_list_all_select, "field 'ivOrderListAllSelect' and method 'onViewClicked'");
        target.ivOrderListAllSelect = Utils.castView(view, R.id.iv_order_list_all_select, "field 'ivOrderListAllSelect'", ImageView.class);
        ivOrderListAllSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These two views get no listener, so unbind only has to null their fields.
        target.tlOrderListAllTabs = Utils.findRequiredViewAsType(source, R.id.tl_order_list_all_tabs, "field 'tlOrderListAllTabs'", TabLayout.class);
        target.vpOrderListAllContent = Utils.findRequiredViewAsType(source, R.id.vp_order_list_all_content, "field 'vpOrderListAllContent'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OrderListAllActivity target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTitleSearch = null;
        target.ll_order_list_all_search = null;
        target.ivOrderListAllSelect = null;
        target.tlOrderListAllTabs = null;
        target.vpOrderListAllContent = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners, which capture target.
        tvTitleSearchView.setOnClickListener(null);
        tvTitleSearchView = null;
        llOrderListAllSearchView.setOnClickListener(null);
        llOrderListAllSearchView = null;
        ivOrderListAllSelectView.setOnClickListener(null);
        ivOrderListAllSelectView = null;
    }
}
