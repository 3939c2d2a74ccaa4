/*
 * Shows a hotel listing screen: a horizontal row of sort labels from string resources sits above a
 * list supplied through BaseListActivity, and start and end date fields open a bottom-anchored
 * dialog. Tapping a sort label marks it selected and calls refreshData(), while getListData feeds
 * the list two fixed rows. getAdapter must run before initListener, because the row click handler
 * is attached to the adapter stored there. Tapping a row opens HotelContentListActivity.
 */
package com.galvirix.luchengjia.ui.activity.index.expressway_service.hotel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.ExpresswayService.hotel.HotelIndexListAdapter;
import com.galvirix.luchengjia.adapter.index.ExpresswayService.hotel.HotelIndexSelectAdapter;
import com.galvirix.luchengjia.base.BaseListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The String type argument fixes the row type used by mList, getAdapter and getListDataSuccess.
 */
public class HotelIndexActivity extends BaseListActivity<String> {
    private static final String TAG = HotelIndexActivity.class.getSimpleName();

    @BindView(R.id.tool_hotel_index)
    Toolbar toolbar;
    @BindView(R.id.iv_hotel_index_bg)
    ImageView ivHotelIndexBg;
    @BindView(R.id.tv_hotel_index_top)
    TextView tvHotelIndexTop;
    @BindView(R.id.view_hotel_index_top)
    View viewHotelIndexTop;
    @BindView(R.id.tv_hotel_index_top_now)
    TextView tvHotelIndexTopNow;
    @BindView(R.id.iv_hotel_index_top_now)
    ImageView ivHotelIndexTopNow;
    @BindView(R.id.rv_hotel_index_top_choose)
    RelativeLayout rvHotelIndexTopChoose;
    @BindView(R.id.view_hotel_index_top_line2)
    View viewHotelIndexTopLine2;
    @BindView(R.id.rl_hotel_index_top_line3)
    RelativeLayout rlHotelIndexTopLine3;
    @BindView(R.id.tv_hotel_index_top_start_date)
    TextView tvHotelIndexTopStartDate;
    @BindView(R.id.tv_hotel_index_top_start_date_week)
    TextView tvHotelIndexTopStartDateWeek;
    @BindView(R.id.tv_hotel_index_top_end_date)
    TextView tvHotelIndexTopEndDate;
    @BindView(R.id.tv_hotel_index_top_end_date_week)
    TextView tvHotelIndexTopEndDateWeek;
    @BindView(R.id.rl_hotel_index_top_line4)
    RelativeLayout rlHotelIndexTopLine4;
    @BindView(R.id.ll_hotel_index)
    RelativeLayout llHotelIndex;
    @BindView(R.id.rv_expressway_service_index_list_shaixuan)
    RecyclerView rvExpresswayServiceIndexListShaixuan;

    /**
     * Set to this activity in preInit, and every adapter, intent and dialog here is built with it,
     * so nothing that uses it may run before preInit.
     */
    private Context mContext;
    private Intent intent;
    /**
     * Created once inside showDialog and reused for every later open; the close icon's listener
     * dismisses this same instance.
     */
    private AlertDialog alertDialog;
    /**
     * Also acts as the "dialog already built" flag: showDialog inflates and configures the view
     * only while this is null.
     */
    private AlertDialog.Builder builderLocation;
    /**
     * Labels for the sort row; a selection is passed to the adapter as the label string found at
     * the tapped position in this list.
     */
    private List<String> list_tag_str;
    private List<String> list_tag_id;
    private HotelIndexSelectAdapter hotelIndexSelectAdapter;
    /**
     * Hotel list adapter, assigned in getAdapter and read later by initListener.
     */
    private HotelIndexListAdapter adapter;

