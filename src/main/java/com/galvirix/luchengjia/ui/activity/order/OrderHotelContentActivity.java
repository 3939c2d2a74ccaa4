/*
 * Order detail screen (订单详情页) for the order number passed in the launching intent. initView reads
 * that number into the title, fills the pickup options and wraps goodsBeanList in a list adapter.
 * showCancelDialog builds a new bottom-anchored cancel-reason dialog on each call and keeps it in
 * alertDialog so its buttons can dismiss it. TimeCount writes the remaining minutes and seconds
 * into tv_order_not_pay_countdown and a cancelled message when it ends; onDestroy cancels whatever
 * timer time holds.
 */
package com.galvirix.luchengjia.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.order.OrderFoodListAdapter;
import com.galvirix.luchengjia.adapter.index.order.OrderListTabOrderCancelAdapter;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.order.OrderContentBean;
import com.galvirix.myutilslibrary.view.MySmartRefresh.SpacesItemDecoration;
import com.galvirix.myutilslibrary.view.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 订单详情页
 */
public class OrderHotelContentActivity extends BaseActivity {
    private static final String TAG = "OrderHotelContentActivity";
    private Context mContext;
    private int orderStatus = 40;//订单状态
    private List<String> data, list_quhuo;
    private Intent intent;
    /**
     * Wraps goodsBeanList directly, so items added to that list later show up through this
     * adapter.
     */
    private OrderFoodListAdapter adapter;
    /**
     * Replaced by each showCancelDialog call; the close and cancel handlers dismiss whatever
     * dialog this field holds when clicked.
     */
    private AlertDialog alertDialog;
    //商品列表
    private List<OrderContentBean.DataBean.GoodsBean> goodsBeanList = new ArrayList<>();
    //商品idlist
    private List<Integer> goodsIdList = new ArrayList<>();
    /**
     * Countdown timer, if one was started; onDestroy cancels it so onTick and onFinish stop
     * writing to the view after destruction.
     */
    private TimeCount time;
    private TextView tv_order_not_pay_countdown;
    private OrderContentBean.DataBean dataBean;
    /**
     * Order number read from the launching intent's "orderNo" extra.
     */
    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_hotel_content;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        // If the extra is absent this is null, and the title then reads "订单号null" because Java
        // string concatenation prints null literally.
        orderNo = getIntent().getStringExtra("orderNo");
        setTitle("订单号" + orderNo);
        list_quhuo = new ArrayList<>();
        // Pickup options: self pickup (自提) first, then dine-in (堂食).
        list_quhuo.add("自提");
        list_quhuo.add("堂食");

        adapter = new OrderFoodListAdapter(mContext, goodsBeanList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);

    }

    //订单取消弹窗
    private void showCancelDialog() {
        // Inflates a fresh layout and creates a new dialog each call, so no state carries over
        // from an earlier showing.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_order_cancel, null);
        ImageView iv_dialog_order_cancel_close = view.findViewById(R.id.iv_dialog_order_cancel_close);
        RecyclerView rv_dialog_order_cancel_reason = view.findViewById(R.id.rv_dialog_order_cancel_reason);
        TextView tv_dialog_order_cancel_cancel = view.findViewById(R.id.tv_dialog_order_cancel_cancel);
        TextView tv_dialog_order_cancel_confirm = view.findViewById(R.id.tv_dialog_order_cancel_confirm);
        builder.setView(view);
        alertDialog = builder.create();
        rv_dialog_order_cancel_reason.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mContext));
        // Copied into an ArrayList from the string-array resource; get(0) below throws if that
        // array is empty.
        final List<String> list_reason = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.order_list_tab_cancel_reason)));
        final OrderListTabOrderCancelAdapter mAdapter = new OrderListTabOrderCancelAdapter(mContext, list_reason);
        // The first reason is preselected, so a reason is always marked before the user taps
        // anything.
        mAdapter.setSelected(list_reason.get(0));
        rv_dialog_order_cancel_reason.setAdapter(mAdapter);
        rv_dialog_order_cancel_reason.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_3)));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped reason, then redraws every row so the previous choice loses its
                // highlight.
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
            }
        });
        // The window is configured after create and before show: transparent background, no decor
        // padding, full width and bottom gravity make the dialog sit as a sheet along the bottom
        // edge.
        Window window = alertDialog.getWindow();
        // Keeps the soft keyboard hidden when the dialog opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = window.getAttributes();
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.gravity = Gravity.BOTTOM;
        window.setAttributes(p);
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because a timer exists only once one has been started; nulling it afterwards
        // drops the activity's reference to the timer.
        if (time != null) {
            time.cancel();
            time = null;
        }
    }

    //倒计时
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            int minute = (int) TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
            int second = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.MINUTES.toMillis(minute));
            tv_order_not_pay_countdown.setText(minute + ":" + second);

        }

        @Override
        public void onFinish() {
            tv_order_not_pay_countdown.setText("订单已取消");
            //订单已取消
        }
    }
}
