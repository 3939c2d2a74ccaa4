/*
 * Shows a list of fixed RoomingListServiceBean entries with arrival and leave date labels, and
 * closes on the back button. preInit saves the context, sets the status bar and fills the date
 * labels from the current calendar day. getAdapter wraps the list in RoomServiceListAdapter using
 * that saved context. getListData builds three entries in memory and passes them to
 * getListDataSuccess. Clicks on the back view reach onViewClicked through the @OnClick binding.
 */
package com.galvirix.luchengjia.ui.activity.index.expressway_service;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.ExpresswayService.RoomServiceListAdapter;
import com.galvirix.luchengjia.base.BaseListActivity;
import com.galvirix.luchengjia.bean.index.ExpresswayService.RoomingListServiceBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RoomingActivity extends BaseListActivity<RoomingListServiceBean> {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.et_title_search)
    EditText etTitleSearch;
    @BindView(R.id.tv_rooming_service_arrive)
    TextView tvRoomingServiceArrive;
    @BindView(R.id.tv_rooming_service_leave)
    TextView tvRoomingServiceLeave;
    @BindView(R.id.tv_rooming_service_arrive_date)
    TextView tvRoomingServiceArriveDate;
    @BindView(R.id.tv_rooming_service_arrive_date_week)
    TextView tvRoomingServiceArriveDateWeek;
    @BindView(R.id.tv_rooming_service_leave_date)
    TextView tvRoomingServiceLeaveDate;
    @BindView(R.id.tv_rooming_service_leave_date_week)
    TextView tvRoomingServiceLeaveDateWeek;
    @BindView(R.id.tv_rooming_service_date_count)
    TextView tvRoomingServiceDateCount;
    @BindView(R.id.iv_rooming_service_leave_date_week)
    ImageView ivRoomingServiceLeaveDateWeek;


    /**
     * Set in preInit and passed to the adapter; it stays null until preInit has run.
     */
    private Context mContext;
    /**
     * Holds the adapter created by the most recent getAdapter call.
     */
    private RoomServiceListAdapter roomServiceListAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_rooming;
    }

    @Override
    protected void preInit() {
        // The context is saved first because getAdapter later passes it to the adapter.
        mContext = RoomingActivity.this;
        setStatusBar();

        // Both the arrival and leave labels start as today. Calendar.MONTH counts from 0, so
        // January's 0 becomes 1 before formatting. The weekday only updates the arrival weekday
        // label.
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;//月份
        int day = calendar.get(Calendar.DATE);//日期
        int week = calendar.get(Calendar.DAY_OF_WEEK);//1表示星期日，2表示星期一，7表示星期六
        tvRoomingServiceArriveDate.setText(month+"月"+day+"日");
        tvRoomingServiceLeaveDate.setText(month+"月"+day+"日");

        // Maps DAY_OF_WEEK to a short weekday label; a value outside 1 to 7 leaves the label
        // unchanged.
        switch (week){
            case 1:
                tvRoomingServiceArriveDateWeek.setText("周日");
                break;
            case 2:
                tvRoomingServiceArriveDateWeek.setText("周一");
                break;
            case 3:
                tvRoomingServiceArriveDateWeek.setText("周二");
                break;
            case 4:
                tvRoomingServiceArriveDateWeek.setText("周三");
                break;
            case 5:
                tvRoomingServiceArriveDateWeek.setText("周四");
                break;
            case 6:
                tvRoomingServiceArriveDateWeek.setText("周五");
                break;
            case 7:
                tvRoomingServiceArriveDateWeek.setText("周六");
                break;
        }
    }



    @Override
    public BaseQuickAdapter<RoomingListServiceBean, BaseViewHolder> getAdapter(List<RoomingListServiceBean> mList) {
        // Depends on preInit having set mContext; the new adapter is also kept in
        // roomServiceListAdapter.
        roomServiceListAdapter = new RoomServiceListAdapter(mContext, mList);
        return roomServiceListAdapter;
    }

    @Override
    public void getListData() {
        // Each call replaces any earlier list with a new one. The entries are hardcoded, so no
        // request is made and success is reported at once.
        mList = new ArrayList<>();
        // Each entry passes an image resource followed by seven display strings, in the order the
        // RoomingListServiceBean constructor takes them.
        mList.add(new RoomingListServiceBean(R.mipmap.img_rooming_service_list1,
                "藁城服务区停车营地",
                "用水免费 10-22点露天电影",
                "4.7",
                "性价比很高",
                "12",
                "20",
                "13.9km 预计15分钟抵达"));
        mList.add(new RoomingListServiceBean(R.mipmap.img_rooming_service_list2,
                "邢台服务区停车营地",
                "用水免费",
                "4.6",
                "服务很好",
                "8",
                "10",
                "18.5km 预计25分钟抵达"));
        mList.add(new RoomingListServiceBean(R.mipmap.img_rooming_service_list3,
                "邯郸服务区停车营地",
                "用水免费 用电20元/时",
                "4.7",
                "态度服务特别棒",
                "18",
                "30",
                "25.3m 预计38分钟抵达"));
        getListDataSuccess(mList);
    }

    /**
     * The binding routes only the back view here; any other id falls to default and does nothing.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
