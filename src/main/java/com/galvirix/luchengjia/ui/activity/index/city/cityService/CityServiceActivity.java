/*
 * Screen with two fixed lists and no network access. preInit fills a separate grid of four service
 * categories, while getListData supplies the base class's main list with two hard-coded provider
 * entries through the same getListData, getAdapter and getListDataSuccess cycle as the other list
 * screens.
 */
package com.galvirix.luchengjia.ui.activity.index.city.cityService;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.city.CityServiceListAdapter;
import com.galvirix.luchengjia.adapter.index.city.CityServiceListListAdapter;
import com.galvirix.luchengjia.base.BaseListActivity;
import com.galvirix.luchengjia.bean.index.city.CityServiceListBean;
import com.galvirix.luchengjia.bean.index.city.CityServiceListListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 便民服务：上方服务分类，下方固定的服务商列表
 */
public class CityServiceActivity extends BaseListActivity<CityServiceListListBean> {
    private static final String TAG = "CityServiceActivity";
    @BindView(R.id.rv_city_service_list)
    RecyclerView rvCityServiceList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_service;
    }

    @Override
    protected void preInit() {
        setTitle("便民服务");
        // Four entries shown in a four-column grid, so they fill exactly one row.
        List<CityServiceListBean> list = new ArrayList<>();
        list.add(new CityServiceListBean(R.mipmap.icon_city_service_1, "水电缴费"));
        list.add(new CityServiceListBean(R.mipmap.icon_city_service_2, "家政保洁"));
        list.add(new CityServiceListBean(R.mipmap.icon_city_service_3, "开锁换锁"));
        list.add(new CityServiceListBean(R.mipmap.icon_city_service_4, "家电维修"));
        rvCityServiceList.setLayoutManager(new GridLayoutManager(this, 4));
        rvCityServiceList.setAdapter(new CityServiceListAdapter(this, list));
    }

    @Override
    public BaseQuickAdapter<CityServiceListListBean, BaseViewHolder> getAdapter(List<CityServiceListListBean> list) {
        // The base class calls this to build the adapter for the main list, passing the list it
        // manages.
        return new CityServiceListListAdapter(this, list);
    }

    @Override
    public void getListData() {
        // A new list is made on every call, so a refresh replaces the items instead of appending
        // duplicates.
        mList = new ArrayList<>();
        mList.add(new CityServiceListListBean(R.mipmap.img_rooming_service_list1, "邯郸好帮手家政", "保洁 搬家", "4.8", "服务很细致", "36", "50", "2.1km"));
        mList.add(new CityServiceListListBean(R.mipmap.img_rooming_service_list2, "丛台开锁中心", "开锁 换锁", "4.6", "来得很快", "20", "80", "3.5km"));
        // Hands the two fixed entries to the base class, which displays them.
        getListDataSuccess(mList);
    }
}
