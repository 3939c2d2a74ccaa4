/*
 * Searches the user's orders by order number or name, optionally narrowed by a category id and a
 * time type passed in through the starting Intent, and shows matches in the base list with buttons
 * for each order status. A search term can come from the keyboard search key, the search button or
 * a tapped history chip. Each submitted term is saved to local history through setOrderSearchInfo
 * before refreshData reloads the list. getListData decides whether getOrderList runs, and
 * getOrderList sorts each record into a single-shop or multi-shop row type. Row buttons open the
 * cancel dialog, the appraisal screen or a reorder flow, which adds the goods to the cart and then
 * opens the restaurant page.
 */
package com.galvirix.luchengjia.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.order.OrderListTabAdapter;
import com.galvirix.luchengjia.adapter.index.order.OrderListTabOrderCancelAdapter;
import com.galvirix.luchengjia.adapter.index.restaurant.RestaurantSearchHistoryAdapter;
import com.galvirix.luchengjia.base.BaseListActivity;
import com.galvirix.luchengjia.bean.BaseBeanBoolean;
import com.galvirix.luchengjia.bean.order.OrderTabItemBean;
import com.galvirix.luchengjia.bean.order.OrderTabListBean;
import com.galvirix.luchengjia.common.Config;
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
import com.galvirix.myutilslibrary.view.RecyclerViewNoBugLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * Rows are OrderTabListBean items of two kinds, TYPE1 and TYPE2. Click handlers must read
 * getTypeBean1 or getTypeBean2 to match the layout the row was built with.
 */
public class OrderSearchActivity extends BaseListActivity<OrderTabListBean> {
    private static final String TAG = "OrderSearchActivity";

    @BindView(R.id.iv_order_search_icon)
    ImageView ivOrderSearchIcon;
    @BindView(R.id.et_title_search)
    EditText etTitleSearch;
    @BindView(R.id.ll_title_search)
    LinearLayout llTitleSearch;
    @BindView(R.id.tv_search_search)
    TextView tvSearchSearch;
    @BindView(R.id.tv_order_search_clear)
    TextView tvOrderSearchClear;
    @BindView(R.id.ll_order_search_clear)
    LinearLayout llOrderSearchClear;
    @BindView(R.id.rv_order_search_history)
    RecyclerView rvOrderSearchHistory;
    @BindView(R.id.ll_order_search_history)
    LinearLayout llOrderSearchHistory;
    @BindView(R.id.rl_order_search_history)
    RelativeLayout rl_order_search_history;

