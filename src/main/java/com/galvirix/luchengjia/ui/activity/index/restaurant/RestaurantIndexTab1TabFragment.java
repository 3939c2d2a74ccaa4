/*
 * Shows the goods of one shop category in a list and lets the user add goods to a cart through a
 * server call. initView reads the "id" and "shopNo" arguments, builds the adapter over list_right
 * and wires the two add buttons. The list stays empty until getRightList is called, which replaces
 * its contents with the server's reply. A tap sets currentCount, and setGouwuche takes a copy of
 * it and posts the cart change. Only a code 200 reply writes that count into the row, refreshes
 * the list and posts an event. Failures from both requests go to RequestMsgUtil.checkCode.
 */
package com.galvirix.luchengjia.ui.activity.index.restaurant;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.restaurant.RestaurantContentRightListAdapter2;
import com.galvirix.luchengjia.base.BaseFragment;
import com.galvirix.luchengjia.bean.BaseBeanBoolean;
import com.galvirix.luchengjia.bean.index.restaurant.RestaurantContentRight2Bean;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;
import com.galvirix.myutilslibrary.view.RecyclerViewNoBugLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class RestaurantIndexTab1TabFragment extends BaseFragment {
    private static String TAG = "RestaurantIndexTab1TabFragment";
    @BindView(R.id.rv_restaurant_index_tab1_right)
    RecyclerView rvRestaurantIndexTab1Right;
    private Context mContext;
    /**
     * The adapter is given this same list, so it is changed in place (clear, addAll, setters) and
     * never reassigned.
     */
    private List<RestaurantContentRight2Bean.DataBean> list_right = new ArrayList<>();
    private RestaurantContentRightListAdapter2 rightListAdapter;
    private String id;
    private String shopNo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_restaurant_index_tab1_tab;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = getContext();
        // getArguments is read without a check, so the fragment must be created with a Bundle; a
        // missing key leaves id or shopNo null.
        id = getArguments().getString("id");
        shopNo = getArguments().getString("shopNo");
        initDataRight();
    }

    private void initDataRight() {
        rightListAdapter = new RestaurantContentRightListAdapter2(mContext, list_right);
        rvRestaurantIndexTab1Right.setHasFixedSize(true);
        rvRestaurantIndexTab1Right.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(
                mContext));
        rvRestaurantIndexTab1Right.setAdapter(rightListAdapter);

        // Both add buttons raise the count and then send the same isAddCart=true request; they
        // differ only in how currentCount is chosen.
        rightListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_restaurant_content_right_choose_add:
                        // The row's current count is parsed from its string form and increased by
                        // one, so a row showing 2 yields currentCount 3.
                        currentCount = Integer.valueOf(list_right.get(position).getUserCheckedCount().toString());
                        ++currentCount;
                        setGouwuche(list_right.get(position).getGoodsId(), position, true);
                        break;
                    case R.id.tv_restaurant_content_right_choose_add_btn:
                        // This button always starts the count at 1, whatever the row held before.
                        currentCount = 1;
                        setGouwuche(list_right.get(position).getGoodsId(), position, true);
                        break;
                }
            }
        });
    }

    /**
     * Count that the next setGouwuche call writes to its row on success. The click handler sets it
     * just before each call.
     */
    private int currentCount;

    /**
     * Sends one add-to-cart request for goodsId; the request carries no count, and the new count
     * is applied locally only after the server accepts. position is used again when the reply
     * arrives, so it must still point to the same row by then.
     */
    private void setGouwuche(final String goodsId, final int position, final boolean isAddCart) {
        // Taken now: a tap on another goods before this reply sets currentCount anew.
        final int count = currentCount;
        Map<String, Object> map = new HashMap<>();
        map.put("shopNo", shopNo);
        map.put("goodsId", goodsId);
        map.put("isAddCart", isAddCart);
        // The body is the map as JSON, such as {"shopNo":"…","goodsId":"…","isAddCart":true}. Gson
        // leaves out null values by default.
        String json_map = new Gson().toJson(map);
        LogUtils.d(TAG, "setGouwuche.map:" + map.toString());
        try {
            OkhttpUtil.okHttpPostJson("http://203.0.113.10:8080/mall/cart", json_map,
                    new CallBackUtil.CallBackString() {
                        @Override
                        public void onFailure(int code, String errorMessage) {
                            LogUtils.d(TAG, "onFailure错误" + code + errorMessage);
                            RequestMsgUtil.checkCode(mContext, code, errorMessage,
                                    "http://203.0.113.10:8080/mall/cart");
                        }

                        @Override
                        public void onResponse(String body, Response response) throws IOException {
                            String json_response = body.toString();
                            LogUtils.d(TAG, "setGouwuche.json:" + json_response);
                            BaseBeanBoolean baseBeanBoolean = JsonUtils.json2Bean(json_response,
                                    BaseBeanBoolean.class);
                            int code = baseBeanBoolean.getCode();
                            // Only 200 counts as success; any other code is passed to checkCode
                            // with the server's message.
                            if (code == 200) {
                                list_right.get(position).setUserCheckedCount(count);
                                rightListAdapter.notifyDataSetChanged();
                                // Subscribers recognise this change by the message text, so the
                                // string must match what they compare against.
                                EventBus.getDefault().post(new MessageEvent(
                                        "RestaurantIndexTab1Fragment2_change"));
                            } else {
                                RequestMsgUtil.checkCode(mContext, code, baseBeanBoolean.getMsg(),
                                        "http://203.0.113.10:8080/mall/cart");
                            }
                        }
                    });
        } catch (Exception e) {
            // This catch covers only exceptions thrown while issuing the request, not those raised
            // later inside the callbacks.
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    /**
     * Loads the goods of category id in shop shopNo, sent as query parameters. On a 200 reply it
     * replaces the whole list.
     */
    public void getRightList() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopNo", shopNo);
        map.put("id", id);
        LogUtils.d(TAG, "getRightList.map:" + map.toString());
        try {
            OkhttpUtil.okHttpGet("http://203.0.113.10:8080/mall/shop/category/goods", map,
                    new CallBackUtil.CallBackString() {
                        @Override
                        public void onFailure(int code, String errorMessage) {
                            LogUtils.d(TAG, "onFailure错误" + code + errorMessage);
                            RequestMsgUtil.checkCode(mContext, code, errorMessage,
                                    "http://203.0.113.10:8080/mall/shop/category/goods");
                        }

                        @Override
                        public void onResponse(String body, Response response) throws IOException {
                            String json = body.toString();
                            LogUtils.d(TAG, "getRightList.json:" + json);
                            RestaurantContentRight2Bean restaurantContentRightBean = JsonUtils
                                    .json2Bean(json, RestaurantContentRight2Bean.class);
                            int code = restaurantContentRightBean.getCode();
                            if (code == 200) {
                                // Clearing and refilling keeps the adapter's list reference.
                                // Counts set locally by earlier taps are replaced by the server's
                                // rows.
                                list_right.clear();
                                list_right.addAll(restaurantContentRightBean.getData());
                                rightListAdapter.notifyDataSetChanged();
                            } else {
                                RequestMsgUtil.checkCode(mContext, code,
                                        restaurantContentRightBean.getMsg(),
                                        "http://203.0.113.10:8080/mall/shop/category/goods");
                            }
                        }
                    });
        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }
}
