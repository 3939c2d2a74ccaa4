/*
 * Connects HotelContentDetailActivity's @BindView fields to views, routes its @OnClick handler,
 * and undoes both in unbind. The constructor looks up each view by id. For the two clickable views
 * it keeps the raw View in a field and attaches a DebouncingOnClickListener that calls
 * target.onViewClicked. unbind nulls every activity field and then detaches those two listeners,
 * using the stored views because the activity's own fields have already been cleared.
 */
package com.galvirix.luchengjia.ui.activity.index.expressway_service.hotel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galvirix.luchengjia.R;

public class HotelContentDetailActivity_ViewBinding implements Unbinder {
    private HotelContentDetailActivity target;

    /**
     * Kept apart from the activity's fields so that unbind can still reach these views to remove
     * their listeners after nulling target's fields.
     */
    private View llHotelContentDetialContentView;
    private View tvHotelContentTopAppraiseView;

    public HotelContentDetailActivity_ViewBinding(HotelContentDetailActivity target) {
        // When only the activity is given, views are searched from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners capture it directly, not through
     * this.target. That is why unbind must detach the listeners rather than rely on clearing
     * this.target.
     */
    public HotelContentDetailActivity_ViewBinding(final HotelContentDetailActivity target, View source) {
        this.target = target;

        target.ivExpresswayServicePic = Utils.findRequiredView(source, R.id.iv_expressway_service_pic, "field 'ivExpresswayServicePic'");
        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");

        View view;
        // Found first as a plain View so the listener can be attached to it, then castView checks
        // that it is a LinearLayout. The message names both the field and the method, since a
        // missing view breaks both.
        view = Utils.findRequiredView(source, R.id.ll_hotel_content_detial_content, "field 'llHotelContentDetialContent' and method 'onViewClicked'");
        target.llHotelContentDetialContent = Utils.castView(view, R.id.ll_hotel_content_detial_content, "field 'llHotelContentDetialContent'", LinearLayout.class);
        llHotelContentDetialContentView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // re-enabled on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.rvHotelContentDetailAppraise = Utils.findRequiredViewAsType(source, R.id.rv_hotel_content_detail_appraise, "field 'rvHotelContentDetailAppraise'", RecyclerView.class);

        // The same pattern as above for the second clickable view, which reaches the same
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_hotel_content_top_appraise, "field 'tvHotelContentTopAppraise' and method 'onViewClicked'");
        target.tvHotelContentTopAppraise = Utils.castView(view, R.id.tv_hotel_content_top_appraise, "field 'tvHotelContentTopAppraise'", TextView.class);
        tvHotelContentTopAppraiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.ivHotelContentTopAppraiseMore = Utils.findRequiredViewAsType(source, R.id.iv_hotel_content_top_appraise_more, "field 'ivHotelContentTopAppraiseMore'", ImageView.class);
        target.llHotelContentDetailAppraise = Utils.findRequiredViewAsType(source, R.id.ll_hotel_content_detail_appraise, "field 'llHotelContentDetailAppraise'", LinearLayout.class);
        target.llHotelContentDetailAppraiseAll = Utils.findRequiredViewAsType(source, R.id.ll_hotel_content_detail_appraise_all, "field 'llHotelContentDetailAppraiseAll'", LinearLayout.class);
        target.abRestaurantContextTitle = Utils.findRequiredViewAsType(source, R.id.ab_restaurant_context_title, "field 'abRestaurantContextTitle'", AppBarLayout.class);

        target.tlHotelContentDetailTabs = Utils.findRequiredViewAsType(source, R.id.tl_hotel_content_detail_tabs, "field 'tlHotelContentDetailTabs'", TabLayout.class);
        target.vpHotelContentDetailTabs = Utils.findRequiredViewAsType(source, R.id.vp_hotel_content_detail_tabs, "field 'vpHotelContentDetailTabs'", ViewPager.class);
    }

    @Override
    public void unbind() {
        HotelContentDetailActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivExpresswayServicePic = null;
        target.viewStatus = null;
        target.llHotelContentDetialContent = null;
        target.rvHotelContentDetailAppraise = null;
        target.tvHotelContentTopAppraise = null;
        target.ivHotelContentTopAppraiseMore = null;
        target.llHotelContentDetailAppraise = null;
        target.llHotelContentDetailAppraiseAll = null;
        target.abRestaurantContextTitle = null;
        target.tlHotelContentDetailTabs = null;
        target.vpHotelContentDetailTabs = null;

        // Removing the listeners stops clicks from calling into the activity, which the listeners
        // still reference. The stored views are then dropped as well.
        llHotelContentDetialContentView.setOnClickListener(null);
        llHotelContentDetialContentView = null;
        tvHotelContentTopAppraiseView.setOnClickListener(null);
        tvHotelContentTopAppraiseView = null;

    }
}