    public HotelIndexActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_index;
    }

    @Override
    protected void preInit() {
        mContext = this;
        // ImmersionBar's titleBar(toolbar) offsets the toolbar so it is not drawn under the status
        // bar.
        ImmersionBar.with(this)
                .titleBar(toolbar).init();
        toolbar.setNavigationIcon(R.mipmap.icon_arrow_black);

        // Copying into ArrayList gives resizable lists, since Arrays.asList alone returns a
        // fixed-size view over the array.
        list_tag_str = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.sort_shop_list)));
        list_tag_id = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.sort_shop_list_id)));

        hotelIndexSelectAdapter = new HotelIndexSelectAdapter(mContext, list_tag_str);
        // Preselects the first label; this throws IndexOutOfBoundsException if the sort_shop_list
        // array is empty.
        hotelIndexSelectAdapter.setSelected(list_tag_str.get(0));
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal orientation lays the labels out as one scrollable row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvExpresswayServiceIndexListShaixuan.setLayoutManager(manager);
        rvExpresswayServiceIndexListShaixuan.setAdapter(hotelIndexSelectAdapter);
        hotelIndexSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Inside this callback, adapter is the parameter (the selector adapter) and hides
                // the field of the same name; notifyDataSetChanged rebinds every label against the
                // new selection before the list reloads.
                hotelIndexSelectAdapter.setSelected(list_tag_str.get(position));
                adapter.notifyDataSetChanged();
                refreshData();
            }
        });
    }

    @Override
    public void getListData() {
        // Each call replaces whatever mList held with a new list, so a reload starts from an empty
        // list.
        mList = new ArrayList<>();
        // No sort value is read here, so each reload produces the same two rows, "1" and "2".
        mList.add("1");
        mList.add("2");
        getListDataSuccess(mList);
    }

    @Override
    public BaseQuickAdapter<String, BaseViewHolder> getAdapter(List<String> data) {
        // Kept in the field because initListener attaches the row click handler to this instance;
        // if initListener ran first, it would dereference a null adapter.
        adapter = new HotelIndexListAdapter(mContext, data);
        return adapter;
    }

    @Override
    protected void initListener() {
        // The base listeners are installed first, and then the row click is added.
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is not passed on, so every row opens the same screen with no
                // extras.
                intent = new Intent(mContext, HotelContentListActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.tv_hotel_index_top_start_date, R.id.tv_hotel_index_top_end_date, R.id.rv_hotel_index_top_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both date fields open the one shared dialog.
            case R.id.tv_hotel_index_top_start_date:
                showDialog();
                break;
            case R.id.tv_hotel_index_top_end_date:
                showDialog();
                break;
            case R.id.rv_hotel_index_top_choose:
                break;
        }
    }

    private void showDialog() {
        // The view, listeners and window settings are set up on the first call only; later calls
        // just show the existing dialog.
        if (builderLocation == null) {
            builderLocation = new AlertDialog.Builder(mContext);
            View view = View.inflate(mContext, R.layout.dialog_date_picker2, null);
            TextView tv_dialog_date_picker_confirm = (TextView) view.findViewById(R.id.tv_dialog_date_picker_confirm);
            tv_dialog_date_picker_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            ImageView iv_dialog_order_filter = (ImageView) view.findViewById(R.id.iv_dialog_order_filter);
            iv_dialog_order_filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // alertDialog is already assigned when this runs, because the dialog cannot be
                    // tapped before create() and show().
                    alertDialog.dismiss();
                }
            });
            builderLocation.setView(view);
            alertDialog = builderLocation.create();
            // getWindow() is read after create(), so the window settings below take effect before
            // the first show.
            final Window window = alertDialog.getWindow();//获取dialog中的窗口
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // Transparent backgrounds on the window and decor view, plus zero padding, let the
            // inflated layout draw edge to edge without the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();//获取dialog中窗体布局
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度填充父窗体
            layoutParams.gravity = Gravity.BOTTOM;//底部显示
            window.setAttributes(layoutParams);//对dialog中窗口布局进行设置
        }
        // On repeat calls this reopens the dialog built earlier, in whatever state it was left.
        alertDialog.show();
    }
}