    /**
     * Set to the activity in preInit. It is then used for adapters, toasts, dialogs and intents,
     * including from inside network callbacks.
     */
    private Context mContext;
    /**
     * The current search term, read by getListData and getOrderList. It is written by the text
     * watcher, the keyboard action, a history chip click and the search button. Its initial value
     * lets the first load fall back to the Intent filters.
     */
    private String input_search = "";
    private OrderListTabAdapter adapter;
    /**
     * A single field reused for every navigation. Each handler overwrites it just before calling
     * startActivity.
     */
    private Intent intent;
    /**
     * Backing list handed to the history adapter. Later changes clear and refill this same
     * instance and then notify the adapter, instead of assigning a new list.
     */
    private List<String> searchinfoList = null;
    private RestaurantSearchHistoryAdapter searchHistroyAdapter;
    /**
     * Holds the most recently built cancel dialog so that setOrderCancel can dismiss it once the
     * server confirms.
     */
    private AlertDialog alertDialog;
    /**
     * Category filter read from the Intent extra "input_type_list". It is null when the caller did
     * not supply that extra.
     */
    private String input_pcid = "";
    /**
     * Time filter read from the Intent extra "input_timeType". It is also null when the extra is
     * absent.
     */
    private String input_timeType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    protected void preInit() {
        mContext = this;
        setTitle();//显示隐藏标题栏
        //底部布局历史搜索布局
        searchinfoList = new ArrayList<>();
        // Loads the stored history once on start. Later updates reload it from storage inside
        // setOrderSearchInfo.
        searchinfoList.addAll(sHelper.getOrderSearchInfo());
        input_pcid = getIntent().getStringExtra("input_type_list");
        input_timeType = getIntent().getStringExtra("input_timeType");
        LogUtils.d(TAG, "searchinfoList=" + searchinfoList.toString());
        searchHistroyAdapter = new RestaurantSearchHistoryAdapter(mContext, searchinfoList);
        //横向排列，自动换行
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvOrderSearchHistory.setLayoutManager(manager);
        rvOrderSearchHistory.setAdapter(searchHistroyAdapter);
        //搜索输入框变化的处理
        etTitleSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Refreshes only when the trimmed text becomes blank. Typing a non-blank term
                // starts no search until it is submitted. For example, clearing "abc" sets the
                // term to blank and reloads, so getListData falls back to the filters or shows the
                // empty view.
                if (StringUtil.isEmpty(editable.toString().trim())) {
                    input_search = editable.toString().trim();
                    refreshData();
                }
            }
        });
        //历史记录控件的显示隐藏
        etTitleSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // History is visible only while the search box has focus. getListData and a
                // successful load also hide it.
                if (hasFocus) {
                    rl_order_search_history.setVisibility(View.VISIBLE);
                    rvOrderSearchHistory.setVisibility(View.VISIBLE);
                } else {
                    rl_order_search_history.setVisibility(View.GONE);
                    rvOrderSearchHistory.setVisibility(View.GONE);
                }
            }
        });
        //键盘搜索点击事件
        etTitleSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other IME actions are ignored. Returning false leaves the action unconsumed, so
                // the framework's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The term is normalised with StringUtil.trimAll, the same way the search
                    // button does it, so both entry points save and query identical strings.
                    input_search = StringUtil.trimAll(etTitleSearch.getText().toString());
                    if (!StringUtil.isEmpty(input_search)) {
                        setOrderSearchInfo(input_search);
                        refreshData();
                    } else {
                        ToastUtils.show(mContext, "请输入要搜索的内容");
                    }
                }
                return false;
            }
        });

        //搜索记录项的点击
        searchHistroyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped chip becomes the term. setText fires the text watcher, but the text
                // is not blank, so only the explicit refreshData below reloads. The chip text is
                // saved again, which the duplicate check in setOrderSearchInfo turns into a no-op.
                input_search = searchinfoList.get(position);
                etTitleSearch.setText(input_search);
                setOrderSearchInfo(input_search);
                refreshData();
            }
        });
        searchHistroyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_search_history_delete:
                        // The position comes from the adapter and indexes the same list the
                        // adapter shows, so the removed entry matches the chip that was tapped.
                        searchinfoList.remove(position);
                        //列表新的在前，本地存储旧的在前，倒序后保存
                        List<String> stored = new ArrayList<>(searchinfoList);
                        Collections.reverse(stored);
                        // The reversed copy keeps storage oldest-first. It replaces the whole
                        // stored history string.
                        sHelper.setOrderSelectInfo(StringUtil.listToStr(stored));
                        searchHistroyAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * 设置更新搜索内容
     *
     * @param selectResult
     */
    public void setOrderSearchInfo(String selectResult) {
        //本地已保存的搜索记录
        String orderSelectInfo = sHelper.getOrderSelectInfo();
        // Checks the term against the stored history. If it is already there, nothing changes: the
        // entry is neither moved nor added twice. A new term is appended to the end of the
        // comma-joined stored string. For example, stored "a,b" plus new term "c" becomes "a,b,c".
        boolean selresult = StringUtil.checkSearchRepeatInfo(sHelper.getOrderSearchInfo(), selectResult);
        if (!selresult) {//重复内容的判断   没有更新   更新显示布局中的数据
            String selHistrory = orderSelectInfo + "," + selectResult;
            // The first entry is stored alone so the string does not begin with a separator.
            if ("".equals(orderSelectInfo)) {
                selHistrory = selectResult;
            }
            // A null or blank term is not written, but the visible list is still reloaded from
            // storage below.
            if (selectResult == null || "".equals(selectResult.trim())) {
            } else {
                sHelper.setOrderSelectInfo(selHistrory);
            }
            // Refills the shared list in place from storage so the chips reflect what was just
            // saved.
            searchinfoList.clear();
            searchinfoList.addAll(sHelper.getOrderSearchInfo());
            searchHistroyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public BaseQuickAdapter<OrderTabListBean, BaseViewHolder> getAdapter(List<OrderTabListBean> mList) {
        // Keeps a reference so initListener can attach click listeners. initListener therefore
        // relies on this method having already created the adapter.
        adapter = new OrderListTabAdapter(mContext, mList);
        return adapter;
    }

    @Override
    protected void initListener() {
        // The base listeners are set up first, then the row click and button listeners are added
        // to this adapter.
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                intent = new Intent(mContext, OrderFoodContentActivity.class);
                // The item type selects which bean holds the order number. getOrderList builds
                // TYPE1 for single-shop records and TYPE2 for multi-shop ones. Any other type
                // starts the detail screen with no "orderNo" extra.
                switch (mList.get(position).getItemType()) {
                    case OrderTabListBean.TYPE1://单店
                        intent.putExtra("orderNo", mList.get(position).getTypeBean1().getOrderNo());
                        break;
                    case OrderTabListBean.TYPE2://多店
                        intent.putExtra("orderNo", mList.get(position).getTypeBean2().getOrderNo());
                        break;
                }
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both row layouts have a left and a right button. Their meaning depends on the
                // order status: the left button cancels, appraises or reorders, and the right
                // button adds the order's goods back to the cart.
                switch (view.getId()) {
                    case R.id.tv_item_order_list_tab1_left:
                        // Statuses not listed here, such as 30 or 40, do nothing on the left
                        // button.
                        switch (mList.get(position).getTypeBean1().getStatus()) {
                            case 10://待付款--取消
                                showCancelDialog(mList.get(position).getTypeBean1().getOrderNo());
                                break;
                            case 50://待评价--去评价
                                intent = new Intent(mContext, OrderAppraiseSubmitActivity.class);
                                intent.putExtra("orderStatus", mList.get(position).getTypeBean1().getStatus());
                                intent.putExtra("shopNo", mList.get(position).getTypeBean1().getShopNo());
                                intent.putExtra("orderNo", mList.get(position).getTypeBean1().getOrderNo());
                                intent.putExtra("shopName", mList.get(position).getTypeBean1().getName());
                                startActivity(intent);
                                break;
                            case -10://已取消--已取消
                                break;
                            case 60://已完成--再来一单
                                // Reordering needs a login token. Without one the user is sent to
                                // the login screen and the handler returns before opening the
                                // restaurant.
                                if (StringUtil.isEmpty(Config.Login_TOKEN)) {
                                    ToastUtils.show(mContext, "请先登录！");
                                    intent = new Intent(mContext, LoginActivity.class);
                                    startActivity(intent);
                                    return;
                                }
                                intent = new Intent(mContext, RestaurantIndexActivity.class);
                                // The restaurant screen receives the order's pcid under the key
                                // "pid", together with the shop name and number.
                                intent.putExtra("pid", mList.get(position).getTypeBean1().getPcid());
                                intent.putExtra("shopName", mList.get(position).getTypeBean1().getName());
                                intent.putExtra("shopNo", mList.get(position).getTypeBean1().getShopNo());
                                startActivity(intent);
                                break;
                        }
                        break;
                    case R.id.tv_item_order_list_tab1_right:
                        // Status 10 has no right-button action. Statuses 30, 40, 50 and 60 all
                        // share the add-to-cart reorder path.
                        switch (mList.get(position).getTypeBean1().getStatus()) {
                            case 10://待付款
                                break;
                            case 30://待发货
                            case 40://待收货
                            case 50://待评价
                            case 60://已完成
                                // Collects the goodsId of each shop entry in the order. For
                                // example, entries with ids 12 and 15 produce [12, 15] for the
                                // cart request.
                                List<Integer> goodsIdList = new ArrayList<>();
                                for (OrderTabItemBean.DataBean.RecordsBean.ShopVoBean shopvo : mList.get(position).getTypeBean1().getShopVo()) {
                                    goodsIdList.add(shopvo.getGoodsId());
                                }
                                setGouwucheList(goodsIdList, mList.get(position).getTypeBean1().getShopNo(),
                                        mList.get(position).getTypeBean1().getName(), mList.get(position).getTypeBean1().getPcid());
                                break;
                        }
                        break;
                    case R.id.tv_item_order_list_tab2_left:
                        // Mirrors the TYPE1 left-button logic, but reads the multi-shop bean.
                        switch (mList.get(position).getTypeBean2().getStatus()) {
                            case 10://待付款--取消
                                showCancelDialog(mList.get(position).getTypeBean2().getOrderNo());
                                break;
                            case 50://待评价--去评价
                                intent = new Intent(mContext, OrderAppraiseSubmitActivity.class);
                                intent.putExtra("orderStatus", mList.get(position).getTypeBean2().getStatus());
                                intent.putExtra("shopNo", mList.get(position).getTypeBean2().getShopNo());
                                intent.putExtra("orderNo", mList.get(position).getTypeBean2().getOrderNo());
                                intent.putExtra("shopName", mList.get(position).getTypeBean2().getName());
                                startActivity(intent);
                                break;
                            case -10://已取消--已取消
                                break;
                            case 60://已完成--再来一单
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
                    case R.id.tv_item_order_list_tab2_right:
                        // Mirrors the TYPE1 right-button logic for multi-shop orders, collecting
                        // goods from every shop entry.
                        switch (mList.get(position).getTypeBean2().getStatus()) {
                            case 10://待付款
                                break;
                            case 30://待发货
                            case 40://待收货
                            case 50://待评价
                            case 60://已完成
                                List<Integer> goodsIdList = new ArrayList<>();
                                for (OrderTabItemBean.DataBean.RecordsBean.ShopVoBean shopvo : mList.get(position).getTypeBean2().getShopVo()) {
                                    goodsIdList.add(shopvo.getGoodsId());
                                }
                                setGouwucheList(goodsIdList, mList.get(position).getTypeBean2().getShopNo(),
                                        mList.get(position).getTypeBean2().getName(), mList.get(position).getTypeBean2().getPcid());
                                break;
                        }
                        break;
                }
            }
        });
    }

    /**
     * 订单再来一单----加入到购物车中
     *
     * @param goodsIdList
     * @param shopNo
     */
    private void setGouwucheList(List<Integer> goodsIdList, String shopNo, String shopName, String pid) {
        // Shows a loading dialog that the failure, error-code, exception and successful-navigation
        // paths all dismiss.
        showFragmentDialog("");
        Map<String, Object> paramMap = new HashMap<>();
        // Converted to an Integer array so Gson writes it as a JSON array, for example
        // "goodsId":[12,15].
        paramMap.put("goodsId", goodsIdList.toArray(new Integer[goodsIdList.size()]));
        paramMap.put("shopNo", shopNo);
        // The isAddCart flag is sent as true, as a JSON boolean, alongside the shop number.
        paramMap.put("isAddCart", true);
        // The map becomes the JSON body of the POST request. The two log lines show the same data
        // before and after serialisation.
        String jsonString = new Gson().toJson(paramMap);
        LogUtils.d(TAG, "setGouwucheList.map=" + paramMap.toString());
        LogUtils.d(TAG, "setGouwucheList.jsonString=" + jsonString.toString());
        try {//加入购物车
            OkhttpUtil.okHttpPostJson("http://203.0.113.10:8080/mall/cart/cartAddByGoodsList", jsonString, new CallBackUtil.CallBackString() {
                        @Override
                        public void onFailure(int code, String errorMessage) {
                            LogUtils.d(TAG, "onFailure错误" + code + errorMessage);
                            dismissFragmentDialog();
                            RequestMsgUtil.checkCode(mContext, code, errorMessage, "http://203.0.113.10:8080/mall/cart/cartAddByGoodsList");
                        }

                        @Override
                        public void onResponse(String response, Response response2) throws IOException {
                            String json = response.toString();
                            LogUtils.d(TAG, "setGouwucheList.json" + json);
                            BaseBeanBoolean baseBean = JsonUtils.json2Bean(json, BaseBeanBoolean.class);
                            int code = baseBean.getCode();
                            // On code 200 the goods were accepted. The login token is checked
                            // again before the restaurant page opens, using the pid, shopName and
                            // shopNo passed in as arguments.
                            if (code == 200) {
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
                                RequestMsgUtil.checkCode(mContext, code, baseBean.getMsg(), "http://203.0.113.10:8080/mall/cart/cartAddByGoodsList");
                            }
                        }
                    }
            );
        } catch (Exception e) {
            // A request setup that throws still closes the loading dialog; the exception is only
            // printed.
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    @Override
    public void getListData() {
        // A search term takes priority over the filters. With no term, orders load only if at
        // least one filter was supplied, otherwise the empty view is shown. For example, opening
        // with only input_timeType set loads with a blank order-number-or-name parameter.
        if (!StringUtil.isEmpty(input_search)) {
            rl_order_search_history.setVisibility(View.GONE);
            rvOrderSearchHistory.setVisibility(View.GONE);
            getOrderList();
        } else {
            if (StringUtil.isEmpty(input_timeType) && StringUtil.isEmpty(input_pcid)){//没有搜索条件,显示空布局
                stateLayout.showEmptyView();
            } else
            {
                rl_order_search_history.setVisibility(View.GONE);
                rvOrderSearchHistory.setVisibility(View.GONE);
                getOrderList();
            }
        }
    }

    /**
     * 获取搜索的订单列表
     */
    private void getOrderList() {
        // Every key is always present in the query map. Filters that were not supplied are sent as
        // blank values instead of being left out.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("status", "");
        paramMap.put("orderNoOrName", "" + input_search);
        paramMap.put("pageSize", pageSize + "");
        // Paging values come from the base class fields page and pageSize. The same request
        // therefore serves both the first page and later pages.
        paramMap.put("pageNum", page + "");
        if(StringUtil.isEmpty(input_pcid)){
            paramMap.put("pcid","");
        }else {
            paramMap.put("pcid", input_pcid);
        }
        if(StringUtil.isEmpty(input_timeType)){
            paramMap.put("timeType","");
        }else {
            paramMap.put("timeType", input_timeType);
        }
        LogUtils.d(TAG, "getOrderList.map=" + paramMap.toString());
        JsonUtils.bean2Json(paramMap);
        try {
            OkhttpUtil.okHttpGet("http://203.0.113.10:8080/mall/order/orderList", paramMap, new CallBackUtil.CallBackString() {

                @Override
                public void onFailure(int code, String errorMessage) {
                    getListDataError(code, errorMessage);
                    RequestMsgUtil.checkCode(mContext, code, errorMessage, "http://203.0.113.10:8080/mall/order/orderList");
                }

                @Override
                public void onResponse(String response, Response response2) throws IOException {
                    String json = response.toString();
                    LogUtils.d(TAG, "getOrderList.json" + json);
                    OrderTabItemBean bean = JsonUtils.json2Bean(json, OrderTabItemBean.class);
                    int code = bean.getCode();
                    if (code == 200) {
                        // Hides history again, because a loaded result replaces the history panel
                        // even if the box still has focus.
                        rl_order_search_history.setVisibility(View.GONE);
                        rvOrderSearchHistory.setVisibility(View.GONE);
                        OrderTabListBean tabListBean = null;
                        List<OrderTabListBean> orderList = new ArrayList<>();
                        OrderTabItemBean.DataBean data = bean.getData();
                        // A record list that StringUtil.isEmpty reports as empty produces an empty
                        // orderList, which is still passed to getListDataSuccess.
                        if (!StringUtil.isEmpty(data.getRecords())) {
                            for (int i = 0; i < data.getRecords().size(); i++) {
                                // A null shop list, or one with zero or one entry, becomes a TYPE1
                                // row with the record in the first slot. More than one entry
                                // becomes TYPE2 with the record in the second slot. For example, a
                                // record with three shop entries is TYPE2.
                                if (data.getRecords().get(i).getShopVo() == null || data.getRecords().get(i).getShopVo().size() <= 1) {
                                    tabListBean = new OrderTabListBean(OrderTabListBean.TYPE1, data.getRecords().get(i), null);
                                } else if (data.getRecords().get(i).getShopVo() != null && data.getRecords().get(i).getShopVo().size() > 1) {
                                    tabListBean = new OrderTabListBean(OrderTabListBean.TYPE2, null, data.getRecords().get(i));
                                }
                                orderList.add(tabListBean);
                            }
                        }
                        // Hands the converted rows to the base class's success handler.
                        getListDataSuccess(orderList);
                    } else {
                        // A non-200 code is passed to the base error handler and also to
                        // RequestMsgUtil.checkCode with the server's message.
                        getListDataError(code, bean.getMsg());
                        RequestMsgUtil.checkCode(mContext, code, bean.getMsg(), "http://203.0.113.10:8080/mall/comment");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new bottom dialog on each call for the given order. The chosen reason text is later
     * sent to setOrderCancel.
     */
    private void showCancelDialog(String orderNo) {
        //1.创建AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        //VIEW
        View alertDialogView = View.inflate(mContext, R.layout.dialog_order_cancel, null);
        ImageView ivClose = (ImageView) alertDialogView.findViewById(R.id.iv_dialog_order_cancel_close);//关闭按钮
        RecyclerView rvReason = (RecyclerView) alertDialogView.findViewById(R.id.rv_dialog_order_cancel_reason);//取消原因列表
        TextView tvCancel = (TextView) alertDialogView.findViewById(R.id.tv_dialog_order_cancel_cancel);//取消按钮
        TextView tvConfirm = (TextView) alertDialogView.findViewById(R.id.tv_dialog_order_cancel_confirm);//确定按钮
        //3.builder设置参数，并且将alertdialog创建出来
        builder.setView(alertDialogView);
        alertDialog = builder.create();
        //RecyclerView的设置
        rvReason.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mContext));
        // Reasons come from a string array resource, wrapped in an ArrayList so the adapter gets
        // its own modifiable list.
        List<String> list_reason = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.order_list_tab_cancel_reason)));
        OrderListTabOrderCancelAdapter mAdapter = new OrderListTabOrderCancelAdapter(mContext, list_reason);
        // The first reason is preselected, so confirming without tapping still sends a reason.
        // This requires the array to have at least one entry.
        mAdapter.setSelected(list_reason.get(0));
        rvReason.setAdapter(mAdapter);
        rvReason.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_3)));
        //对话框内部item的事件的处理
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //获得点击item的位置
                mAdapter.setSelected(list_reason.get(position));
                mAdapter.notifyDataSetChanged();
            }
        });
        //关闭按钮
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        //取消按钮
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        //确认按钮
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does not close the dialog itself. setOrderCancel dismisses it only when
                // the server returns code 200.
                setOrderCancel(orderNo, mAdapter.getSelected());
            }
        });
        //此过程是为了alertDialog弹窗显示在底部
        Window window = alertDialog.getWindow();
        //设置软键盘弹出隐藏
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //设置透明背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Removing the decor view padding lets the transparent window content reach the screen
        // edges.
        window.getDecorView().setPadding(0, 0, 0, 0);//将内容区域拓展到全屏
        //设置属性
        WindowManager.LayoutParams lp = window.getAttributes();
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // Full width plus bottom gravity makes the dialog sit across the bottom of the screen.
        // setAttributes must run before show for these settings to apply.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        alertDialog.show();
    }

    //更新取消后的数据
    public void setOrderCancel(String orderNo, String selected) {
        // Sends a PUT with the order number and the selected reason text as "message". On code 200
        // it shows a toast and closes the dialog. The list is not reloaded in this method.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("orderNo", orderNo);
        paramMap.put("message", selected);
        LogUtils.d(TAG, "setOrderCancel.map=" + paramMap.toString());
        try {
            OkhttpUtil.okHttpPut("http://203.0.113.10:8080/mall/order/orderCancellationReason", paramMap, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String errorMessage) {
                    LogUtils.d(TAG, "onFailure错误" + code + errorMessage);
                    dismissFragmentDialog();
                    // Failures are reported through RequestMsgUtil.checkCode together with the
                    // error code and message.
                    RequestMsgUtil.checkCode(mContext, code, errorMessage, "http://203.0.113.10:8080/api/sys/user/info");
                }

                @Override
                public void onResponse(String response, Response response2) throws IOException {
                    String json = response.toString();
                    LogUtils.d(TAG, "setOrderCancel.json" + json);
                    BaseBeanBoolean baseBean = JsonUtils.json2Bean(json, BaseBeanBoolean.class);
                    int code = baseBean.getCode();
                    if (code == 200) {
                        ToastUtils.show(mContext, "订单已取消");
                        alertDialog.dismiss();
                        dismissFragmentDialog();
                    } else {
                        dismissFragmentDialog();
                        RequestMsgUtil.checkCode(mContext, code, baseBean.getMsg(), "http://203.0.113.10:8080/api/sys/user/info");

                    }
                }
            });
        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_search_search, R.id.ll_order_search_history, R.id.iv_order_search_icon, R.id.tv_order_search_clear, R.id.ll_order_search_clear})
    public void onViewClicked(View view) {
        // The annotation binds five ids, but only the search button has a case. Clicks on the
        // other bound views reach this method and do nothing.
        switch (view.getId()) {
            case R.id.tv_search_search://搜索按钮
                // Same handling as the keyboard search key: the term is saved to history and the
                // list is refreshed, and a blank term only shows a toast.
                input_search = StringUtil.trimAll(etTitleSearch.getText().toString());
                if (!StringUtil.isEmpty(input_search)) {
                    setOrderSearchInfo(input_search);
                    refreshData();
                } else {
                    ToastUtils.show(mContext, "请输入要搜索的内容");
                }
                break;
        }
    }

}
