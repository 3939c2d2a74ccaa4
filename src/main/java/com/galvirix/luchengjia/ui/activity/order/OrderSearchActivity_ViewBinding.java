/*
 * Binds OrderSearchActivity's search bar, history list and clear controls on top of
 * BaseListActivity_ViewBinding, which binds its own views first through super(target, source).
 * Five clickable views forward clicks to target.onViewClicked and are remembered so unbind can
 * detach them; the other four views are only assigned. unbind clears this class's fields and
 * listeners, then calls super.unbind(), so the base binding is released last.
 */
package com.galvirix.luchengjia.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseListActivity_ViewBinding;

public class OrderSearchActivity_ViewBinding extends BaseListActivity_ViewBinding {
    /**
     * A separate reference from the one the base binding holds; it is nulled in unbind so a
     * repeated call throws here before anything else is touched.
     */
    private OrderSearchActivity target;

    private View tvSearchSearchView;
    private View llOrderSearchHistoryView;
    private View ivOrderSearchIconView;
    private View tvOrderSearchClearView;
    private View llOrderSearchClearView;

    public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
        // Looks up views under the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView())
        ;
    }

    public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
        // The base class binds first, so a missing id in its layout throws before this class looks
        // up any of its own views.
        super(target, source);

        this.target = target;

        View view;
        // The title search is bound as an EditText with no click listener, so typing and taps on
        // it never reach onViewClicked.
        target.etTitleSearch = Utils.findRequiredViewAsType(source, R.id.et_title_search, "field 'etTitleSearch'", EditText.class);
        target.llTitleSearch = Utils.findRequiredViewAsType(source, R.id.ll_title_search, "field 'llTitleSearch'", LinearLayout.class);
        // Each clickable view follows the same steps: find it, cast it into the activity field,
        // keep it in a private field for unbind, then attach a debouncing listener that passes the
        // clicked view to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_search_search, "field 'tvSearchSearch' and method 'onViewClicked'");
        target.tvSearchSearch = Utils.castView(view, R.id.tv_search_search, "field 'tvSearchSearch'", TextView.class);
        tvSearchSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_search_history, "field 'llOrderSearchHistory' and method 'onViewClicked'");
        target.llOrderSearchHistory = Utils.castView(view, R.id.ll_order_search_history, "field 'llOrderSearchHistory'", LinearLayout.class);
        llOrderSearchHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_order_search_icon, "field 'ivOrderSearchIcon' and method 'onViewClicked'");
        target.ivOrderSearchIcon = Utils.castView(view, R.id.iv_order_search_icon, "field 'ivOrderSearchIcon'", ImageView.class);
        ivOrderSearchIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tv_order_search_clear and ll_order_search_clear both forward to the same onViewClicked,
        // and each passes itself as the argument.
        view = Utils.findRequiredView(source, R.id.tv_order_search_clear, "field 'tvOrderSearchClear' and method 'onViewClicked'");
        target.tvOrderSearchClear = Utils.castView(view, R.id.tv_order_search_clear, "field 'tvOrderSearchClear'", TextView.class);
        tvOrderSearchClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_search_clear, "field 'llOrderSearchClear' and method 'onViewClicked'");
        target.llOrderSearchClear = Utils.castView(view, R.id.ll_order_search_clear, "field 'llOrderSearchClear'", LinearLayout.class);
        llOrderSearchClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The history list and its container are bound without listeners, so unbind only nulls
        // these two fields.
        target.rvOrderSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_order_search_history, "field 'rvOrderSearchHistory'", RecyclerView.class);
        target.rl_order_search_history = Utils.findRequiredViewAsType(source, R.id.rl_order_search_history, "field 'rl_order_search_history'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderSearchActivity target = this.target;
        // Guards against a second unbind; the check comes before any field is cleared, so a repeat
        // call changes nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field this class assigned, including etTitleSearch and
        // llTitleSearch, which have no listener.
        target.etTitleSearch = null;
        target.llTitleSearch = null;
        target.tvSearchSearch = null;
        target.llOrderSearchHistory = null;
        target.ivOrderSearchIcon = null;
        target.tvOrderSearchClear = null;
        target.llOrderSearchClear = null;
        target.rvOrderSearchHistory = null;
        target.rl_order_search_history = null;

        // Each listener is removed before its view reference is dropped, because after that line
        // the view can no longer be reached from here.
        tvSearchSearchView.setOnClickListener(null);
        tvSearchSearchView = null;
        llOrderSearchHistoryView.setOnClickListener(null);
        llOrderSearchHistoryView = null;
        ivOrderSearchIconView.setOnClickListener(null);
        ivOrderSearchIconView = null;
        tvOrderSearchClearView.setOnClickListener(null);
        tvOrderSearchClearView = null;
        llOrderSearchClearView.setOnClickListener(null);
        llOrderSearchClearView = null;

        // Runs last, so the base binding clears its own fields only after this class has finished
        // with its views.
        super.unbind();
    }
}
