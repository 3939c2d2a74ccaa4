/*
 * Lists products that match a search term within a service area and parent category, one page at a
 * time, and opens the product's shop when a row is tapped. preInit reads the arguments into the
 * query fields. getListData, called from the BaseListFragment base, passes to getGoodsList, which
 * sends a GET with the current page, page size and search text. It hands the parsed rows to
 * getListDataSuccess, or the code and message to getListDataError. setSearch starts a new query by
 * storing the text and calling the inherited refreshData, and the click listener needs adapter to
 * have been built by getAdapter first.
 */
package com.galvirix.luchengjia.ui.activity.index.restaurant;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.restaurant.RestaurantListSearchGoodsTabAdapter;
import com.galvirix.luchengjia.base.BaseListFragment;
import com.galvirix.luchengjia.bean.index.restaurant.RestaurantSearchGoodsListBean;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.luchengjia.ui.activity.login.LoginActivity;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;
import com.galvirix.myutilslibrary.view.MySmartRefresh.SpacesItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 商品所属店铺搜索列表fragment
 */

public class RestaurantSearchListGoodsTabFragment extends BaseListFragment<RestaurantSearchGoodsListBean.RowsBean> {
    private static final String TAG = "RestaurantSearchListGoodsTabFragment";
    private RestaurantListSearchGoodsTabAdapter adapter;
    private Context mContext;
    /**
     * Starts empty, so any load before setSearch sends an empty name.
     */
    private String input_search = "";

    private String serviceAreaId = "";
    private String pcid = "";
    private String ccid = "";

    @Override
    protected void preInit() {
        mContext = getContext();
        // The fragment must be created with an arguments Bundle, since a null getArguments() would
        // throw here; a missing key leaves the field null rather than empty.
        serviceAreaId = getArguments().getString("serviceAreaId");
        pcid = getArguments().getString("pid");
        ccid = getArguments().getString("id");
    }

    @Override
    public BaseQuickAdapter<RestaurantSearchGoodsListBean.RowsBean, BaseViewHolder> getAdapter(
            List<RestaurantSearchGoodsListBean.RowsBean> data) {
        // Kept in a field because initListener dereferences it; if initListener ran before
        // getAdapter, it would throw NullPointerException.
        adapter = new RestaurantListSearchGoodsTabAdapter(mContext, data);

        return adapter;
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opening a shop needs a login token: with none, a toast asks the user to log in
                // and LoginActivity opens instead.
                if (StringUtil.isEmpty(Config.Login_TOKEN)) {
                    ToastUtils.show(mContext, "请先登录！");
                    Intent intent_login = new Intent(mContext, LoginActivity.class);
                    startActivity(intent_login);
                } else {
                    Intent intent = new Intent(mContext, RestaurantIndexActivity.class);
                    intent.putExtra("pid", pcid);
                    // The row is read from the inherited mList by position, not through the
                    // listener's adapter parameter, which shadows the field. Each product row
                    // carries its shop's name and number, so tapping a product still opens a shop
                    // page.
                    intent.putExtra("shopName", mList.get(position).getShopName());
                    intent.putExtra("shopNo", mList.get(position).getShopNo());
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    protected void initRv() {
        super.initRv();
        // Adds a fixed gap between items, the dp_3 dimension converted to pixels for the current
        // screen density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_3)));
    }

    @Override
    public void getListData() {
        getGoodsList();
    }

    /**
     * 商品列表
     */
    private void getGoodsList() {
        Map<String, String> map = new HashMap<>();
        map.put("serviceAreaId", serviceAreaId);
        // page and pageSize come from the base class; appending an empty string turns the ints
        // into decimal text, so page 2 becomes "2".
        map.put("pageNum",page+"");
        map.put("pageSize",pageSize+"");
        // This endpoint takes the parent category as pCid with a capital C, while the shop tab
        // sends pcid.
        map.put("pCid", pcid + "");
        map.put("name", input_search + "");
        LogUtils.d(TAG, "getGoodsList.map:" + map.toString());
        try {
            OkhttpUtil.okHttpGet("http://203.0.113.10:8080/mall/goods/getAppGoods", map, new CallBackUtil.CallBackString() {
                // Transport failures end the load with an error and are reported through checkCode
                // with the URL.
                @Override
                public void onFailure(int code, String message) {
                    LogUtils.d(TAG, "onFailure错误" + code + message);
                    getListDataError(code, message);
                    RequestMsgUtil.checkCode(mContext, code, message, "http://203.0.113.10:8080/mall/goods/getAppGoods");
                }

                @Override
                public void onResponse(String response, Response res) throws IOException {
                    String json = response.toString();
                    LogUtils.d(TAG, "getGoodsList.json:" + json);
                    RestaurantSearchGoodsListBean bean = JsonUtils.json2Bean(json, RestaurantSearchGoodsListBean.class);
                    int code = bean.getCode();
                    // Only a body code of 200 counts as success; any other code goes to the same
                    // error path as a transport failure, even when the HTTP exchange itself
                    // succeeded.
                    if (code == 200) {
                        List<RestaurantSearchGoodsListBean.RowsBean> rowsBeens = bean.getRows();
                        getListDataSuccess(rowsBeens);
                    } else {
                        getListDataError(code, bean.getMsg());
                        RequestMsgUtil.checkCode(mContext, code, bean.getMsg(), "http://203.0.113.10:8080/mall/goods/getAppGoods");
                    }
                }
            });
        } catch (Exception e) {
            // An exception while building or sending the request only closes the loading dialog
            // and prints the trace; getListDataError is not called on this path.
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    /**
     * Public so the hosting screen can push new search text; the stored text is what later loads
     * send as name.
     */
    public void setSearch(String s) {
        input_search = s;
        refreshData();
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout as the shop tab.
        return R.layout.fragment_restaurant_search_list_tab;
    }
}
