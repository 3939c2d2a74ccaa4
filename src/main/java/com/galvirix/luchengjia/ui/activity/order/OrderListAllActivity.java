/*
 * Shows the user's orders as one tab and one OrderListTabFragment per status, plus a bottom-sheet
 * filter by date preset, custom date range and order category. initView loads tab titles and
 * status ids from two parallel string arrays, builds tabs and fragments in initTabData, then
 * selects the tab named by the "itemPosition" extra. Filter choices sit in the *_tmp fields while
 * the filter dialog is open. Confirm copies them into the input_* fields and opens
 * OrderSearchActivity with them; reset clears both sets and refreshes the current tab. Categories
 * are fetched from the server whenever typelist is empty, and the filter dialog is built once and
 * reused afterwards.
 */
package com.galvirix.luchengjia.ui.activity.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.MainFragmentAdapter;
import com.galvirix.luchengjia.adapter.index.order.OrderFilterSubSelectAdapter;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.BaseItemChooseBean;
import com.galvirix.luchengjia.bean.order.OrderFilterTypeBean;
import com.galvirix.luchengjia.event.MessageEvent;
import com.galvirix.luchengjia.framework.CallBackUtil;
import com.galvirix.luchengjia.framework.OkhttpUtil;
import com.galvirix.luchengjia.framework.RequestMsgUtil;
import com.galvirix.myutilslibrary.utils.DateUtils;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.utils.json.JsonUtils;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @msg 全部订单
 */
public class OrderListAllActivity extends BaseActivity {
    private static final String TAG = "OrderListAllActivity";
    @BindView(R.id.tv_title_search)
    TextView etTitleSearch;
    @BindView(R.id.iv_order_list_all_select)
    ImageView ivOrderListAllSelect;
    @BindView(R.id.ll_order_list_all_search)
    LinearLayout ll_order_list_all_search;
    @BindView(R.id.tl_order_list_all_tabs)
    TabLayout tlOrderListAllTabs;
    @BindView(R.id.vp_order_list_all_content)
    ViewPager vpOrderListAllContent;
    /**
     * Assigned in initView and used as the context for dialogs, intents and the filter request, so
     * it is null before initView runs.
     */
    private Context mContext;
    /**
     * Not changed anywhere in this class, so reset always refreshes the current tab with an empty
     * search text.
     */
    private String input_search = "";
    /**
     * Index of the selected tab, written only by the tab listener from initTabData; reset uses it
     * to pick which fragment in fragmentList to refresh.
     */
    private int currentPosition = 0;
    /**
     * title数据
     */
    private List<String> list_tab;
    /**
     * Parallel to list_tab: entry i is the status id handed to fragment i as "orderStatus" and
     * matched against the draft of an "orderRefresh" event.
     */
    private List<String> list_tab_id;
    /**
     * 替换Fragment
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Also serves as the built-once flag for the filter dialog: while it is non-null, showDialog
     * skips construction and only shows alertDialog again.
     */
    private AlertDialog.Builder builderLocation;
    private AlertDialog alertDialog;

    /**
     * Created inside showDialog, so these stay null until the filter dialog has been built once;
     * setDate writes picked dates into the start and end views.
     */
    private TextView tv_dialog_order_filter_reset, tv_dialog_order_filter_confirm, tv_dialog_order_filter_start, tv_dialog_order_filter_end;

    /**
     * Shared by every setDate call, which resets it to the current time before seeding the picker.
     */
    private Calendar calendar; //通过Calendar获取系统时间

    /**
     * Holds the three date presets, added once when the dialog is built; the preset click handler
     * keeps at most one of them selected.
     */
    private List<BaseItemChooseBean> datelist = new ArrayList<>();
    /**
     * Category choices rebuilt from the server response; an empty list is what makes the filter
     * icon fetch before showing the dialog.
     */
    private List<BaseItemChooseBean> typelist = new ArrayList<>();

    private OrderFilterSubSelectAdapter datelistAdapter, typelistAdapter;

    private Intent intent;

