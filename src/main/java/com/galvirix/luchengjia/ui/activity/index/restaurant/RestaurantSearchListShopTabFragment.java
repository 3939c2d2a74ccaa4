/*
 * Lists shops in a service area and category that match a search keyword, page by page with the
 * commRate sort type, and opens a shop's page when a row is tapped and a login token exists.
 * preInit reads the service area and the parent and child category ids, each defaulting to an
 * empty string. getListData passes to getRestaurantList, whose GET result goes to
 * getListDataSuccess or getListDataError from BaseListFragment. setSearch stores a new keyword and
 * calls refreshData. Both search tabs launch RestaurantIndexActivity with the same three extras.
 */
package com.galvirix.luchengjia.ui.activity.index.restaurant;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.restaurant.RestaurantListTabAdapter;
import com.galvirix.luchengjia.base.BaseListFragment;
import com.galvirix.luchengjia.bean.index.restaurant.RestaurantListBean;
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
 * 店铺搜索列表fragment
 */

public class RestaurantSearchListShopTabFragment extends BaseListFragment<RestaurantListBean.DataBean.RecordsBean> {
    private static final String TAG = "RestaurantSearchListGoodsTabFragment";
    private RestaurantListTabAdapter adapter;
    private Context mContext;
    private String input_search = "";

    private String serviceAreaId = "";
    private String pcid = "";
    private String ccid = "";

    @Override
    protected void preInit() {
        mContext = getContext();
        // The "" defaults keep these fields non-null when a key is missing, so the request map
        // gets empty strings; the arguments Bundle itself must still be present.
        serviceAreaId = getArguments().getString("serviceAreaId", "");
        pcid = getArguments().getString("pid", "");
        ccid = getArguments().getString("id", "");
    }

    @Override
    public BaseQuickAdapter<RestaurantListBean.DataBean.RecordsBean, BaseViewHolder> getAdapter(
            List<RestaurantListBean.DataBean.RecordsBean> data) {
        // Stored because initListener attaches the click listener to this field, so getAdapter
        // must have run before initListener.
        adapter = new RestaurantListTabAdapter(mContext, data);

        return adapter;
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Without a login token, the user gets a toast and is sent to LoginActivity
                // instead of the shop page.
                if (StringUtil.isEmpty(Config.Login_TOKEN)) {
                    ToastUtils.show(mContext, "请先登录！");
                    Intent intent_login = new Intent(mContext, LoginActivity.class);
                    startActivity(intent_login);
                } else {
                        Intent intent = new Intent(mContext, RestaurantIndexActivity.class);
                        intent.putExtra("pid", pcid);
                        // Shop records give their name through getName, while goods rows use
                        // getShopName; both end up in the shopName extra. position indexes the
                        // inherited mList.
                        intent.putExtra("shopName", mList.get(position).getName());
                        intent.putExtra("shopNo", mList.get(position).getShopNo());
                        startActivity(intent);
                    }

            }
        });
    }

    @Override
    protected void initRv() {
        super.initRv();
        // Same item spacing as the goods tab: the dp_3 dimension in pixels.
        recyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_3)));
    }

    @Override
    public void getListData() {
        getRestaurantList();
    }

    /**
     * 店铺列表
     */
    private void getRestaurantList() {
        Map<String, String> map = new HashMap<>();
        map.put("serviceAreaId", serviceAreaId);

        // Ints become decimal text through string concatenation, so page 3 is sent as "3".
        map.put("pageNum", page + "");
        map.put("pageSize", pageSize + "");
        map.put("pcid", pcid + "");
        // The child category is optional. An empty ccid leaves the key out of the request rather
        // than sending an empty value: ccid "" adds nothing, while ccid "12" sends ccid=12.
        if (!StringUtil.isEmpty(ccid)) {
            map.put("ccid", ccid + "");
        }
        // The shop endpoint takes the search text as keyword, where the goods tab sends it as
        // name.
        map.put("keyword", input_search + "");
        // Every request uses this one sort order; the tab has no way to change it.
        map.put("sortType", "commRate");
        LogUtils.d(TAG, "getRestaurantList.map:" + map.toString());
        try {
            // Failures end the load with an error and are reported through checkCode with a
            // shorter URL than the one requested.
            OkhttpUtil.okHttpGet("http://203.0.113.10:8080/mall/serviceArea/shop/common", map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String message) {
                    LogUtils.d(TAG, "onFailure错误" + code +message);
                    getListDataError(code, message);
                    RequestMsgUtil.checkCode(mContext, code, message, "http://203.0.113.10:8080/mall/serviceArea/shop");
                }

                @Override
                public void onResponse(String response, Response res) throws IOException {
                    String json = response.toString();
                    LogUtils.d(TAG, "getRestaurantList.json:" + json);
                    RestaurantListBean bean = JsonUtils.json2Bean(json, RestaurantListBean.class);
                    int code = bean.getCode();
                    // On code 200 the list sits under data.records, one level deeper than the
                    // goods tab's rows; any other code takes the error path with the message from
                    // the body.
                    if (code == 200) {
                        List<RestaurantListBean.DataBean.RecordsBean> rowsBeens = bean.getData().getRecords();
                        getListDataSuccess(rowsBeens);
                    } else {
                        getListDataError(code, bean.getMsg());
                        RequestMsgUtil.checkCode(mContext, code, bean.getMsg(), "http://203.0.113.10:8080/mall/serviceArea/shop");
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions while building or sending the request only close the dialog and print the
            // trace, without calling getListDataError.
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    /**
     * Called by the host screen with new text; refreshData from the base class then reloads with
     * it.
     */
    public void setSearch(String s) {
        input_search = s;
        refreshData();
    }

    @Override
    protected int getLayoutId() {
        // Shares its layout with the goods tab.
        return R.layout.fragment_restaurant_search_list_tab;
    }
}
