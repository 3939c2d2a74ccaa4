/*
 * Shows a two-column grid of local food items built from a fixed in-code list, not from a request.
 * BaseListActivity drives the screen through hooks: preInit sets the title and context, initRv
 * attaches the adapter and grid, and getListData fills mList and hands it to getListDataSuccess.
 */
package com.galvirix.luchengjia.ui.activity.index.restaurant;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.restaurant.LocalFoodIndexListAdapter;
import com.galvirix.luchengjia.base.BaseListActivity;
import com.galvirix.luchengjia.bean.index.restaurant.LocalFoodListBean;

import java.util.ArrayList;
import java.util.List;

public class LocalFoodActivity extends BaseListActivity<LocalFoodListBean> {
    private static final String TAG = "LocalFoodActivity";
    private LocalFoodIndexListAdapter localFoodIndexListAdapter;
    private Context mContext;

    @Override
    protected void preInit() {
        setTitle("邯郸");
        // Must be set before initRv and getAdapter read it, so this relies on preInit running
        // first.
        mContext = this;
    }

    @Override
    protected void initRv() {
        // A span count of 2 puts two items in each row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        mAdapter = new LocalFoodIndexListAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public BaseQuickAdapter<LocalFoodListBean, BaseViewHolder> getAdapter(List<LocalFoodListBean> list) {
        mAdapter = new LocalFoodIndexListAdapter(mContext, list);
        return mAdapter;
    }

    @Override
    public void getListData() {
        // Each call replaces mList with a new four-item list, so repeated loads do not append
        // duplicates.
        mList = new ArrayList<>();
        mList.add(new LocalFoodListBean(R.mipmap.img_local_food_index_test1, "邯郸名行广府酥鱼", "邯郸市永年县", "25.00", "100", true, true));
        mList.add(new LocalFoodListBean(R.mipmap.img_local_food_index_test2, "邯郸特产正宗驴肉香肠", "邯郸市永年县", "46.00", "800", true, false));
        mList.add(new LocalFoodListBean(R.mipmap.img_local_food_index_test3, "大名五百居香肠", "邯郸市永年县", "55.00", "200", false, true));
        mList.add(new LocalFoodListBean(R.mipmap.img_local_food_index_test4, "邯郸特产零食礼盒", "邯郸市永年县", "15.00", "1000", false, true));
        // Hands the finished list to the base class within the same call, with no asynchronous
        // step.
        getListDataSuccess(mList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_food;
    }
}
