/*
 * Shows one tab of the order list, filtered by the order status passed in the fragment arguments,
 * and lets the user act on each order. getListData calls getOrderList, which requests one page
 * using the status, search filters and the base class's page counters. It turns each record into a
 * one-item (TYPE1) or multi-item (TYPE2) row and hands the rows to getListDataSuccess. Row buttons
 * switch on the order status: they open the cancel dialog (which leads to setOrderCancel), post
 * the order's goods to the cart through setGouwucheList and then open the shop, or open the review
 * or shop screens. setSearch replaces the filters and refreshes.
 */
package com.galvirix.luchengjia.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.order.OrderListTabAdapter;
import com.galvirix.luchengjia.adapter.index.order.OrderListTabOrderCancelAdapter;
import com.galvirix.luchengjia.base.BaseListFragment;
import com.galvirix.luchengjia.bean.BaseBeanBoolean;
import com.galvirix.luchengjia.bean.order.OrderTabItemBean;
import com.galvirix.luchengjia.bean.order.OrderTabListBean;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.luchengjia.ui.activity.index.restaurant.RestaurantIndexActivity;
import com.galvirix.luchengjia.ui.activity.login.LoginActivity;
import com.galvirix.myutilslibrary.adapter.SpinnerChooseSelectFullAdapter;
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

import okhttp3.Response;

public class OrderListTabFragment extends BaseListFragment<OrderTabListBean> {

    private static final String TAG = "OrderListTabFragment";
    private Context mContext;
    /**
     * Shared by every navigation path below; each path builds a new Intent into it before starting
     * the activity.
     */
    private Intent intent;
    private String orderStatus = "";
    /**
     * Search filters start empty, are replaced only by setSearch, and are read by getOrderList on
     * every load, including later pages.
     */
    private String orderNoOrName = "";
    private String input_timeType = "";
    private String input_pcid = "";

    /**
     * Holds the cancel dialog most recently built by showCancelDialog, so the success callback in
     * setOrderCancel can close it.
     */
    private AlertDialog alertDialog;
    /**
     * Assigned in getAdapter and used in initListener, so getAdapter must run before initListener
     * or the listener setup throws a NullPointerException.
     */
    private OrderListTabAdapter adapter;

    /**
     * Requires the fragment to be created with an arguments bundle; without one getArguments
     * returns null and this throws.
     */
    @Override
    protected void preInit() {
        mContext = getContext();
        orderStatus = getArguments().getString("orderStatus");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list_tab;
    }

