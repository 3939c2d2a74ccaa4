/*
 * Hotel page built on the base list screen. preInit fills three selectable tag lists and wires the
 * horizontal quick-filter strip, whose multi-select taps always keep at least one tag chosen and
 * refresh the list after each change. getListData supplies two placeholder rows, and getAdapter
 * stores the adapter that initListener later wires to open the room detail screen. The click
 * handler opens the hotel detail or review list, or drops down a popup holding the room-type and
 * meal lists.
 */
package com.galvirix.luchengjia.ui.activity.index.expressway_service.hotel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.ExpresswayService.hotel.HotelContentListAdapter;
import com.galvirix.luchengjia.adapter.index.ExpresswayService.hotel.HotelContentSubSelectAdapter;
import com.galvirix.luchengjia.base.BaseListActivity;
import com.galvirix.luchengjia.bean.index.ExpresswayService.hotel.HotelContentSubSelectListBean;
import com.galvirix.luchengjia.ui.view.popwindows.HotelContentFangxingChoosePop;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店主页：酒店信息（进酒店详情）、评价入口、房型快捷筛选和筛选弹窗、房型列表（进房间详情）
 */
public class HotelContentListActivity extends BaseListActivity<String> {
    private static final String TAG = "HotelContentListActivity";

    @BindView(R.id.tv_hotel_content_list_content)
    TextView tvHotelContentListContent;
    @BindView(R.id.tv_hotel_content_list_appraise)
    TextView tvHotelContentListAppraise;
    @BindView(R.id.rv_hotel_content_list_select)
    RecyclerView rvHotelContentListSelect;
    @BindView(R.id.tv_hotel_content_list_shaixuan)
    TextView tvHotelContentListShaixuan;

    private Context mContext;
    private Intent intent;
    /**
     * Three lists feed the filters: list_tag backs the quick-filter strip, and list_fangxing and
     * list_canshi are handed to the popup. Each is created once and then only has its select flags
     * changed.
     */
    private ArrayList<HotelContentSubSelectListBean> list_tag = new ArrayList<>();
    private ArrayList<HotelContentSubSelectListBean> list_fangxing = new ArrayList<>();
    private ArrayList<HotelContentSubSelectListBean> list_canshi = new ArrayList<>();
    private HotelContentSubSelectAdapter selectAdapter;
    /**
     * Scratch counter reset on every tap before counting; it holds no state between taps.
     */
    private int tmp_sel = 0;
    /**
     * Set in getAdapter; it stays null until the base class has called that method.
     */
    private HotelContentListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_content_list;
    }

    @Override
    protected void preInit() {
        mContext = this;
        setTitle("酒店");
        //第一项默认选中
        for (String tag : new String[]{"全部房型", "大床房", "双床房", "含早餐"}) {
            // isEmpty() is true only before the first add, so only the first tag starts selected;
            // for {A,B,C,D} that gives true, false, false, false.
            list_tag.add(new HotelContentSubSelectListBean(tag, list_tag.isEmpty()));
        }
        for (String tag : new String[]{"大床房", "双床房", "家庭房", "套房"}) {
            list_fangxing.add(new HotelContentSubSelectListBean(tag, list_fangxing.isEmpty()));
        }
        for (String tag : new String[]{"不含早", "单早", "双早"}) {
            list_canshi.add(new HotelContentSubSelectListBean(tag, list_canshi.isEmpty()));
        }
        // The adapter shares list_tag itself, so changing the flags followed by
        // notifyDataSetChanged redraws the strip.
        selectAdapter = new HotelContentSubSelectAdapter(mContext, list_tag);
        rvHotelContentListSelect.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvHotelContentListSelect.setAdapter(selectAdapter);
        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a selected tag counts how many are selected. With two selected, tmp_sel
                // is 2, so the tag is cleared; with only one selected, tmp_sel is 1, so a toast is
                // shown and the method returns before any redraw or refresh.
                if (list_tag.get(position).isSelect()) {
                    tmp_sel = 0;
                    for (int i = 0; i < list_tag.size(); i++) {
                        if (list_tag.get(i).isSelect()) {
                            tmp_sel++;
                        }
                    }
                    //至少要保留一个
                    if (tmp_sel > 1) {
                        list_tag.get(position).setSelect(false);
                    } else {
                        ToastUtils.show(mContext, "请至少选择一项");
                        return;
                    }
                } else {
                    // Tapping an unselected tag adds it without clearing the others, so several
                    // tags can be selected at once.
                    list_tag.get(position).setSelect(true);
                }
                selectAdapter.notifyDataSetChanged();
                LogUtils.d(TAG, "房型筛选：" + list_tag.get(position).getTag());
                // Only reached after a real change, since the rejected case returns early.
                refreshData();
            }
        });
    }

    @Override
    public void getListData() {
        mList = new ArrayList<>();
        // Two placeholder rows; the adapter receives plain strings, not hotel data.
        mList.add("1");
        mList.add("2");
        getListDataSuccess(mList);
    }

    @Override
    public BaseQuickAdapter<String, BaseViewHolder> getAdapter(List<String> data) {
        // Kept in a field because initListener needs it. initListener would throw if the base
        // class ran it before getAdapter.
        adapter = new HotelContentListAdapter(mContext, data);
        return adapter;
    }

    @Override
    protected void initListener() {
        // The base listeners are installed first, then the row click is added.
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens the same screen and passes nothing about the tapped position.
                intent = new Intent(mContext, HotelRoomDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.tv_hotel_content_list_content, R.id.tv_hotel_content_list_appraise, R.id.tv_hotel_content_list_shaixuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hotel_content_list_content:
                intent = new Intent(mContext, HotelContentDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_hotel_content_list_appraise:
                intent = new Intent(mContext, HoteAppraiseListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_hotel_content_list_shaixuan:
                // The same list objects from preInit are passed on every open instead of being
                // rebuilt, and the popup drops down anchored to the tapped view.
                HotelContentFangxingChoosePop.create(mContext, view, list_fangxing, list_canshi)
                        .setBackgroundDimEnable(true)
                        .setDimValue(0.4f)
                        .showAsDropDown(view);
                break;
        }
    }
}
