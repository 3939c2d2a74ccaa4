/*
 * Builds a filter popup for hotel listings with two four-column grids of selectable options and a
 * price range shown on two labels. Both grids work on the very lists the caller passes in and flip
 * each bean's select flag in place, so the caller sees the choice after the popup closes. Each
 * grid keeps at least one option selected: a tap turns an option on, and turns it off only if
 * another option in the same list stays on. Two range controls, an integer DoubleSeekBar and a
 * float DoubleSlideSeekBar, both write into the same pair of price labels, so whichever moved last
 * sets the text.
 */
package com.galvirix.luchengjia.ui.view.popwindows;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.adapter.index.ExpresswayService.hotel.HotelContentShaixuanSubSelectAdapter;
import com.galvirix.luchengjia.bean.index.ExpresswayService.hotel.HotelContentSubSelectListBean;
import com.galvirix.luchengjia.ui.view.DoubleSeekBar;
import com.galvirix.luchengjia.ui.view.DoubleSlideSeekBar;
import com.galvirix.myutilslibrary.utils.ToastUtils;
import com.zyyoona7.popup.BasePopup;

import java.util.ArrayList;

//酒店内容筛选房型弹出窗口
public class HotelContentFangxingChoosePop extends BasePopup<HotelContentFangxingChoosePop> {
    public Context mContext;
    public View view;
    private ArrayList<HotelContentSubSelectListBean> list_fangxing;
    private ArrayList<HotelContentSubSelectListBean> list_canshi;

    //静态构造器，外部调用PopupWindows使用
    public static HotelContentFangxingChoosePop create(Context context, View view, ArrayList<HotelContentSubSelectListBean> list_fangxing, ArrayList<HotelContentSubSelectListBean> list_canshi) {
        return new HotelContentFangxingChoosePop(context, view, list_fangxing, list_canshi);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.spinner_hotel_content_fangxing_choosepop_full, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusAndOutsideEnable(true);
    }

    /**
     * These are scratch counters of selected items, one per grid. Each tap resets its counter
     * before counting.
     */
    private int tmp_1 = 0;
    private int tmp_2 = 0;
    @Override
    protected void initViews(View view, HotelContentFangxingChoosePop basePopup) {

        RecyclerView rv_fangxing = (RecyclerView) view.findViewById(R.id.rv_hotel_content_list_fangxing_shaixuan);
        final HotelContentShaixuanSubSelectAdapter fangxingAdapter = new HotelContentShaixuanSubSelectAdapter(mContext, list_fangxing);
        rv_fangxing.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_fangxing.setAdapter(fangxingAdapter);
        fangxingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With two items of list_fangxing selected, tapping one counts 2, which is above
                // 1, so it is cleared. Tapping the last one counts 1, shows the toast and returns
                // early, which leaves the flag and the grid unchanged.
                if (list_fangxing.get(position).isSelect()) {
                    tmp_1 = 0;
                    for (int i = 0; i < list_fangxing.size(); i++) {
                        if (list_fangxing.get(i).isSelect()) {
                            tmp_1++;
                        }
                    }
                    //至少要保留一个
                    if (tmp_1 > 1) {
                        list_fangxing.get(position).setSelect(false);
                    } else {
                        tmp_1 = 0;
                        ToastUtils.show(mContext, "请至少选择一项");
                        return;
                    }
                } else {
                    list_fangxing.get(position).setSelect(true);
                }
                // This redraws every cell so the flipped flag shows in the grid.
                fangxingAdapter.notifyDataSetChanged();
            }
        });
        RecyclerView rv_canshi = (RecyclerView) view.findViewById(R.id.rv_hotel_content_list_canshi_shaixuan);
        final HotelContentShaixuanSubSelectAdapter canshiAdapter = new HotelContentShaixuanSubSelectAdapter(mContext, list_canshi);
        rv_canshi.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_canshi.setAdapter(canshiAdapter);
        canshiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This applies the same at-least-one rule to list_canshi, with its own counter
                // tmp_2.
                if (list_canshi.get(position).isSelect()) {
                    tmp_2 = 0;
                    for (int i = 0; i < list_canshi.size(); i++) {
                        if (list_canshi.get(i).isSelect()) {
                            tmp_2++;
                        }
                    }
                    //至少要保留一个
                    if (tmp_2 > 1) {
                        list_canshi.get(position).setSelect(false);
                    } else {
                        tmp_2 = 0;
                        ToastUtils.show(mContext, "请至少选择一项");
                        return;
                    }
                } else {
                    list_canshi.get(position).setSelect(true);
                }
                // The early return above skips this refresh, because nothing changed in that case.
                canshiAdapter.notifyDataSetChanged();
            }
        });

        final TextView tv_hotel_content_list_seek_left = view.findViewById(R.id.tv_hotel_content_list_seek_left);
        final TextView tv_hotel_content_list_seek_right = view.findViewById(R.id.tv_hotel_content_list_seek_right);

        DoubleSeekBar doubleSeekBar = view.findViewById(R.id.seek_hotel_content_list);
        // The bar covers 0 to 300 and reports whole numbers, so a label reads for example "¥120".
        doubleSeekBar.setMinValue(0);
        doubleSeekBar.setMaxValue(300);
        doubleSeekBar.setOnChanged(new DoubleSeekBar.OnChanged() {
            @Override
            public void onChange(int minVal, int maxVal) {
                tv_hotel_content_list_seek_left.setText("¥" + String.valueOf(minVal));
                tv_hotel_content_list_seek_right.setText("¥" + String.valueOf(maxVal));
            }
        });

        DoubleSlideSeekBar rang = (DoubleSlideSeekBar) view.findViewById(R.id.doubleslide_withoutrule);
        rang.setOnRangeListener(new DoubleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(final float min, final float max) {
                // %.0f rounds the float to a whole number, so 149.6 shows as "¥150". The
                // formatting follows the default locale.
                tv_hotel_content_list_seek_left.setText("¥" + String.format("%.0f", min));
                tv_hotel_content_list_seek_right.setText("¥" + String.format("%.0f", max));

            }
        });
    }

    /**
     * The lists are kept by reference, not copied, so the select flags changed in the grids are
     * the caller's own.
     */
    public HotelContentFangxingChoosePop(Context context, View view, ArrayList<HotelContentSubSelectListBean> list_fangxing, ArrayList<HotelContentSubSelectListBean> list_canshi) {
        mContext = context;
        this.view = view;
        this.list_canshi = list_canshi;
        this.list_fangxing = list_fangxing;
        setContext(mContext);
    }
}