    /**
     * Registers row taps, which open the order detail, and button taps inside rows, which switch
     * on the order's status code.
     */
    @Override
    protected void initListener() {
        super.initListener();
        //子订单点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                intent = new Intent(mContext, OrderFoodContentActivity.class);

                // The row type decides which bean slot holds the record; a row of any other type
                // would start the detail screen with no orderNo extra.
                switch (mList.get(position).getItemType()) {
                    case OrderTabListBean.TYPE1://1条
                        intent.putExtra("orderNo", mList.get(position).getTypeBean1().getOrderNo());
                        break;
                    case OrderTabListBean.TYPE2://多条
                        intent.putExtra("orderNo", mList.get(position).getTypeBean2().getOrderNo());
                        break;
                }
                startActivity(intent);
            }
        });
        //子订单右边按钮点击
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                // The tab1 button ids come from the single-item layout and are read through
                // getTypeBean1; the tab2 ids come from the multi-item layout and are read through
                // getTypeBean2, matching the slot getOrderList filled for each type.
                switch (view.getId()) {
                    case R.id.tv_item_order_list_tab1_left://取消订单
                        // Left button: status 10 opens the cancel dialog, 50 opens the review
                        // screen and 60 opens the shop; any other status does nothing.
                        switch (mList.get(position).getTypeBean1().getStatus()) {
                            case 10:
                                //弹出对话框
                                showCancelDialog(mList.get(position).getTypeBean1().getOrderNo());
                                break;
                            case 50://去点评
                                intent = new Intent(mContext, OrderAppraiseSubmitActivity.class);
                                intent.putExtra("orderStatus", mList.get(position).getTypeBean1().getStatus());
                                intent.putExtra("shopNo", mList.get(position).getTypeBean1().getShopNo());
                                intent.putExtra("orderNo", mList.get(position).getTypeBean1().getOrderNo());
                                intent.putExtra("shopName", mList.get(position).getTypeBean1().getName());
                                startActivity(intent);
                                break;
                            case 60://进商家
                                // Opening the shop needs a login token. Without one the user is
                                // sent to login, and the return skips building the shop intent.
                                if (StringUtil.isEmpty(Config.Login_TOKEN)) {
                                    ToastUtils.show(mContext, "请先登录！");
                                    intent = new Intent(mContext, LoginActivity.class);
                                    startActivity(intent);
                                    return;
                                }
                                intent = new Intent(mContext, RestaurantIndexActivity.class);
                                intent.putExtra("pid", mList.get(position).getTypeBean1().getPcid());
                                intent.putExtra("shopName", mList.get(position).getTypeBean1().getName());
                                intent.putExtra("shopNo", mList.get(position).getTypeBean1().getShopNo());
                                startActivity(intent);
                                break;
                        }
                        break;
                    case R.id.tv_item_order_list_tab1_right://再来一单
                        // Right button: status 10 does nothing here. Statuses 30, 40, 50 and 60
                        // all collect the order's goods ids and re-add them to the cart. For
                        // example, an order whose goods have ids 5 and 8 sends [5, 8].
                        switch (mList.get(position).getTypeBean1().getStatus()) {
                            case 10: //立即付款
                                break;
                            case 30://申请退款
                            case 40://退款中
                            case 50://申请售后
                            case 60://再来一单
                                List<Integer> list = new ArrayList<>();
                                for (OrderTabItemBean.DataBean.RecordsBean.ShopVoBean bean : mList.get(position).getTypeBean1().getShopVo()) {
                                    list.add(bean.getGoodsId());
                                }
                                //将购物车里加入此单商品加入购物车中
                                setGouwucheList(list, mList.get(position).getTypeBean1().getShopNo(), mList.get(position).getTypeBean1().getName(), mList.get(position).getTypeBean1().getPcid());
                                break;
                        }
                        break;
                    case R.id.tv_item_order_list_tab2_left://取消订单
                        // Same status handling as the single-item left button, read from the
                        // multi-item bean.
                        switch (mList.get(position).getTypeBean2().getStatus()) {
                            case 10:
                                //弹出对话框
                                showCancelDialog(mList.get(position).getTypeBean2().getOrderNo());
                                break;
                            case 50://去点评
                                intent = new Intent(mContext, OrderAppraiseSubmitActivity.class);
                                intent.putExtra("orderStatus", mList.get(position).getTypeBean2().getStatus());
                                intent.putExtra("shopNo", mList.get(position).getTypeBean2().getShopNo());
                                intent.putExtra("orderNo", mList.get(position).getTypeBean2().getOrderNo());
                                intent.putExtra("shopName", mList.get(position).getTypeBean2().getName());
                                startActivity(intent);
                                break;
                            case 60://进商家
                                if (StringUtil.isEmpty(Config.Login_TOKEN)) {
                                    ToastUtils.show(mContext, "请先登录！");
                                    intent = new Intent(mContext, LoginActivity.class);
                                    startActivity(intent);
                                    return;
                                }
                                intent = new Intent(mContext, RestaurantIndexActivity.class);
                                intent.putExtra("pid", mList.get(position).getTypeBean2().getPcid());
                                intent.putExtra("shopName", mList.get(position).getTypeBean2().getName());
                                intent.putExtra("shopNo", mList.get(position).getTypeBean2().getShopNo());
                                startActivity(intent);
                                break;
                        }
                        break;
                    case R.id.tv_item_order_list_tab2_right://再来一单
                        // Same reorder handling as the single-item right button; multi-item rows
                        // always hold more than one goods entry.
                        switch (mList.get(position).getTypeBean2().getStatus()) {
                            case 10: //立即付款
                                break;
                            case 30://申请退款
                            case 40://退款中
                            case 50://申请售后
                            case 60://再来一单
                                List<Integer> list = new ArrayList<>();
                                for (OrderTabItemBean.DataBean.RecordsBean.ShopVoBean bean : mList.get(position).getTypeBean2().getShopVo()) {
                                    list.add(bean.getGoodsId());
                                }
                                //将购物车里加入此单商品加入购物车中
                                setGouwucheList(list, mList.get(position).getTypeBean2().getShopNo(), mList.get(position).getTypeBean2().getName(), mList.get(position).getTypeBean2().getPcid());
                                break;
                        }
                        break;
                }
            }
        });
    }

    @Override
    public BaseQuickAdapter<OrderTabListBean, BaseViewHolder> getAdapter(List<OrderTabListBean> mList) {
        adapter = new OrderListTabAdapter(mContext, mList);
        return adapter;
    }
    @Override
    protected void initRv() {
        // Calls the base setup first so recyclerView exists before the spacing decoration is
        // added.
        super.initRv();
        recyclerView.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_3)));
    }
    @Override
    public void getListData() {
        getOrderList();
    }

    /**
     * Shows the loading dialog, then posts the goods ids as a JSON body with shopNo and isAddCart
     * set to true. On success it opens the shop screen, passing the pid, name and number so that
     * screen can show the shop.
     */
    private void setGouwucheList(List<Integer> list, String shopNo, String shopName, String pid) {
        showFragmentDialog("");
        Map<String, Object> map = new HashMap<>();
        // Converted to an Integer array so Gson writes a JSON array. For example, ids 5 and 8 give
        // "goodsId":[5,8] in the body.
        map.put("goodsId", list.toArray(new Integer[list.size()]));
        map.put("shopNo", shopNo);
        map.put("isAddCart", true);

        Gson gson = new Gson();

        String s = gson.toJson(map);
        LogUtils.d(TAG, "setGouwucheList.map=" + map.toString());
        LogUtils.d(TAG, "setGouwucheList.jsonString=" + s.toString());
        try {
            OkhttpUtil.okHttpPostJson("http://203.0.113.1:8080/mall/cart/cartAddByGoodsList", s, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    LogUtils.d(TAG, "onFailure错误" + code + errorMessage);
                    dismissFragmentDialog();
                    RequestMsgUtil.checkCode(mContext, code, errorMessage, "http://203.0.113.1:8080/mall/cart/cartAddByGoodsList");
                }

                @Override
                public void onResponse(String response, Response response1) throws IOException {
                    String json = response.toString();
                    LogUtils.d(TAG, "setGouwucheList.json" + json);
                    // Only code 200 counts as success; any other code is passed with the server
                    // message to RequestMsgUtil.checkCode.
                    BaseBeanBoolean bbb = JsonUtils.json2Bean(json, BaseBeanBoolean.class);
                    int code = bbb.getCode();
                    if (code == 200) {//加入成功

                        // The login check runs only after the cart request has succeeded. The shop
                        // screen is opened only when a token is present.
                        if (StringUtil.isEmpty(Config.Login_TOKEN)) {
                            ToastUtils.show(mContext, "请先登录！");
                            intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            return;
                        }
                        intent = new Intent(mContext, RestaurantIndexActivity.class);
                        intent.putExtra("pid", pid);
                        intent.putExtra("shopName", shopName);
                        intent.putExtra("shopNo", shopNo);
                        startActivity(intent);
                        dismissFragmentDialog();
                    } else {
                        dismissFragmentDialog();
                        RequestMsgUtil.checkCode(mContext, code, bbb.getMsg(), "http://203.0.113.1:8080/mall/cart/cartAddByGoodsList");
                    }
                }
            });

        } catch (Exception e) {
            // An exception thrown while starting the request closes the loading dialog, so it is
            // not left on screen.
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    /*
     * 获取订单列表
     *
     * */
    private void getOrderList() {
        // Every parameter is sent as a string built with "" + value. For example, page 1 becomes
        // pageNum "1" and an empty filter is sent as "".
        Map<String, Object> map = new HashMap<>();
        map.put("status", "" + orderStatus);
        map.put("orderNoOrName", "" + orderNoOrName);
        map.put("pageSize", "" + pageSize);
        map.put("pageNum", "" + page);

        map.put("pcid", "" + input_pcid);
        map.put("timeType", "" + input_timeType);
        LogUtils.d(TAG, "getOrderList.map=" + map.toString());
        JsonUtils.bean2Json(map);
        try {
            // The callbacks report both failure and error codes to getListDataError, so the base
            // class can end its refresh or load-more state.
            OkhttpUtil.okHttpGet("http://203.0.113.1:8080/mall/order/orderList", map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    getListDataError(code, errorMessage);
                    RequestMsgUtil.checkCode(mContext, code, errorMessage, "http://203.0.113.1:8080/mall/order/orderList");
                }

                @Override
                public void onResponse(String response, Response response1) throws IOException {
                    String json = response.toString();
                    LogUtils.d(TAG, "getOrderList.json" + json);
                    OrderTabItemBean bean = JsonUtils.json2Bean(json, OrderTabItemBean.class);
                    int code = bean.getCode();
                    if (code == 200) {
                        OrderTabListBean orderTabListBean = null;
                        List<OrderTabListBean> list = new ArrayList<>();
                        OrderTabItemBean.DataBean dataBean = bean.getData();
                        // An empty or missing record list still reaches getListDataSuccess with an
                        // empty list, so the base class can show its empty or no-more state.
                        if (StringUtil.isEmpty(dataBean.getRecords())) {
                            //加载为空的时候
                        } else {
                            for (int i = 0; i < dataBean.getRecords().size(); i++) {
                                //表示只有一个或没有商品
                                if (dataBean.getRecords().get(i).getShopVo() == null || dataBean.getRecords().get(i).getShopVo().size() <= 1) {
                                    orderTabListBean = new OrderTabListBean(OrderTabListBean.TYPE1, dataBean.getRecords().get(i), null);
                                } else if (dataBean.getRecords().get(i).getShopVo() != null && dataBean.getRecords().get(i).getShopVo().size() > 1) {
                                    orderTabListBean = new OrderTabListBean(OrderTabListBean.TYPE2, null, dataBean.getRecords().get(i));
                                }
                                list.add(orderTabListBean);
                            }
                        }
                        getListDataSuccess(list);
                    } else {
                        getListDataError(code, bean.getMsg());
                        RequestMsgUtil.checkCode(mContext, code, bean.getMsg(), "http://203.0.113.1:8080/mall/comment");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //下拉菜单
    public void showPopupWindowFullScreen(Context context, TextView spinner, LinearLayout rl_dropdown_shade, ArrayList<String> popList, HashMap posiontMap) {
        //创建弹出菜单视图，需要分别设置属性
        View contentView = LayoutInflater.from(context).inflate(R.layout.spinner_choosepop_full, null);
        //创建弹出菜单PopW对象
        PopupWindow mpopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置可触摸
        mpopupWindow.setTouchable(true);
        //设置点击外面区域可以让popWindow消失
        mpopupWindow.setOutsideTouchable(true);
        mpopupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_spinner_full_background));
        //显示在指定View控件的下方
        mpopupWindow.showAsDropDown(rl_dropdown_shade);

        RecyclerView rv_choose_pop = contentView.findViewById(R.id.rv_choose_pop);
        rv_choose_pop.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(context));
        SpinnerChooseSelectFullAdapter.MyItemClickListener myItemClickListener = new SpinnerChooseSelectFullAdapter.MyItemClickListener() {
            @Override
            public void onClick(View view, SpinnerChooseSelectFullAdapter adapter) {
                // Reads the tapped row's tag as an int, so the adapter must tag each item view
                // with its Integer position. For example, tapping the third entry stores 2.
                int position = (int) view.getTag();
                spinner.setText(popList.get(position));
                mpopupWindow.dismiss();
                posiontMap.put("selected", position);
                adapter.setSelected(posiontMap);
            }
        };
        rv_choose_pop.setAdapter(new SpinnerChooseSelectFullAdapter(context, myItemClickListener, popList, posiontMap));
    }

    /**
     * Builds a bottom-aligned, full-width dialog that lists the cancel reasons from a string
     * array. The close and cancel views just dismiss it. Confirm sends the order number and the
     * selected reason to setOrderCancel and leaves the dialog open until the request succeeds.
     */
    private void showCancelDialog(String orderNo) {
        //取消订单
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View inflate = View.inflate(mContext, R.layout.dialog_order_cancel, null);
        ImageView iv_dialog_order_cancel_close = inflate.findViewById(R.id.iv_dialog_order_cancel_close);
        RecyclerView rv_dialog_order_cancel_reason = inflate.findViewById(R.id.rv_dialog_order_cancel_reason);
        TextView tv_dialog_order_cancel_cancel = inflate.findViewById(R.id.tv_dialog_order_cancel_cancel);
        TextView tv_dialog_order_cancel_confirm = inflate.findViewById(R.id.tv_dialog_order_cancel_confirm);
        //设置布局
        builder.setView(inflate);
        //创建对话框
        alertDialog = builder.create();
        rv_dialog_order_cancel_reason.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        final List<String> list_reason = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.order_list_tab_cancel_reason)));
        final OrderListTabOrderCancelAdapter mAdapter = new OrderListTabOrderCancelAdapter(mContext, list_reason);
        // Preselects the first reason, so confirming without a tap still sends a reason; this
        // needs the array to have at least one entry.
        mAdapter.setSelected(list_reason.get(0));
        rv_dialog_order_cancel_reason.setAdapter(mAdapter);
        rv_dialog_order_cancel_reason.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_3)));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped reason and redraws every row so that only the new choice
                // shows as selected.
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
                setOrderCancel(orderNo, mAdapter.getSelected());
            }
        });

        // getWindow is non-null only after create. A transparent background, zero decor padding,
        // MATCH_PARENT width and BOTTOM gravity together make the dialog span the screen width at
        // the bottom edge.
        Window window = alertDialog.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //去除内边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        //去除背景
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        //设置宽高
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置位置
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        // Shown only after the window attributes are applied, so it appears at the bottom instead
        // of centered.
        alertDialog.show();
    }

    /*
    * 取消订单
    * */
    public void setOrderCancel(String orderNo, String message) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("message", message);
        LogUtils.d(TAG, "setOrderCancel.map=" + map.toString());
        try {
            OkhttpUtil.okHttpPut("http://203.0.113.1:8080/mall/order/orderCancellationReason", map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    LogUtils.d(TAG, "onFailure错误" + code + errorMessage);
                    dismissFragmentDialog();
                    RequestMsgUtil.checkCode(mContext, code, errorMessage, "http://203.0.113.1:8080/api/sys/user/info");
                }

                @Override
                public void onResponse(String response, Response response1) throws IOException {
                    String json = response.toString();
                    LogUtils.d(TAG, "setOrderCancel.json" + json);
                    BaseBeanBoolean bbb = JsonUtils.json2Bean(json, BaseBeanBoolean.class);
                    int code = bbb.getCode();
                    // The cancel dialog is closed only here. On failure it stays open, so the user
                    // can confirm again or pick another reason.
                    if (code == 200) {//取消成功
                        ToastUtils.show(mContext, "订单已取消");
                        alertDialog.dismiss();
                        dismissFragmentDialog();
                    } else {
                        dismissFragmentDialog();
                        RequestMsgUtil.checkCode(mContext, code, bbb.getMsg(), "http://203.0.113.1:8080/api/sys/user/info");
                    }
                }
            });
        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    /*
     * 重置查询条件
     * */
    public void setSearch(String orderNoOrName, String pcid, String timeType) {
        this.orderNoOrName = orderNoOrName;
        this.input_pcid = pcid;
        this.input_timeType = timeType;
        //刷新数据
        refreshData();
    }
}
