/*
 * Shows a hotel's review list under a grid of five review filters. preInit builds the filter grid
 * and its click handling, while getAdapter and getListData are the BaseListActivity hooks that
 * supply the row adapter and the rows, here a fixed list of two strings. A filter click updates
 * the grid's selection, redraws the grid and then calls refreshData from the base class.
 */
package com.galvirix.luchengjia.ui.activity.index.expressway_service.hotel;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.ExpresswayService.hotel.HotelAppraiseListAdapter;
import com.galvirix.luchengjia.adapter.index.ExpresswayService.hotel.HotelContentDetailAppraiseSubSelectAdapter;
import com.galvirix.luchengjia.base.BaseListActivity;
import com.galvirix.luchengjia.bean.index.ExpresswayService.hotel.HotelContentDetailAppraiseSelectListBean;
import com.galvirix.myutilslibrary.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class HoteAppraiseListActivity extends BaseListActivity<String> {
    private static final String TAG = "HoteAppraiseListActivity";
    private Context mContext;

    @BindView(R.id.iv_expressway_service_pic)
    View ivExpresswayServicePic;
    @BindView(R.id.tv_hotel_appraise_list_score)
    TextView tvHotelAppraiseListScore;
    @BindView(R.id.tv_hotel_appraise_list_score_tag)
    TextView tvHotelAppraiseListScoreTag;
    @BindView(R.id.tv_hotel_appraise_list_count)
    TextView tvHotelAppraiseListCount;
    @BindView(R.id.tv_hotel_appraise_list_introduce)
    TextView tvHotelAppraiseListIntroduce;
    @BindView(R.id.rv_hotel_appraise_list_appraise)
    RecyclerView rvHotelAppraiseListAppraise;
    @BindView(R.id.cl_restaurant_index_1)
    ConstraintLayout clRestaurantIndex1;
    @BindView(R.id.ab_hotel_appraise_list_title)
    AppBarLayout abHotelAppraiseListTitle;


    private HotelAppraiseListAdapter adapter;

    @Override
    protected void preInit() {
        // Kept as a field because the click listener and getAdapter build adapters from it. It is
        // set only here, so a call to getAdapter before preInit would pass null to
        // HotelAppraiseListAdapter.
        this.mContext = this;

        setTitle("全部评价");

        // Five filter entries in display order. Only the first is built with true as its last
        // argument, and a click later changes the selection through setSelected.
        ArrayList<HotelContentDetailAppraiseSelectListBean> list_appraise = new ArrayList<>();
        list_appraise.add(new HotelContentDetailAppraiseSelectListBean("最新", "1", "80", true));
        list_appraise.add(new HotelContentDetailAppraiseSelectListBean("好评", "2", "5", false));
        list_appraise.add(new HotelContentDetailAppraiseSelectListBean("有图", "3", "4", false));
        list_appraise.add(new HotelContentDetailAppraiseSelectListBean("回头客", "4", "6", false));
        list_appraise.add(new HotelContentDetailAppraiseSelectListBean("差评", "5", "7", false));
        HotelContentDetailAppraiseSubSelectAdapter adapter_appraise = new HotelContentDetailAppraiseSubSelectAdapter(mContext, list_appraise);
        // Three columns, so the five entries lay out as a row of three over a row of two.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);

        rvHotelAppraiseListAppraise.setLayoutManager(manager);
        rvHotelAppraiseListAppraise.setAdapter(adapter_appraise);

        // The listener captures both locals and looks up the clicked entry in list_appraise by
        // position, the same list the adapter was constructed with.
        adapter_appraise.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.d(TAG, "执行了筛选评论");
                adapter_appraise.setSelected(list_appraise.get(position).getTag());
                // Redraws the whole grid after the selection changes, not just the clicked chip.
                adapter_appraise.notifyDataSetChanged();
                // Hands control to BaseListActivity's refresh logic only after the grid has been
                // redrawn.
                refreshData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hote_appraise_list;
    }

    @Override
    public BaseQuickAdapter<String, BaseViewHolder> getAdapter(List<String> list) {
        // The adapter is stored in the field as well as returned to the base class, and it is
        // built from mContext, which preInit sets.
        adapter = new HotelAppraiseListAdapter(mContext, list);
        return adapter;
    }

    @Override
    public void getListData() {
        // mList is reassigned to a new list on each call, so it holds exactly the two strings "1"
        // and "2" when it is passed to getListDataSuccess.
        mList = new ArrayList<>();
        mList.add("1");
        mList.add("2");
        getListDataSuccess(mList);
    }
}
