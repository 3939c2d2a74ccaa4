/*
 * Shows a checkout confirmation screen for a shop's cart and submits the order. initView reads the
 * cart items (as JSON), cart IDs, shop number, business type `pid`, goods cost and service cost
 * from the launching Intent, then fills the list and the price labels. The pickup-mode label
 * `tvOrderConfirmQuhuo` acts as shared state: the picker opened from its row is handed that view,
 * a TextWatcher on it updates `input_tpye`, the service-cost row and the total, and setOrder reads
 * its text again before sending. setOrder posts cart IDs, pickup type, pay type, shop number and
 * an optional remark as JSON. On a 200 reply it opens the order detail screen with the returned
 * order number, posts an "OrderPay" event and closes this screen.
 */
package com.galvirix.luchengjia.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.restaurant.RestaurantGouwucheListConfirmAdapter;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.index.restaurant.RestaurantGouwucheBean;
import com.galvirix.luchengjia.bean.order.OrderContentBean;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.myutilslibrary.ui.dialog.InputDialog;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.galvirix.myutilslibrary.utils.json.JsonUtil;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;
import com.galvirix.myutilslibrary.utils.spinner.SpinnerUtils;
import com.galvirix.myutilslibrary.view.MySmartRefresh.SpacesItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class OrderConfirmActivity extends BaseActivity {

    @BindView(R.id.tv_order_confirm_title)
    TextView tvOrderConfirmTitle;

    //未失效的商品
    @BindView(R.id.rv_order_confirm_list)
    RecyclerView rvOrderConfirmList;

    private RestaurantGouwucheListConfirmAdapter adapter;
    /**
     * Cart items parsed from the "gouwuche" extra; the same list instance is handed to the adapter
     * in initView and refilled in getGouwuche.
     */
    private List<RestaurantGouwucheBean.DataBean.GoodsListBean> list_gouwuche_no_expire = new ArrayList<>();

    private String shopNo;//商店编号
    private String gouwuche;//购物车内容json格式
    /**
     * Starts at "10", so a pid "1" screen first shows dine-in; afterTextChanged and setOrder
     * overwrite it from the pickup label text.
     */
    private String input_tpye="10";//取货方式（10:堂食 20:自提）

    @BindView(R.id.tv_order_confirm_notes_title)
    TextView tvOrderConfirmNotesTitle;//备注
    @BindView(R.id.rl_order_confirm_notes)
    RelativeLayout rlOrderConfirmNotes;
    @BindView(R.id.tv_order_confirm_notes)
    TextView tvOrderConfirmNotes;
    @BindView(R.id.iv_order_confirm_notes_more)
    ImageView ivOrderConfirmNotesMore;

    @BindView(R.id.iv_order_confirm_more)
    ImageView ivOrderConfirmMore;

    @BindView(R.id.rl_order_confirm_pay)
    RelativeLayout rlOrderConfirmPay;//支付方式
    @BindView(R.id.tv_order_confirm_pay)
    TextView tvOrderConfirmPay;
    @BindView(R.id.iv_order_confirm_pay_more)
    ImageView ivOrderConfirmPayMore;

    @BindView(R.id.rl_order_confirm_quhuo)
    RelativeLayout rlOrderConfirmQuhuo;//取货方式
    @BindView(R.id.tv_order_confirm_quhuo)
    TextView tvOrderConfirmQuhuo;

    @BindView(R.id.ll_order_confirm_service_cost)
    LinearLayout ll_order_confirm_service_cost;
    @BindView(R.id.tv_order_confirm_service_cost)
    TextView tv_order_confirm_service_cost;

    @BindView(R.id.ll_order_confirm_bottom)
    LinearLayout llOrderConfirmBottom;//底部布局
    @BindView(R.id.tv_order_confirm_all_cost)
    TextView tv_order_confirm_all_cost;
    @BindView(R.id.tv_order_confirm_all_cost2)
    TextView tv_order_confirm_all_cost2;
    @BindView(R.id.tv_order_confirm_submit)
    TextView tvOrderConfirmSubmit;

    /**
     * goodsCost and serviceCost come from Intent extras with default 0, so a missing extra shows
     * as "¥0.0"; allCost is computed from them once in initView.
     */
    private Double goodsCost;//商品总金额
    /**
     * Replaced by the "pid" extra in initView; the switch there only acts on "1" and "2".
     */
    private String pid = "";//业务类型
    private String shopName;//商店名称
    private Double serviceCost;//服务费
    private Double allCost;//订单总额

    @BindView(R.id.rl_order_food_list_headernotes)
    RelativeLayout rlOrderFoodListHeadernotes;//返回

    private Intent intent;//启动页面通用

    private Context mContext;

    private InputDialog dialog;//备注编辑框

    private static final String TAG = "OrderConfirmActivity";

    /**
     * Cart IDs sent as "cartIds" by setOrder, built once in initView in the same order as the
     * items.
     */
    private List<Integer> list_gouwuche_id=new ArrayList<>();

    /**
     * Picker options; the strings must match the case labels in afterTextChanged and setOrder
     * exactly, or picking them changes nothing.
     */
    private List<String> list_quhuo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void initView() {
        super.initView();

        mContext = this;

        gouwuche = getIntent().getStringExtra("gouwuche");
        pid = getIntent().getStringExtra("pid");

        // The whole cart arrives as one JSON string and is expanded into bean objects before
        // anything else reads it.
        list_gouwuche_no_expire.addAll(JsonUtil.jsonToList(gouwuche, RestaurantGouwucheBean.DataBean.GoodsListBean.class));

        // Cleared before filling so the ID list mirrors only this parse; each cartId goes through
        // Integer.valueOf, so a non-numeric cart ID throws NumberFormatException here.
        list_gouwuche_id.clear();
        if (!StringUtil.isEmpty(list_gouwuche_no_expire)) {
            for(int i=0;i<list_gouwuche_no_expire.size();i++){
                list_gouwuche_id.add(Integer.valueOf(list_gouwuche_no_expire.get(i).getCartId()));
            }
        }

        adapter = new RestaurantGouwucheListConfirmAdapter(mContext, list_gouwuche_no_expire);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);

        //设置RecyclerView 布局(包含设置方向)
        //设置RecyclerView的分割线
        rvOrderConfirmList.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_3)));
        rvOrderConfirmList.setLayoutManager(manager);
        //设置RecyclerView 的适配器
        rvOrderConfirmList.setAdapter(adapter);

        shopNo =  getIntent().getStringExtra("shopNo");
        // Double is joined into the label through string concatenation, so 12.5 shows as "¥12.5"
        // and 12 shows as "¥12.0".
        goodsCost =  getIntent().getDoubleExtra("goodsCost",0);
        shopName =  getIntent().getStringExtra("shopName");
        serviceCost =  getIntent().getDoubleExtra("serviceCost",0);

        tv_order_confirm_all_cost.setText("¥"+goodsCost);
        tv_order_confirm_service_cost.setText("¥"+serviceCost);

        // The sum is turned into a string, passed through subDot2 and parsed back; for goodsCost
        // 12.5 and serviceCost 2.0 the sum string is "14.5".
        allCost = Double.parseDouble(StringUtil.subDot2(String.valueOf(serviceCost+goodsCost)));

        /**
         * 判断取货方式与配送费
         * */
        switch (pid){
            // Business type "2": the pickup row cannot be clicked and the label is "到店自提", which
            // matches neither case in setOrder, so the order is sent with input_tpye's current
            // value; the total includes the service cost.
            case "2":
                rlOrderConfirmQuhuo.setClickable(false);
                tvOrderConfirmQuhuo.setText("到店自提");
                tv_order_confirm_all_cost.setText("¥"+goodsCost);
                tv_order_confirm_all_cost2.setText("¥"+allCost);
                ll_order_confirm_service_cost.setVisibility(View.VISIBLE);
                break;
            // Business type "1": the pickup row stays clickable and the first label follows
            // input_tpye; dine-in hides the service-cost row and the total equals the goods cost.
            case "1":
                rlOrderConfirmQuhuo.setClickable(true);
                switch (input_tpye){
                    case "10"://堂食
                        tvOrderConfirmQuhuo.setText("堂食");
                        tv_order_confirm_all_cost.setText("¥"+goodsCost);
                        tv_order_confirm_all_cost2.setText("¥"+goodsCost);
                        ll_order_confirm_service_cost.setVisibility(View.GONE);
                        break;
                    case "20"://自提
                        tvOrderConfirmQuhuo.setText("自提");
                        ll_order_confirm_service_cost.setVisibility(View.VISIBLE);
                        tv_order_confirm_all_cost.setText("¥"+goodsCost);
                        tv_order_confirm_all_cost2.setText("¥"+allCost);
                        break;
                }
                break;
        }

        /**
         * 设置标题
         * */
        tvOrderConfirmTitle.setText(shopName);
        // The shop name goes in the header view, while the screen title is set separately.
        setTitle("确认订单");

        // "自提" is listed first; the list is built once and reused each time the picker opens.
        list_quhuo=new ArrayList<>();
        list_quhuo.add("自提");
        list_quhuo.add("堂食");

        /**
         * 更新金额
         * */
        tvOrderConfirmQuhuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the two picker labels are handled; any other text leaves input_tpye and the
                // totals as they were.
                String tvOrderConfirmQuhuoStr = editable.toString();
                switch (tvOrderConfirmQuhuoStr) {
                    case "自提":
                        input_tpye="20";
                        ll_order_confirm_service_cost.setVisibility(View.VISIBLE);
                        // Self-pickup shows the service-cost row and switches the total to
                        // allCost, e.g. 12.5 + 2.0 gives "¥14.5".
                        tv_order_confirm_all_cost2.setText("¥"+String.valueOf(allCost));
                        break;
                    case "堂食":
                        input_tpye="10";
                        // Dine-in drops the service cost from the shown total and hides its row.
                        tv_order_confirm_all_cost2.setText("¥"+String.valueOf(goodsCost));
                        ll_order_confirm_service_cost.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * 点击事件——————————————————————————————————————————————————————————————————————————————————————
     */

    @OnClick({ R.id.rl_order_food_list_headernotes, R.id.rl_order_confirm_quhuo, R.id.rl_order_confirm_pay, R.id.rl_order_confirm_notes,R.id.tv_order_confirm_submit })
    public void onViewClicked(View view) {
        // When verifyClickTime() returns true the click is dropped before any branch runs.
        if (verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_order_food_list_headernotes://返回
                finish();
                break;
            case R.id.rl_order_confirm_notes://备注
                // Passes the current note so the dialog opens prefilled with it.
                showNotesDialog(tvOrderConfirmNotes.getText().toString());
                break;
            case R.id.rl_order_confirm_quhuo://取货方式
                // A new picker is created on each tap and given the pickup label and option list;
                // changes to that label's text drive the TextWatcher in initView.
                SpinnerUtils wheelUtils = new SpinnerUtils(mContext, tvOrderConfirmQuhuo, list_quhuo);
                wheelUtils.showWheelPickOneItem();
                break;
            case R.id.tv_order_confirm_submit://提交订单
                // Submission reads the current label and note text at this moment, not values
                // cached earlier.
                setOrder();
                break;
        }
    }


    /**
     *
     * 备注————————————————————————————————————————————————————————————————————————————————————————————————
     *
     * */


    /**
     * 进入备注框
     */
    private void showNotesDialog(String notes) {
        // Inflated with a null parent because the view is attached to the dialog through setView.
        View dialog_view = LayoutInflater.from(mContext).inflate(R.layout.dialog_notes, null);
        EditText et_dialog_notes_introduce = dialog_view.findViewById(R.id.et_dialog_notes_introduce);//介绍
        TextView tv_dialog_notes_cancel = dialog_view.findViewById(R.id.tv_dialog_notes_cancel);//取消
        TextView tv_dialog_notes_ok = dialog_view.findViewById(R.id.tv_dialog_notes_ok);//确定
        TextView tv_dialog_notes_count = dialog_view.findViewById(R.id.tv_dialog_notes_count);//字数

        et_dialog_notes_introduce.setText(notes);

        // A fresh dialog is built on every call and kept in the field so the cancel and OK
        // listeners dismiss this same instance.
        dialog = new InputDialog(mContext, R.style.InputDialog, et_dialog_notes_introduce);
        dialog.setView(dialog_view);

        et_dialog_notes_introduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the character count against the 50 limit, e.g. "12/50"; spaces count as
                // characters.
                tv_dialog_notes_count.setText(s.toString().length() + "/50");
            }
        });

        tv_dialog_notes_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_dialog_notes_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text only triggers a toast; 51 or more characters are rejected with a
                // toast; up to 50 are copied to the note label and the dialog closes.
                if (StringUtil.isEmpty(et_dialog_notes_introduce.getText().toString())) {
                    ToastUtils.show(mContext, "请输入备注内容");
                } else if (et_dialog_notes_introduce.getText().toString().length() > 50) {
                    ToastUtils.show(mContext, "备注内容超过最大限制");
                } else {
                    tvOrderConfirmNotes.setText(et_dialog_notes_introduce.getText().toString());
                    dialog.dismiss();
                }
            }
        });
        // The window is configured before show(): keyboard hidden, transparent background, no
        // padding, full width, anchored to the bottom.
        Window dialogWindow = dialog.getWindow();// 获取对话框所在的窗体
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();// 获取对话框当前的参数值
        dialogWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     *
     * 接口————————————————————————————————————————————————————————————————————————————————————————————————
     *
     * */

    /**
     * 获取购物车列表onResponse
     */
    private void getGouwuche() {
        // GET request for the shop's cart, keyed by shopNo; the Gson string built below is only
        // logged in the map form.
        showFragmentDialog("");
        Map<String, Object> map = new HashMap<>();
        map.put("shopNo", shopNo);

        Gson gson = new Gson();
        String json = gson.toJson(map);

        LogUtils.d(TAG, "getGouwuche.map:" + map.toString());
        try {
            // Transport failures dismiss the loading dialog and hand the code and message to
            // RequestMsgUtil.checkCode.
            OkhttpUtil.okHttpGet("http://203.0.113.10:8080/mall/cart", map, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String message) {
                    dismissFragmentDialog();
                    LogUtils.d(TAG, "onFailure错误" + code + message);
                    RequestMsgUtil.checkCode(mContext, code, message, "http://203.0.113.10:8080/mall/cart");
                }

                @Override
                public void onResponse(String response, Response response2) throws IOException {

                    String json = response.toString();
                    LogUtils.d(TAG, "getGouwuche.json:" + json);

                    // A reply code of 200 means success; any other code is passed to checkCode
                    // with the server message.
                    RestaurantGouwucheBean bean = JsonUtils.json2Bean(json, RestaurantGouwucheBean.class);
                    int code = bean.getCode();
                    if (code == 200) {
                        // Contents are replaced rather than appended, then a new adapter and
                        // layout manager are attached to the list.
                        list_gouwuche_no_expire.clear();
                        list_gouwuche_no_expire.addAll(bean.getData().getGoodsList());
                        //购物车列表
                        adapter = new RestaurantGouwucheListConfirmAdapter(mContext, list_gouwuche_no_expire);
                        LinearLayoutManager manager = new LinearLayoutManager(mContext);

                        //设置RecyclerView 布局(包含设置方向)
                        //设置RecyclerView的分割线
                        rvOrderConfirmList.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_3)));
                        rvOrderConfirmList.setLayoutManager(manager);
                        //设置RecyclerView 的适配器
                        rvOrderConfirmList.setAdapter(adapter);
                        dismissFragmentDialog();
                    } else {
                        dismissFragmentDialog();
                        RequestMsgUtil.checkCode(mContext, code, bean.getMsg(), "http://203.0.113.10:8080/mall/cart");
                    }
                }
            });
        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    /**
     * 确认订单onResponse
     */
    private void setOrder() {
        // Shows a loading dialog that every exit path (failure, success, error code, exception)
        // dismisses.
        showFragmentDialog("");
        Map<String, Object> map = new HashMap<>();
        // Converted to Integer[] so Gson writes a JSON array, e.g. [3,7].
        map.put("cartIds", list_gouwuche_id.toArray(new Integer[list_gouwuche_id.size()]));

        //取货方式
        switch (tvOrderConfirmQuhuo.getText().toString()) {
            // input_tpye is re-derived from the label just before sending, so the value sent
            // always matches the label when it is one of these two strings.
            case "自提":
                input_tpye = "20";
                break;
            case "堂食":
                input_tpye = "10";
                break;
        }
        map.put("getGoodsType", input_tpye);
        // Pay type is always sent as "10"; the pay row on the screen does not change it.
        map.put("payType", "10");
        map.put("shopNo", shopNo);

        // The remark key is left out entirely when the note label is empty.
        if (!StringUtil.isEmpty(tvOrderConfirmNotes.getText().toString())) {
            map.put("remark", tvOrderConfirmNotes.getText().toString());
        }

        Gson gson = new Gson();
        // Produces a body such as
        // {"cartIds":[3,7],"getGoodsType":"20","payType":"10","shopNo":"S1"}; key order follows
        // the HashMap and may vary.
        String json = gson.toJson(map);

        LogUtils.d(TAG, "setOrder.map:" + map.toString());
        LogUtils.d(TAG, "setOrder.toJson:" + json);
        try {
            OkhttpUtil.okHttpPostJson("http://203.0.113.10:8080/mall/order/submit", json, new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(int code, String message) {
                    dismissFragmentDialog();
                    LogUtils.d(TAG, "onFailure错误" + code + message);
                    RequestMsgUtil.checkCode(mContext, code, message, "http://203.0.113.10:8080/mall/order/submit");
                }

                @Override
                public void onResponse(String response, Response response2) throws IOException {

                    String json = response.toString();
                    LogUtils.d(TAG, "setOrder.json:" + json);

                    // The reply is parsed into OrderContentBean; its data must carry the order
                    // number used below.
                    OrderContentBean bean = JsonUtils.json2Bean(json, OrderContentBean.class);
                    int code = bean.getCode();
                    if (code == 200) {
                        intent = new Intent(mContext, OrderFoodContentActivity.class);
                        intent.putExtra("orderNo", bean.getData().getOrderNo());
                        dismissFragmentDialog();
                        // The event is posted before the next screen starts, so subscribers
                        // receive it while this activity is still open.
                        EventBus.getDefault().post(new MessageEvent("OrderPay"));
                        startActivity(intent);
                        // Finishing removes the confirmation screen, so Back from the order
                        // details does not return here.
                        finish();
                    } else {
                        dismissFragmentDialog();
                        RequestMsgUtil.checkCode(mContext, code, bean.getMsg(), "http://203.0.113.10:8080/mall/order/submit");
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while issuing the request dismiss the loading dialog and print the
            // stack trace; no message is shown to the user.
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }
}
