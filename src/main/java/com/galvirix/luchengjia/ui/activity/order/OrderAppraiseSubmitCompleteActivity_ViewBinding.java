/*
 * Connects the activity's annotated fields and click handler to its layout. Each view is looked up
 * by id under a root view, and a missing required view stops binding with an error. The tv_btn and
 * "more" views get listeners that forward to onViewClicked. unbind undoes all of this exactly
 * once.
 */
package com.galvirix.luchengjia.ui.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseListActivity_ViewBinding;

public class OrderAppraiseSubmitCompleteActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private OrderAppraiseSubmitCompleteActivity target;
    private View view7f09042f;
    private View view7f09023d;

    public OrderAppraiseSubmitCompleteActivity_ViewBinding(OrderAppraiseSubmitCompleteActivity target) {
        // The window's decor view is the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public OrderAppraiseSubmitCompleteActivity_ViewBinding(final OrderAppraiseSubmitCompleteActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and this text names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
        target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        // Kept so that unbind can later remove the listener from this view.
        view7f09042f = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewOrderAppraiseSubmitCompleteBanner = Utils.findRequiredView(source, R.id.view_order_appraise_submit_complete_banner, "field 'viewOrderAppraiseSubmitCompleteBanner'");
        target.llOrderAppraiseSubmitCompleteThanks = Utils.findRequiredViewAsType(source, R.id.ll_order_appraise_submit_complete_thanks, "field 'llOrderAppraiseSubmitCompleteThanks'", LinearLayout.class);
        target.tvOrderAppraiseSubmitCompleteComplete = Utils.findRequiredViewAsType(source, R.id.tv_order_appraise_submit_complete_complete, "field 'tvOrderAppraiseSubmitCompleteComplete'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_appraise_submit_complete_more, "field 'llOrderAppraiseSubmitCompleteMore' and method 'onViewClicked'");
        target.llOrderAppraiseSubmitCompleteMore = Utils.castView(view, R.id.ll_order_appraise_submit_complete_more, "field 'llOrderAppraiseSubmitCompleteMore'", LinearLayout.class);
        view7f09023d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderAppraiseSubmitCompleteActivity target = this.target;
        // After the first unbind, target is null, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBtn = null;
        target.viewOrderAppraiseSubmitCompleteBanner = null;
        target.llOrderAppraiseSubmitCompleteThanks = null;
        target.tvOrderAppraiseSubmitCompleteComplete = null;
        target.llOrderAppraiseSubmitCompleteMore = null;

        // Removing the listeners stops the views from holding the activity through these anonymous
        // handlers.
        view7f09042f.setOnClickListener(null);
        view7f09042f = null;
        view7f09023d.setOnClickListener(null);
        view7f09023d = null;

        // Base class bindings are cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