    /**
     * Last picked dates as display text; only used as input to the timestamp conversion in
     * setDate.
     */
    private String startTime = "", endTime = ""; //日期<年-月-日>格式
    /**
     * Committed range timestamps, copied from the tmp fields on confirm and cleared on reset.
     */
    private String input_startTime = "", input_endTime = ""; //时间戳
    /**
     * Pending range timestamps written by setDate; cleared when a preset or a category is tapped.
     */
    private String input_startTime_tmp = "", input_endTime_tmp = ""; //时间戳tmp
    /**
     * input_timeType is the committed time filter, either a preset id such as "20" or "start-end"
     * built from the timestamps; the tmp value holds only the pending preset id.
     */
    private String input_timeType = "", input_timeType_tmp = ""; //筛选时间
    /**
     * Ids of the selected categories, rebuilt from typelist after each category tap and again on
     * confirm.
     */
    private List<Integer> input_type_list_tmp = new ArrayList<>(); //筛选类型

    //itemPosition
    private int itemPosition = 0;

    /**
     * Expects an "itemPosition" extra holding a decimal string. Integer.valueOf throws if it is
     * missing or not numeric, and the index must fall within the tab count for getTabAt to return
     * a tab. Both string arrays must be loaded before initTabData, which in turn must add the tabs
     * before one can be selected.
     */
    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        setTitle();

