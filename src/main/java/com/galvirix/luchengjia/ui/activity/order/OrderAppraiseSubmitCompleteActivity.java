/*
 * Shows the page reached after an order review is submitted, with a list of recommended
 * restaurants below it. preInit reads pCid, serviceAreaId and orderStatus from the starting
 * intent. The base list activity then takes its adapter from getAdapter and its data through
 * getListData, which sends a GET request with the first two values. The parsed list goes to
 * getListDataSuccess, and any error goes to getListDataError. Tapping a restaurant opens its page
 * if a login token exists, or the login page if not. The bottom button posts orderStatus on
 * EventBus before closing, and the "more" row reloads the list.
 */
package com.galvirix.luchengjia.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.order.OrderRecommendListAdapter;
import com.galvirix.luchengjia.base.BaseListActivity;
import com.galvirix.luchengjia.bean.index.mall.RecommendListBean;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.luchengjia.ui.activity.index.restaurant.RestaurantIndexActivity;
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

import org.greenrobot.eventbus.EventBus;

public class OrderAppraiseSubmitCompleteActivity extends BaseListActivity<RecommendListBean.DataBean> {
    private static final String TAG = "OrderAppraiseSubmitCompleteActivity";
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.view_order_appraise_submit_complete_banner)
    View viewOrderAppraiseSubmitCompleteBanner;
    @BindView(R.id.ll_order_appraise_submit_complete_thanks)
    LinearLayout llOrderAppraiseSubmitCompleteThanks;
    @BindView(R.id.tv_order_appraise_submit_complete_complete)
    TextView tvOrderAppraiseSubmitCompleteComplete;
    @BindView(R.id.ll_order_appraise_submit_complete_more)
    LinearLayout llOrderAppraiseSubmitCompleteMore;
    /**
     * This activity itself, set in preInit; the adapter, toasts and intents use it as their
     * context.
     */
    private Context mContext;
    private Intent intent;
    private String pCid;
    private String serviceAreaId;
    private String orderStatus;

    @Override
    protected void preInit() {
        setTitle("");
        mContext = this;
        pCid = getIntent().getStringExtra("pCid");//由上一页面传递过来
        serviceAreaId = getIntent().getStringExtra("serviceAreaId");//由上一页面传递过来
        // orderStatus is not used on this page except to be passed back out in the refresh event.
        orderStatus = getIntent().getStringExtra("orderStatus");//由上一页面传递过来
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_appraise_submit_complete;
    }

    @Override
    protected void initRv() {
        super.initRv();
        // Item spacing is the dp_3 dimension resource, already in pixels.
        recyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_3)));
    }

    /**
     * Set only in getAdapter. initListener uses it without a null check, so getAdapter must run
     * first or the listener setup throws NullPointerException.
     */
    private OrderRecommendListAdapter adapter;

    @Override
    public BaseQuickAdapter<RecommendListBean.DataBean, BaseViewHolder> getAdapter(List<RecommendListBean.DataBean> mList) {
        adapter = new OrderRecommendListAdapter(mContext, mList);
        return adapter;
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no login token, the login page opens on top of this one and this page is
                // not finished.
                if (StringUtil.isEmpty(Config.Login_TOKEN)) {
                    ToastUtils.show(mContext, "请先登录！");
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {//跳转到餐馆详情页
                    intent = new Intent(mContext, RestaurantIndexActivity.class);
                    // The restaurant is read from the activity's mList at the clicked position:
                    // its pcid goes as "pid", with its name and shop number. This page then
                    // closes.
                    intent.putExtra("pid", mList.get(position).getPcid());
                    intent.putExtra("shopName", mList.get(position).getName());
                    intent.putExtra("shopNo", mList.get(position).getShopNo());
                    startActivity(intent);
                    finish();
                }
            }
        });

    }

    @Override
    public void getListData() {//获取推荐餐馆数据
        getRestaurantList();
    }

    /**
     * Returns as soon as the request is sent, and results arrive in the callback. serviceAreaId is
     * put in as read, so it may be null. pCid is joined with an empty string, so a missing extra
     * is sent as the text "null".
     */
    private void getRestaurantList() {
        Map<String, String> map = new HashMap<>();
        map.put("serviceAreaId", serviceAreaId);
        map.put("pCid", pCid+"");
        LogUtils.d(TAG, "getRestaurantList.map:" + map.toString());
        try {
            OkhttpUtil.okHttpGet("http://203.0.113.10:8080/mall/shop/refresh", map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    LogUtils.d(TAG, "onFailure错误" + code + errorMessage);
                    getListDataError(code, errorMessage);
                    RequestMsgUtil.checkCode(mContext, code, errorMessage,"http://203.0.113.10:8080/mall/shop/refresh");
                }
                @Override
                public void onResponse(String json, Response response) throws IOException {
                    String string = json.toString();
                    LogUtils.d(TAG, "getRestaurantList.json:" + string);
                    RecommendListBean recommendListBean = JsonUtils.json2Bean(string, RecommendListBean.class);
                    int code = recommendListBean.getCode();
                    // Only a body code of 200 counts as success. Any other code is shown as a list
                    // error and also handed to RequestMsgUtil.checkCode with the server message,
                    // just as onFailure does for a failed request.
                    if(code==200) {//获取数据成功
                        List<RecommendListBean.DataBean> data = recommendListBean.getData();//餐馆推荐列表
                        getListDataSuccess(data);//展示数据
                    }else {
                        getListDataError(code,recommendListBean.getMsg());//展示错误信息
                        RequestMsgUtil.checkCode(mContext, code, recommendListBean.getMsg(),"http://203.0.113.10:8080/mall/shop/refresh");
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while the request is being started, and hides the loading
            // dialog that may be showing.
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }


    @OnClick({R.id.tv_btn, R.id.ll_order_appraise_submit_complete_more})
    public void onViewClicked(View view) {
        // The bottom button, and the back id if it is routed here, publish the refresh event and
        // close the page. The "more" row stays on the page and reloads recommendations through the
        // inherited refreshData.
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_btn:
                EventBus.getDefault().post(new MessageEvent("orderRefresh", orderStatus));//订单状态改变，通知订单列表刷新，status带过去
                finish();
                break;
            case R.id.ll_order_appraise_submit_complete_more:
                refreshData();
                break;
        }
    }
}
