/*
 * Shows a hotel detail screen with a grid of review filter chips, two tabbed pages and an
 * arrival-time field. The review chips come from five fixed entries in a three-column grid;
 * tapping one selects it and opens OrderSearchActivity. The tabs and the ViewPager are linked both
 * ways, so swiping moves the tab and tapping a tab moves the pager. Tapping the arrival field
 * opens a time picker that starts at the current hour and minute, and confirming writes the chosen
 * time back into that field.
 */
package com.galvirix.luchengjia.ui.activity.index.expressway_service.hotel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.MainFragmentAdapter;
import com.galvirix.luchengjia.adapter.index.ExpresswayService.hotel.HotelContentDetailAppraiseSubSelectAdapter;
import com.galvirix.luchengjia.adapter.index.ExpresswayService.hotel.HotelContentListAdapter;
import com.galvirix.luchengjia.adapter.index.ExpresswayService.hotel.HotelContentSubSelectAdapter;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.bean.index.ExpresswayService.hotel.HotelContentDetailAppraiseSelectListBean;
import com.galvirix.luchengjia.bean.index.ExpresswayService.hotel.HotelContentSubSelectListBean;
import com.galvirix.luchengjia.ui.activity.order.OrderSearchActivity;
import com.galvirix.myutilslibrary.utils.BasisTimesUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HotelRoomDetailActivity extends BaseActivity {
    private static final String TAG = "HotelContentDetailActivity";

    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.iv_expressway_service_pic)
    View ivExpresswayServicePic;
    @BindView(R.id.tl_hotel_content_detail_tabs)
    TabLayout tlHotelContentDetailTabs;
    @BindView(R.id.vp_hotel_content_detail_tabs)
    ViewPager vpHotelContentDetailTabs;
    @BindView(R.id.tv_hotel_content_top_appraise)
    TextView tvHotelContentTopAppraise;
    @BindView(R.id.iv_hotel_content_top_appraise_more)
    ImageView ivHotelContentTopAppraiseMore;
    @BindView(R.id.rv_hotel_content_detail_appraise)
    RecyclerView rvHotelContentDetailAppraise;
    @BindView(R.id.ll_hotel_content_detail_appraise)
    LinearLayout llHotelContentDetailAppraise;
    @BindView(R.id.ll_hotel_content_detail_appraise_all)
    LinearLayout llHotelContentDetailAppraiseAll;
    @BindView(R.id.ll_hotel_content_detial_content)
    LinearLayout llHotelContentDetialContent;
    @BindView(R.id.ab_restaurant_context_title)
    AppBarLayout abRestaurantContextTitle;
    @BindView(R.id.tv_hotel_content_detail_arrive)
    TextView tv_hotel_content_detail_arrive;


    private ArrayList<HotelContentSubSelectListBean> list_tag = new ArrayList<>();
    private ArrayList<String> list_tag_str;
    private ArrayList<String> list_tag_id;
    private List<String> list_sort = new ArrayList<>();
    private HotelContentSubSelectAdapter selectAdapter;
    private int tmp_sel = 0;

    private Intent intent;
    /**
     * Set at the start of initView; the adapters, intents and time picker all use it.
     */
    private Context mContext;
    private HotelContentListAdapter adapter;
    /**
     * Created in initTabData and added to fragmentList in tab order, so page index 0 belongs to
     * the first tab.
     */
    private HotelDetailTab1Fragment fragment1;
    private HotelDetailTab2Fragment fragment2;
    /**
     * The order of this list sets the page order in the pager and must match the tab titles in
     * initTabData.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_room_detail;
    }

    @Override
    protected void initView() {
        mContext = this;
        setTitle("酒店详情");
        ArrayList<HotelContentDetailAppraiseSelectListBean> list_appraise = new ArrayList<>();
        // Only the first entry is built with true, so it starts selected; the tag strings "1" to
        // "5" each appear once, as the selection rule below requires.
        list_appraise.add(new HotelContentDetailAppraiseSelectListBean("最新", "1", "80", true));
        list_appraise.add(new HotelContentDetailAppraiseSelectListBean("好评", "2", "5", false));
        list_appraise.add(new HotelContentDetailAppraiseSelectListBean("有图", "3", "4", false));
        list_appraise.add(new HotelContentDetailAppraiseSelectListBean("回头客", "4", "6", false));
        list_appraise.add(new HotelContentDetailAppraiseSelectListBean("差评", "5", "7", false));

        HotelContentDetailAppraiseSubSelectAdapter adapter_appraise = new HotelContentDetailAppraiseSubSelectAdapter(mContext, list_appraise);
        // Three columns put the five chips in two rows: three chips, then two.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvHotelContentDetailAppraise.setLayoutManager(manager);
        rvHotelContentDetailAppraise.setAdapter(adapter_appraise);
        // The listener captures adapter_appraise and list_appraise, so both locals must stay
        // effectively final.
        adapter_appraise.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is stored by tag, so every tag in list_appraise must be unique.
                adapter_appraise.setSelected(list_appraise.get(position).getTag());
                // Here adapter is the callback parameter, meaning the review chip adapter, not the
                // HotelContentListAdapter field; rebinding it shows the new selection before the
                // next screen opens.
                adapter.notifyDataSetChanged();
                intent = new Intent(mContext, OrderSearchActivity.class);
                startActivity(intent);
            }
        });

        initTabData();
    }

    private void initTabData() {
        String[] titles = {"酒店设施", "酒店政策"};
        // Each tab gets a custom view, whose TextView is read after addTab and given the title at
        // the same index.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tlHotelContentDetailTabs.newTab();
            tab.setCustomView(R.layout.tab_hotel_detail_item);
            tlHotelContentDetailTabs.addTab(tab);
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
            textView.setText(titles[i]);

            if (i == 0) {//默认tab选中第一个
                // Only the first tab is bold, and both tabs use the same colour and a size of 15.
                // This styling is applied once here, and the tab listener below does not change
                // it.
                textView.setTextColor(getColor(R.color.color_text1));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextSize(15);
            } else {
                textView.setTextColor(getColor(R.color.color_text1));
                textView.setTextSize(15);
            }
        }
        // The fragments are added in the same order as the titles, so page 0 lines up with tab 0.
        fragment1 = new HotelDetailTab1Fragment();
        fragment2 = new HotelDetailTab2Fragment();
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        // With two fragments the limit is 2 - 1 = 1, which keeps the other page alive while either
        // page is shown; a single fragment would also give 1.
        vpHotelContentDetailTabs.setOffscreenPageLimit(fragmentList.size() > 1 ? fragmentList.size() - 1 : 1);
        // This local adapter hides the HotelContentListAdapter field of the same name.
        MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpHotelContentDetailTabs.setAdapter(adapter);

        //绑定viewpager和tablayout，添加这个可以实现viewpager滑动，tab跟着动
        vpHotelContentDetailTabs.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlHotelContentDetailTabs));

//绑定tablayout和viewpager,添加这个可以实现tab的点击可以关联viewpager的滑动
        tlHotelContentDetailTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Moves the pager when a tab is tapped; with the page change listener above, this
                // keeps tab and page in step in both directions.
                vpHotelContentDetailTabs.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.ll_hotel_content_detial_content, R.id.tv_hotel_content_detail_arrive, R.id.ll_hotel_content_detail_appraise_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_hotel_content_detial_content:
                break;
            case R.id.ll_hotel_content_detail_appraise_all:
                break;
            case R.id.tv_hotel_content_detail_arrive:
                // Of the three bound ids, only the arrival field triggers an action.
                setTime();
                break;
        }
    }

    public void setTime() {
        // The current hour and minute become the picker's starting values.
        Calendar calendar = Calendar.getInstance();
        int HOUR_OF_DAY = calendar.get(Calendar.HOUR_OF_DAY);
        int MINUTE = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        BasisTimesUtils.showTimerPickerDialog(mContext, true, "请选择到店时间", HOUR_OF_DAY, MINUTE,
                true, new BasisTimesUtils.OnTimerPickerListener() {
                    // Each confirm overwrites any time shown in the field before.
                    @Override
                    public void onConfirm(int h, int m) {
                        // Zero-padded, so five past nine is shown as "09:05".
                        tv_hotel_content_detail_arrive.setText(String.format("%02d:%02d", h, m));
                    }

                    // Cancelling leaves the field's current text unchanged.
                    @Override
                    public void onCancel() {

                    }
                });
    }
}
