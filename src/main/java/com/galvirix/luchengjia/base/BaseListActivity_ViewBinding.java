/*
 * Connects a BaseListActivity to its three list views. The constructor looks up recyclerView,
 * smartRefreshLayout and stateLayout by id in the source view and assigns them to the target's
 * fields, and unbind clears them again. The one-argument constructor uses the activity window's
 * decor view as the source. findRequiredViewAsType throws if a view is missing or of another type.
 */
package com.galvirix.luchengjia.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.ui.view.StateLayout;
import com.galvirix.myutilslibrary.view.MySmartRefresh.layout.SmartRefreshLayout;

public class BaseListActivity_ViewBinding implements Unbinder {
    private BaseListActivity target;

    public BaseListActivity_ViewBinding(BaseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        BaseListActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.stateLayout = null;
    }
}
