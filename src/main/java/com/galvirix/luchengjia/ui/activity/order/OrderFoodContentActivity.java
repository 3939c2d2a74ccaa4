/*
 * Shows one food order's details, loaded by the order number passed in the starting intent, and
 * picks the bottom action area from the order status the server returns. initView sets up the
 * goods list and starts the detail request. Only a successful response fills dataBean, the goods
 * list and goodsIdList; it then inflates one ViewStub for the status and fills the shared header
 * fields. The status panels lead to three network actions: cancelling an unpaid order with a
 * reason picked in a bottom dialog, re-adding the order's goods to the cart and opening the shop,
 * or opening the review screen. An unpaid order also runs a fifteen-minute on-screen countdown,
 * which onDestroy cancels.
 */
package com.galvirix.luchengjia.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.order.OrderFoodListAdapter;
import com.galvirix.luchengjia.adapter.index.order.OrderListTabOrderCancelAdapter;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.BaseBeanBoolean;
import com.galvirix.luchengjia.bean.order.OrderContentBean;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.luchengjia.ui.activity.index.restaurant.RestaurantIndexActivity;
import com.galvirix.luchengjia.ui.activity.login.LoginActivity;
import com.galvirix.myutilslibrary.utils.DialogUtils;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;
import com.galvirix.myutilslibrary.view.MySmartRefresh.SpacesItemDecoration;
import com.galvirix.myutilslibrary.view.RecyclerViewNoBugLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class OrderFoodContentActivity extends BaseActivity {

    private static final String TAG = "OrderFoodContentActivity";
    @BindView(R.id.tv_order_food_content_title) TextView tvOrderFoodContentTitle;
    @BindView(R.id.rl_order_food_content_headernotes)
    RelativeLayout rlOrderFoodContentHeadernotes;
    private Context mContext;
    private Intent intent;
    private List<String> data;
    /**
     * Placeholder only: getOrderContent overwrites it with the server's status before initViewStub
     * reads it.
     */
    private int orderStatus = 40;


    @BindView(R.id.vs_order_food_content_not_pay) ViewStub vsOrderFoodContentNotPay;
    @BindView(R.id.vs_order_food_content_preparing) ViewStub vsOrderFoodContentPreparing;
    @BindView(R.id.vs_order_food_content_prepared) ViewStub vsOrderFoodContentPrepared;
    @BindView(R.id.vs_order_food_content_cancel) ViewStub vsOrderFoodContentCancel;
    @BindView(R.id.vs_order_food_content_completed) ViewStub vsOrderFoodContentCompleted;
    @BindView(R.id.tv_order_food_content_submit_appraise) TextView tv_order_food_content_submit_appraise;
    /**
     * Both are set only in the unpaid branch, so they stay null for every other status; onDestroy
     * checks time for null.
     */
    private TextView tv_order_not_pay_countdown;
    private TimeCount time;

    @BindView(R.id.tv_order_food_content_order_time) TextView tvOrderFoodContentOrderTime;
    @BindView(R.id.tv_order_food_content_pay_time) TextView tvOrderFoodContentPayTime;
    @BindView(R.id.tv_order_food_content_order_num) TextView tvOrderFoodContentOrderNum;
    @BindView(R.id.tv_order_food_content_notes) TextView tvOrderFoodContentNotes;
    @BindView(R.id.tv_order_food_content_cost)  TextView tv_order_food_content_cost;
    @BindView(R.id.tv_order_food_content_service_cost)  TextView tv_order_food_content_service_cost;//餐位费

    @BindView(R.id.rv_order_food_content_list) RecyclerView rvOrderFoodContentList;
    private OrderFoodListAdapter adapter;
    /**
     * This same list object is handed to the adapter in initView. getOrderContent therefore
     * refills it in place with clear and addAll instead of assigning a new list, then calls
     * notifyDataSetChanged.
     */
    private List<OrderContentBean.DataBean.GoodsBean> goodsBeanList= new ArrayList<>();
    /**
     * Null until the first successful detail response, so every click handler that reads it
     * depends on that load having finished.
     */
    private OrderContentBean.DataBean dataBean;
    private String orderNo;
    /**
     * Goods ids of the loaded order, rebuilt on each successful load and sent by setGouwucheList
     * to put the same goods back in the cart.
     */
    private List<Integer>goodsIdList=new ArrayList<>();
    private List<String>list_quhuo;
    @BindView(R.id.iv_order_food_content_location) ImageView ivOrderFoodContentLocation;
    @BindView(R.id.iv_order_food_content_phone) ImageView ivOrderFoodContentPhone;
    @BindView(R.id.ll_order_food_content_order_time) LinearLayout llOrderFoodContentOrderTime;
    @BindView(R.id.ll_order_food_content_pay_time) LinearLayout llOrderFoodContentPayTime;
    @BindView(R.id.ll_order_food_content_order_num) LinearLayout llOrderFoodContentOrderNum;
    @BindView(R.id.ll_order_food_content_notes) LinearLayout llOrderFoodContentNotes;
    /**
     * Kept as a field so setOrderCancel can close the cancel dialog once the server confirms.
     */
    private AlertDialog alertDialog;

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        setTitle("");
        orderNo = getIntent().getStringExtra("orderNo");

        list_quhuo=new ArrayList<>();
        list_quhuo.add("自提");
        list_quhuo.add("堂食");

        adapter = new OrderFoodListAdapter(mContext,goodsBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        
        // Adds a 3dp gap between goods rows.
        rvOrderFoodContentList.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_3)));
        rvOrderFoodContentList.setLayoutManager(manager);
        rvOrderFoodContentList.setAdapter(adapter);

        // Every status-specific part of the screen waits for this response, since dataBean and
        // orderStatus are set only inside its success branch.
        getOrderContent();

    }

    /**
     * Each header field is overwritten only when the server value is non-empty, so an empty or
     * missing value leaves the layout's own text in place. It must run after dataBean is set.
     */
    private void initCommonView() {
        if (!StringUtil.isEmpty(dataBean.getShop().getName())){
            tvOrderFoodContentTitle.setText(dataBean.getShop().getName());
        }
        if (!StringUtil.isEmpty(dataBean.getCreateTime())){
            tvOrderFoodContentOrderTime.setText(dataBean.getCreateTime());
        }
        if (!StringUtil.isEmpty(dataBean.getCreateTime())){
            tvOrderFoodContentPayTime.setText(dataBean.getCreateTime());
        }
        if (!StringUtil.isEmpty(dataBean.getOrderNo())){
            tvOrderFoodContentOrderNum.setText(dataBean.getOrderNo());
        }
        if (!StringUtil.isEmpty(dataBean.getTotalServicePrice())){
            tv_order_food_content_service_cost.setText(dataBean.getTotalServicePrice());
        }
        if (!StringUtil.isEmpty(dataBean.getTotalFee())){
            tv_order_food_content_cost.setText(dataBean.getTotalFee());
        }
        if (!StringUtil.isEmpty(dataBean.getRemark())){
            tvOrderFoodContentNotes.setText(dataBean.getRemark());
        }
    }

    /**
     * 判断到底显示哪个功能view
     */
    private void initViewStub() {
        // Status codes: 10 unpaid, 20 cancelled, 30 preparing, 40 awaiting pickup, 50 awaiting
        // review, 60 completed. Any other value inflates nothing, and an uninflated ViewStub draws
        // nothing, so no action panel appears. A ViewStub can be inflated only once, so this must
        // run at most once per activity.
        switch (orderStatus) {
            case 10://未支付
                vsOrderFoodContentPreparing.setVisibility(View.GONE);
                vsOrderFoodContentPrepared.setVisibility(View.GONE);
                vsOrderFoodContentCancel.setVisibility(View.GONE);
                vsOrderFoodContentCompleted.setVisibility(View.GONE);
                initNotPayView();
                break;
            case 20://已取消
                vsOrderFoodContentNotPay.setVisibility(View.GONE);
                vsOrderFoodContentPreparing.setVisibility(View.GONE);
                vsOrderFoodContentPrepared.setVisibility(View.GONE);
                vsOrderFoodContentCompleted.setVisibility(View.GONE);
                initCancelView();
                break;
            case 30://制作中
                vsOrderFoodContentNotPay.setVisibility(View.GONE);
                vsOrderFoodContentPrepared.setVisibility(View.GONE);
                vsOrderFoodContentCancel.setVisibility(View.GONE);
                vsOrderFoodContentCompleted.setVisibility(View.GONE);
                initPreparingView();
                break;
            case 40://待取货
                vsOrderFoodContentPreparing.setVisibility(View.GONE);
                vsOrderFoodContentNotPay.setVisibility(View.GONE);
                vsOrderFoodContentCancel.setVisibility(View.GONE);
                vsOrderFoodContentCompleted.setVisibility(View.GONE);
                initPreparedView();
                break;
            // Awaiting review inflates no stub at all; it only uses the title and the review
            // button that already exist in the main layout.
            case 50://待评价
                vsOrderFoodContentPreparing.setVisibility(View.GONE);
                vsOrderFoodContentPrepared.setVisibility(View.GONE);
                vsOrderFoodContentCancel.setVisibility(View.GONE);
                vsOrderFoodContentNotPay.setVisibility(View.GONE);
                vsOrderFoodContentCompleted.setVisibility(View.GONE);
                initNotAppraiseView();
                break;
            case 60://完成
                vsOrderFoodContentPreparing.setVisibility(View.GONE);
                vsOrderFoodContentPrepared.setVisibility(View.GONE);
                vsOrderFoodContentCancel.setVisibility(View.GONE);
                vsOrderFoodContentNotPay.setVisibility(View.GONE);
                initCompletedView();
                break;
        }
    }

    private void initNotPayView() {
        // Inflating replaces the stub with the unpaid panel and returns its root, which the
        // lookups below search.
        View view = vsOrderFoodContentNotPay.inflate();
        // An unpaid order hides the pay-time text.
        tvOrderFoodContentPayTime.setVisibility(View.GONE);
        TextView tv_order_not_pay_cancel = view.findViewById(R.id.tv_order_not_pay_cancel);
        TextView tv_order_not_pay_pay = view.findViewById(R.id.tv_order_not_pay_pay);
        tv_order_not_pay_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
            }
        });
        tv_order_not_pay_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        
        tv_order_not_pay_countdown = view.findViewById(R.id.tv_order_not_pay_countdown);
        // 60 * 15000 = 900,000 ms, which is 15 minutes, with a tick every 1000 ms. The countdown
        // only changes on-screen text; no request is sent when it ends.
        time = new TimeCount(60*15000, 1000);
        time.start();

    }

    /**
     * 取消订单弹窗
     */
    private void showCancelDialog() {
        //设置弹窗布局先获取builder
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_order_cancel, null);
        ImageView iv_dialog_order_cancel_close = view.findViewById(R.id.iv_dialog_order_cancel_close);
        RecyclerView rv_dialog_order_cancel_reason = view.findViewById(R.id.rv_dialog_order_cancel_reason);
        TextView tv_dialog_order_cancel_cancel = view.findViewById(R.id.tv_dialog_order_cancel_cancel);
        TextView tv_dialog_order_cancel_confirm = view.findViewById(R.id.tv_dialog_order_cancel_confirm);
        //以builder的方式把布局加进去
        builder.setView(view);
        alertDialog = builder.create();
        //功能
        rv_dialog_order_cancel_reason.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mContext));
        // Reasons come from a string array resource and are copied into a mutable ArrayList for
        // the adapter.
        final List<String> list_reason = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.order_list_tab_cancel_reason)));
        final OrderListTabOrderCancelAdapter mAdapter = new OrderListTabOrderCancelAdapter(mContext,list_reason);
        // Preselects the first reason, so confirming without a tap still sends one. An empty
        // resource array would make get(0) throw here.
        mAdapter.setSelected(list_reason.get(0));
        rv_dialog_order_cancel_reason.setAdapter(mAdapter);
        rv_dialog_order_cancel_reason.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_3)));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is stored as the reason text. notifyDataSetChanged redraws every row,
                // so the old highlight clears and the new one shows.
                mAdapter.setSelected(list_reason.get(position));
                mAdapter.notifyDataSetChanged();
            }
        });
        iv_dialog_order_cancel_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tv_dialog_order_cancel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tv_dialog_order_cancel_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the currently selected reason. The dialog stays open until setOrderCancel
                // gets a 200 and dismisses it.
                setOrderCancel(mAdapter.getSelected());
            }
        });

        // Window styling must be applied after create(), since getWindow is used to get the dialog
        // window. It gives a transparent, padding-free, full-width dialog at the bottom of the
        // screen.
        Window window = alertDialog.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //去掉内边距
        window.getDecorView().setPadding(0, 0, 0, 0);

        //获取window的参数
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置dialog的背景
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        //宽度铺满，显示在底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity= Gravity.BOTTOM;
        //设置到窗口
        window.setAttributes(lp);
        //显示
        alertDialog.show();
    }


    private void initPreparingView() {
        // The preparing panel shows the order's pickup code from dataBean.
        TextView tv_order_preparing_code = vsOrderFoodContentPreparing.inflate().findViewById(R.id.tv_order_preparing_code);
        tv_order_preparing_code.setText(dataBean.getCode());

    }

    private void initPreparedView() {
        // Awaiting pickup shows the same code field in its own panel.
        TextView tv_order_prepared_code = vsOrderFoodContentPrepared.inflate().findViewById(R.id.tv_order_prepared_code);
        tv_order_prepared_code.setText(dataBean.getCode());
    }

    /**
     * 设置购物车通用
     * @param goodsIdList
     * @param shopNo
     */
    private void setGouwucheList(List<Integer> goodsIdList, final String shopNo, final String shopName, final String pid) {
        // Shows the loading dialog before the request. Every failure path and the logged-in
        // success path dismiss it.
        showFragmentDialog("");
        final Map<String, Object> map = new HashMap<>();
        /**
         * 商品id
         */
        map.put("goodsId", goodsIdList.toArray(new Integer[goodsIdList.size()]));
        map.put("shopNo", shopNo);
        map.put("isAddCart", true);

        Gson gson = new Gson();
        String jsonString = gson.toJson(map);
        LogUtils.d(TAG, "setGouwucheList." + "map=" + map.toString());
        LogUtils.d(TAG, "setGouwucheList." + "jsonString=" + jsonString.toString());

        try {
            OkhttpUtil.okHttpPostJson("http://203.0.113.10:8080/mall/cart/cartAddByGoodsList", jsonString, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String message) {
                    LogUtils.d(TAG, "onFailure" + "错误" + code + message);
                    dismissFragmentDialog();
                    RequestMsgUtil.checkCode(mContext, code, message, "http://203.0.113.10:8080/mall/cart/cartAddByGoodsList");

                }

                @Override
                public void onResponse(String response, Response respon) throws IOException {
                    String json = response.toString();
                    LogUtils.d(TAG, "setGouwucheList." + "json" + json);
                    BaseBeanBoolean bbb = JsonUtils.json2Bean(json, BaseBeanBoolean.class);
                    int code = bbb.getCode();
                    if (code == 200) {
                        // The login check runs only after the server has answered 200. An empty
                        // token sends the user to LoginActivity instead of the shop.
                        if (StringUtil.isEmpty(Config.Login_TOKEN)) {
                            ToastUtils.show(mContext, "请先登录！");
                            intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            // The pid extra carries the shop's getPcid value as passed in by the
                            // callers.
                            intent = new Intent(mContext, RestaurantIndexActivity.class);
                            intent.putExtra("pid",pid);
                            intent.putExtra("shopName",shopName);
                            intent.putExtra("shopNo",shopNo);
                            // The "OrderPay" event is posted before this activity starts the shop
                            // screen and finishes itself.
                            EventBus.getDefault().post(new MessageEvent("OrderPay"));
                            startActivity(intent);
                            finish();
                            dismissFragmentDialog();
                        }
                    } else {
                        dismissFragmentDialog();
                        // Non-200 codes go to RequestMsgUtil.checkCode with the server's message.
                        RequestMsgUtil.checkCode(mContext, code, bbb.getMsg(), "http://203.0.113.10:8080/mall/cart/cartAddByGoodsList");

                    }
                }
            });
        } catch (Exception e) {
            // An exception thrown while sending the request only hides the loading dialog and
            // prints the trace.
            dismissFragmentDialog();
            e.printStackTrace();
        }

    }

    private void initCancelView() {
        // The cancelled panel offers to reorder by adding the same goods to the cart again.
        TextView tv_order_cancel_pay = vsOrderFoodContentCancel.inflate().findViewById(R.id.tv_order_cancel_pay);
        //直接重新加入购物车即可
        tv_order_cancel_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shop number, name and pcid all come from the loaded order's shop.
                setGouwucheList(goodsIdList,dataBean.getShop().getShopNo(),dataBean.getShop().getName(),dataBean.getShop().getPcid());
            }
        });
    }

    private void initNotAppraiseView() {
        setTitle("待评价");
        tv_order_food_content_submit_appraise.setVisibility(View.VISIBLE);
    }

    private void initCompletedView() {
        // The completed panel gives two actions: buy again and call the shop's service phone.
        View view = vsOrderFoodContentCompleted.inflate();
        TextView tv_order_completed_buy = view.findViewById(R.id.tv_order_completed_buy);
        TextView tv_order_completed_tel = view.findViewById(R.id.tv_order_completed_tel);
        tv_order_completed_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGouwucheList(goodsIdList,dataBean.getShop().getShopNo(),dataBean.getShop().getName(),dataBean.getShop().getPcid());
            }
        });
        tv_order_completed_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this activity as well as the context to DialogUtils.toCall.
                DialogUtils.toCall(mContext, dataBean.getShop().getServicePhone(), OrderFoodContentActivity.this);
            }
        });
    }

    /**
     * ButterKnife binds these three ids to this one method and tells them apart by view id.
     */
    @OnClick({R.id.tv_order_food_content_submit_appraise, R.id.iv_order_food_content_phone, R.id.iv_order_food_content_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_order_food_content_phone:
                // Calls only when the shop's service phone is non-empty; otherwise shows a toast
                // that no phone number was found.
                if (!StringUtil.isEmpty(dataBean.getShop().getServicePhone())){
                    DialogUtils.toCall(mContext, dataBean.getShop().getServicePhone(), OrderFoodContentActivity.this);
                }else {
                    ToastUtils.show(mContext,"未获取到手机号");
                }
                break;
            case R.id.tv_order_food_content_submit_appraise:
                // Opens the review screen with the order's status, shop number, order number and
                // shop name.
                intent = new Intent(mContext, OrderAppraiseSubmitActivity.class);
                intent.putExtra("orderStatus",dataBean.getOrderStatus());
                intent.putExtra("shopNo",dataBean.getShop().getShopNo());
                intent.putExtra("orderNo",dataBean.getOrderNo());
                intent.putExtra("shopName",dataBean.getShop().getName());
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取订单详情
     */
    public void getOrderContent() {
        // The order number from the intent is sent as the only request parameter.
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);


        LogUtils.d(TAG, "getOrderContent." + "map=" + map.toString());
        try {
            OkhttpUtil.okHttpGet("http://203.0.113.10:8080/mall/order/appOrderDetail", map, new CallBackUtil.CallBackString() {

                @Override
                public void onFailure(int code, String message) {
                    LogUtils.d(TAG, "onFailure" + "错误" + code + message);
                    dismissFragmentDialog();
                    RequestMsgUtil.checkCode(mContext, code, message, "http://203.0.113.10:8080/api/sys/user/info");
                }

                @Override
                public void onResponse(String response, Response respon) throws IOException {
                    
                    String json = response.toString();
                    LogUtils.d(TAG, "getOrderContent." + "json" + json);
                    // The whole body is parsed into OrderContentBean before the code is checked,
                    // so the data part is read only on 200.
                    OrderContentBean bean = JsonUtils.json2Bean(json, OrderContentBean.class);
                    
                    int code = bean.getCode();
                    if (code == 200) {
                        dataBean = bean.getData();
                        // Replaces the goods rows and rebuilds goodsIdList in the same order. For
                        // example, two goods with ids 3 and 7 give goodsIdList [3, 7].
                        goodsBeanList.clear();
                        goodsBeanList.addAll(dataBean.getGoods());
                        goodsIdList.clear();
                        for (int i = 0; i < goodsBeanList.size(); i++) {
                            goodsIdList.add((goodsBeanList.get(i).getGoodsId()));
                        }
                        adapter.notifyDataSetChanged();

                        // orderStatus must be set before initViewStub, since its switch reads the
                        // field. The panels it inflates also read dataBean, which is already set
                        // above.
                        orderStatus = bean.getData().getOrderStatus();
                        initViewStub();
                        initCommonView();
                        dismissFragmentDialog();
                    } else {
                        dismissFragmentDialog();
                        // Error codes from the server are handed to checkCode together with the
                        // server message.
                        RequestMsgUtil.checkCode(mContext, code, bean.getMsg(), "http://203.0.113.10:8080/mall/order/appOrderDetail");
                    }
                }
            });
        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }
    /**
     * 取消订单
     */
    public void setOrderCancel(String reason) {
        Map<String, Object> map = new HashMap<>();
        // Needs dataBean from a successful load. The order number comes from it, not from the
        // intent.
        map.put("orderNo", dataBean.getOrderNo());
        map.put("message", reason);


        LogUtils.d(TAG, "setOrderCancel.map=" + map.toString());
        try {
            // The order number and the chosen reason are sent with PUT as the "orderNo" and
            // "message" fields.
            OkhttpUtil.okHttpPut("http://203.0.113.10:8080/mall/order/orderCancellationReason", map, new CallBackUtil.CallBackString() {

                @Override
                public void onFailure(int code, String message) {
                    LogUtils.d(TAG, "onFailure" + "错误" + code + message);
                    dismissFragmentDialog();
                    RequestMsgUtil.checkCode(mContext, code, message, "http://203.0.113.10:8080/api/sys/user/info");
                }

                @Override
                public void onResponse(String response, Response respon) throws IOException {
                    String json = response.toString();
                    LogUtils.d(TAG, "setOrderCancel." + "json" + json);
                    BaseBeanBoolean bean = JsonUtils.json2Bean(json, BaseBeanBoolean.class);
                    int code = bean.getCode();
                    if (code == 200) {
                        ToastUtils.show(mContext, "订单已取消");
                        // On success it shows "order cancelled" and closes the reason dialog. The
                        // screen itself is not reloaded here.
                        alertDialog.dismiss();
                        dismissFragmentDialog();
                    } else {
                        dismissFragmentDialog();
                        RequestMsgUtil.checkCode(mContext, code, bean.getMsg(), "http://203.0.113.10:8080/api/sys/user/info");
                    }
                }
            });
        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick no longer writes to the countdown view after the activity
        // is destroyed. The field is null for every status except unpaid.
        if (time != null) {
            time.cancel();
            time = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_food_content;
    }

    /**
     * An inner class, so its callbacks can write to tv_order_not_pay_countdown on the enclosing
     * activity.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Minutes are whole minutes left. Seconds are the total seconds minus those minutes
            // times 60. For example, 125,400 ms gives 2 minutes and 125 − 120 = 5 seconds, shown
            // as "2:5", because %d does not pad with zeros.
            String hms = String.format("%d:%d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            tv_order_not_pay_countdown.setText(hms);
        }
        @Override
        public void onFinish() {
            // When time runs out it only changes the label text; the order data and panels stay as
            // they were.
            tv_order_not_pay_countdown.setText("订单已取消");
        }
    }

}