        //接收消息
        itemPosition = Integer.valueOf(getIntent().getStringExtra("itemPosition"));
        mContext = this;
        calendar = Calendar.getInstance();
        /**
         * 初始化适配数据
         */
        list_tab = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.order_list_tab)));
        list_tab_id = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.order_list_tab_id)));
        initTabData();
        // Runs after initTabData has attached the tab listener, so selecting a tab other than the
        // first also moves the ViewPager and updates currentPosition.
        tlOrderListAllTabs.getTabAt(itemPosition).select();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * eventbus 接受消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only "orderRefresh" does anything. It reloads the first tab with the current category
        // ids and time filter but no search text. Then it reloads, with all filters empty, every
        // tab whose status id equals the event's draft. Example: a draft equal to
        // list_tab_id.get(2) reloads fragment 2 unfiltered. A draft matching index 0 reloads
        // fragment 0 twice, and the second, empty call is the one that lands last.
        String key = event.getKey();
        switch (key) {
            case "orderRefresh":
                ((OrderListTabFragment) fragmentList.get(0)).setSearch("", StringUtil.listIntToStr(input_type_list_tmp), input_timeType + "");
                // Loops over list_tab_id, which has the same order as fragmentList, so a match at
                // index i addresses the fragment shown under tab i.
                for (int i = 0; i < list_tab_id.size(); i++) {
                    if (event.getDraft().equals(list_tab_id.get(i))) {
                        ((OrderListTabFragment) fragmentList.get(i)).setSearch("", "", "");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initTabData() {
        // Each pass adds tab i and fragment i together, so a tab's position is also its index in
        // fragmentList; list_tab_id must be at least as long as list_tab. The offscreen limit of
        // size minus one keeps every page alive once it has been created (for example, 5 tabs give
        // a limit of 4). A single tab still gets a limit of 1, the smallest the ViewPager accepts.
        for (int i = 0; i < list_tab.size(); i++) {
            TabLayout.Tab tab = tlOrderListAllTabs.newTab();
            tab.setText(list_tab.get(i));
            tlOrderListAllTabs.addTab(tab);
            OrderListTabFragment orderListTabFragment = new OrderListTabFragment();
            Bundle bundle = new Bundle();
            bundle.putString("orderStatus", list_tab_id.get(i) + "");
            orderListTabFragment.setArguments(bundle);
            fragmentList.add(orderListTabFragment);
        }
        // 设置缓存的数量
        vpOrderListAllContent.setOffscreenPageLimit(fragmentList.size() > 1 ? fragmentList.size() - 1 : 1);
        // The adapter receives the same fragmentList instance that the event handler and reset
        // later index into.
        MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpOrderListAllContent.setAdapter(adapter);

        //tab联动ViewPager
        vpOrderListAllContent.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlOrderListAllTabs) {
        });
        // The page-change listener above moves the tab when the user swipes. This listener handles
        // the reverse direction, moving the page when a tab is tapped, and records the position
        // for reset.
        tlOrderListAllTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                currentPosition = position;
                vpOrderListAllContent.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @OnClick({R.id.tv_title_search, R.id.iv_order_list_all_select, R.id.ll_order_list_all_search})
    public void onViewClicked(View view) {
        // Returns early when verifyClickTime reports true. Clicks on ll_order_list_all_search
        // match no case and fall through to default.
        if (verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.iv_order_list_all_select:
                // typelist is created at declaration and never replaced, so the null test cannot
                // be true here. An empty list means categories have not been loaded yet, and
                // getOrderFilter opens the dialog itself once they arrive.
                if (typelist == null || typelist.size() == 0) {
                    getOrderFilter();
                } else {
                    showDialog();
                }
                break;
            case R.id.tv_title_search:
                intent = new Intent(mContext, OrderSearchActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Shows a progress dialog, then issues a GET for the category list. On code 200 it refills
     * typelist with unselected items and opens the filter dialog. Any other code, a transport
     * failure or an exception thrown while sending all dismiss the progress dialog, and the first
     * two are reported through RequestMsgUtil.checkCode.
     */
    private void getOrderFilter() {
        showFragmentDialog("");
        try {
            OkhttpUtil.okHttpGet("http://203.0.113.10:8080/mall/category/siftList", new CallBackUtil.CallBackString() {
                @Override
                public void onFailure(final int errorCode, final String message) {
                    dismissFragmentDialog();
                    LogUtils.d(TAG, "onFailure错误" + errorCode + message);
                    RequestMsgUtil.checkCode(mContext, errorCode, message, "http://203.0.113.10:8080/mall/category/siftList");
                }

                @Override
                public void onResponse(String response, Response response1) throws IOException {
                    String json = response.toString();
                    LogUtils.d(TAG, "getOrderFilter.json:" + json);
                    OrderFilterTypeBean orderFilterTypeBean = JsonUtils.json2Bean(json, OrderFilterTypeBean.class);
                    int code = orderFilterTypeBean.getCode();
                    if (code == 200) {
                        // The list is cleared and refilled in place rather than replaced, because
                        // typelistAdapter, once built, holds this same instance; clearing also
                        // stops repeat fetches from duplicating items.
                        typelist.clear();
                        for (OrderFilterTypeBean.DataBean bean : orderFilterTypeBean.getData()) {
                            typelist.add(new BaseItemChooseBean(bean.getId(), bean.getName(), false));
                        }
                        // The progress dialog is dismissed before the filter dialog is shown so
                        // the two do not stack.
                        dismissFragmentDialog();
                        showDialog();
                    } else {
                        dismissFragmentDialog();
                        RequestMsgUtil.checkCode(mContext, code, orderFilterTypeBean.getMsg(), "http://203.0.113.10:8080/mall/category/siftList");
                    }
                }
            });
        } catch (Exception e) {
            dismissFragmentDialog();
            e.printStackTrace();
        }
    }

    /**
     * 显示dialog
     */
    private void showDialog() {
        // The whole layout, its listeners and the window setup run only on the first call. Later
        // calls reuse them, so earlier selections are still visible.
        if (builderLocation == null) {
            // dialog参数设置
            builderLocation = new AlertDialog.Builder(mContext);  //先得到构造器
            View layout = View.inflate(mContext, R.layout.dialog_order_filter, null);
            //初始化控件
            tv_dialog_order_filter_reset = layout.findViewById(R.id.tv_dialog_order_filter_reset);
            tv_dialog_order_filter_confirm = layout.findViewById(R.id.tv_dialog_order_filter_confirm);
            tv_dialog_order_filter_start = layout.findViewById(R.id.tv_dialog_order_filter_start);
            tv_dialog_order_filter_end = layout.findViewById(R.id.tv_dialog_order_filter_end);
            tv_dialog_order_filter_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setDate(1);
                }
            });
            tv_dialog_order_filter_end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setDate(2);

                }
            });

            ImageView iv_dialog_order_filter = layout.findViewById(R.id.iv_dialog_order_filter);
            iv_dialog_order_filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing only hides the dialog; pending tmp selections survive and reappear
                    // when it is shown again.
                    alertDialog.dismiss();
                }
            });
            // Clears every preset and category mark, the date fields, and both the pending and
            // committed values, then reloads the current tab with an empty category string and an
            // empty time filter.
            tv_dialog_order_filter_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    for (int i = 0; i < datelist.size(); i++) {
                        datelist.get(i).setSelect(false);
                        datelistAdapter.notifyDataSetChanged();
                    }

                    for (int i = 0; i < typelist.size(); i++) {
                        typelist.get(i).setSelect(false);
                        typelistAdapter.notifyDataSetChanged();
                    }

                    // Cleared after the loops so the setSearch call below sends no category ids.
                    input_type_list_tmp.clear();
                    //全局
                    tv_dialog_order_filter_end.setText("");
                    tv_dialog_order_filter_start.setText("");
                    input_startTime = "";
                    input_endTime = "";
                    input_startTime_tmp = "";
                    input_endTime_tmp = "";
                    input_timeType = "";
                    input_timeType_tmp = "";

                    //刷新数据
                    ((OrderListTabFragment) fragmentList.get(currentPosition)).setSearch(input_search, StringUtil.listIntToStr(input_type_list_tmp), input_timeType + "");
                }
            });


            // Commits the pending values, then rebuilds the time filter and category ids before
            // starting OrderSearchActivity. The range timestamps are not sent separately; they
            // travel only inside input_timeType.
            tv_dialog_order_filter_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    input_timeType = input_timeType_tmp;
                    input_startTime = input_startTime_tmp;
                    input_endTime = input_endTime_tmp;

                    // Used only when no preset is pending. A start S and end E give "S-E", only a
                    // start gives "S-", only an end gives "-E", and neither gives "".
                    if (StringUtil.isEmpty(input_timeType)) {
                        if (StringUtil.isEmpty(input_startTime) && StringUtil.isEmpty(input_endTime)) {
                            input_timeType = "";
                        } else {
                            input_timeType = input_startTime + "-" + input_endTime;
                        }
                    }

                    // Rebuilt from the marks on the items rather than trusting the running list,
                    // so the ids always match what the dialog shows.
                    input_type_list_tmp.clear();
                    //全局赋值
                    for (int i = 0; i < typelist.size(); i++) {
                        if (typelist.get(i).isSelect()) {
                            input_type_list_tmp.add(typelist.get(i).getId());
                        }
                    }
                    // A selected preset overrides any range built above; for example, preset 30
                    // sets input_timeType to "30". The preset handler keeps at most one item
                    // selected, so the break only stops the scan early.
                    for (int i = 0; i < datelist.size(); i++) {
                        if (datelist.get(i).isSelect()) {
                            input_timeType = datelist.get(i).getId() + "";
                            break;
                        }
                    }
                    //筛选查询
                    intent = new Intent(mContext, OrderSearchActivity.class);
                    intent.putExtra("input_type_list", StringUtil.listIntToStr(input_type_list_tmp));
                    intent.putExtra("input_timeType", input_timeType + "");
                    startActivity(intent);
                    alertDialog.dismiss();
                }
            });

            RecyclerView rv_date = layout.findViewById(R.id.rv_dialog_order_filter_date);
            // The ids 10, 20 and 30 are the values sent as input_timeType. A three-column grid
            // lays them out in a single row.
            datelist.add(new BaseItemChooseBean(10, "近一个月", false));
            datelist.add(new BaseItemChooseBean(20, "近三个月", false));
            datelist.add(new BaseItemChooseBean(30, "近六个月", false));
            rv_date.setLayoutManager(new GridLayoutManager(mContext, 3));
            datelistAdapter = new OrderFilterSubSelectAdapter(mContext, datelist);
            rv_date.setAdapter(datelistAdapter);

            RecyclerView rv_type = layout.findViewById(R.id.rv_dialog_order_filter_type);
            rv_type.setLayoutManager(new GridLayoutManager(mContext, 4));
            // Wraps the same list that getOrderFilter clears and refills, so later fetches show up
            // after notifyDataSetChanged.
            typelistAdapter = new OrderFilterSubSelectAdapter(mContext, typelist);
            rv_type.setAdapter(typelistAdapter);

            // Makes the presets single-select with toggle-off. For example, with 10 selected,
            // tapping 20 unselects 10, selects 20 and sets the tmp value to "20", and tapping 20
            // again leaves nothing selected and the tmp value empty. The custom range fields are
            // cleared too, so a preset and a range are never pending together.
            datelistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    tv_dialog_order_filter_start.setText("");
                    tv_dialog_order_filter_end.setText("");
                    input_timeType_tmp = "";
                    for (int i = 0; i < datelist.size(); i++) {
                        if (i == position) {
                            if (datelist.get(position).isSelect()) {
                                datelist.get(position).setSelect(false);
                            } else {
                                datelist.get(position).setSelect(true);
                                input_timeType_tmp = datelist.get(position).getId() + "";
                            }
                        } else {
                            datelist.get(i).setSelect(false);

                        }
                    }
                    datelistAdapter.notifyDataSetChanged();
                    // Clears both pending timestamps in one chained assignment, to match the
                    // emptied text fields.
                    input_startTime_tmp = input_endTime_tmp = "";
                }
            });

            // Toggles one category on or off, allowing several at once, and leaves any pending
            // preset untouched.
            typelistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    tv_dialog_order_filter_start.setText("");
                    tv_dialog_order_filter_end.setText("");
                    // The custom range is cleared with its fields, so confirm applies no hidden dates.
                    input_startTime_tmp = input_endTime_tmp = "";
                    if (typelist.get(position).isSelect()) {
                        typelist.get(position).setSelect(false);
                    } else {
                        typelist.get(position).setSelect(true);
                    }
                    typelistAdapter.notifyDataSetChanged();
                    // The ids are collected in list order, not tap order. With items [3, 7],
                    // tapping 7 and then 3 still yields [3, 7].
                    input_type_list_tmp.clear();
                    //全局赋值
                    for (int i = 0; i < typelist.size(); i++) {
                        if (typelist.get(i).isSelect()) {
                            input_type_list_tmp.add(typelist.get(i).getId());
                        }
                    }
                }
            });


            // The dialog is created once from the builder and kept in alertDialog, which the close
            // button and the confirm handler dismiss.
            builderLocation.setView(layout);
            alertDialog = builderLocation.create();

            Window window = alertDialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // A transparent window background lets only the inflated layout's own background
            // show; the window is then stretched to full width and pinned to the bottom.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams param = alertDialog.getWindow().getAttributes();
            // 把该对话框的背景设置为完全透明
            alertDialog.getWindow().getDecorView()
                    .setBackgroundColor(Color.TRANSPARENT);
            // 宽度铺满，显示在底部
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            param.gravity = Gravity.BOTTOM;
            alertDialog.getWindow().setAttributes(param);

        }
        // Runs on every call, whether the dialog was just built or reused.
        alertDialog.show();
    }


    /**
     * 选择日期，tvType 1为开始时间，2为结束时间
     *
     * @param tvType
     */
    public void setDate(final int tvType) {
        // Builds a fresh picker dialog on each call, seeded with today's date. OK writes the
        // chosen date into the start field (tvType 1) or the end field (tvType 2) and stores its
        // timestamp in the matching tmp field. Any other tvType fills neither. Every OK also
        // clears the preset selection, so a custom range and a preset stay mutually exclusive.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        //用于装载在LinearLayout中
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(
                R.layout.dialog_datepicker, null);
        //从布局文件中获取日期的引用对象
        final DatePicker datePicker = (DatePicker) layout.findViewById(R.id.date_picker);

        //不显示日历
        datePicker.setCalendarViewShown(false);
        //初始化时间显示
        calendar.setTimeInMillis(System.currentTimeMillis());
        // A null listener means the picker reports nothing while it is scrolled; its values are
        // read only when OK is pressed.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);

        builder.setView(layout);
        builder.setTitle("设置日期信息");
        //设置确定按钮并设置其点击事件接口
        builder.setPositiveButton("确  定", new DialogInterface.OnClickListener() {
            //点击对话框上的确定按钮后，触发该方法
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StringBuffer buff = new StringBuffer();
                // DatePicker months count from zero, hence the +1, and the padding gives fixed
                // width; a month index of 2 with day 5 formats as "-03-05".
                buff.append(String.format("%d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1,
                        datePicker.getDayOfMonth()));
                switch (tvType) {
                    case 1:
                        tv_dialog_order_filter_start.setText(buff);
                        startTime = buff.toString();
                        try {
                            // If parsing fails, the stack trace is printed and the pending
                            // timestamp keeps its previous value while the field already shows the
                            // new text.
                            input_startTime_tmp = DateUtils.date2TimeTamp(startTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        tv_dialog_order_filter_end.setText(buff);
                        endTime = buff.toString();
                        try {
                            input_endTime_tmp = DateUtils.date2TimeTamp(endTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                }
                //筛选时间清除
                for (int i = 0; i < datelist.size(); i++) {
                    // Clears every preset mark so that, on confirm, the custom range is not
                    // overridden by a preset.
                    datelist.get(i).setSelect(false);
                }
                datelistAdapter.notifyDataSetChanged();
                input_timeType_tmp = "";
                dialog.cancel();
            }
        });
        //设置取消按钮并设置其点击事件
        builder.setNegativeButton("取  消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel closes the picker and leaves the fields and pending values as they were.
                dialog.cancel();
            }
        });
        builder.create().show();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list_all;
    }
}
