/*
 * Shows the category column on the left of a restaurant's content page and highlights one row.
 * setSelection stores the highlighted index in a field and redraws the list. convert paints the
 * row at that layout position white and every other row transparent.
 */
package com.galvirix.luchengjia.adapter.index.restaurant;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.restaurant.RestaurantContentBean;
import com.galvirix.myutilslibrary.utils.LogUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家内容页的左侧分类适配器
 */
public class RestaurantContentLeftListAdapter extends BaseQuickAdapter<RestaurantContentBean.DataBean.CategoryListBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Index of the highlighted row. As an int field it starts at 0, so the first category is
     * highlighted before setSelection is ever called.
     */
    private int position;
    private ArrayList<Boolean> selected = new ArrayList<>();

    public RestaurantContentLeftListAdapter(Context mContext, List<RestaurantContentBean.DataBean.CategoryListBean> list) {
        super(R.layout.item_restaurant_content_left_list, list);
        this.mContext = mContext;
    }

    public ArrayList<Boolean> getSelected() {
        return selected;
    }

    public void setSelect(ArrayList<Boolean> selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public void setSelection(int position) {
        LogUtils.d(TAG, "setSelection: " + position);
        this.position = position;
        // A full refresh is needed because both the previously highlighted row and the new one
        // must be rebound.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RestaurantContentBean.DataBean.CategoryListBean bean) {

        ImageView img = helper.getView(R.id.iv_restaurant_content_left);

        if (!StringUtil.isEmpty(bean.getName())) {
            helper.setText(R.id.tv_restaurant_content_left_title, bean.getName());
        } else {
            helper.setText(R.id.tv_restaurant_content_left_title, mContext.getResources().getString(R.string.default_));
        }

        // The match is by layout position, not by item. After the list changes, the highlight
        // stays on whatever category now sits at that index.
        helper.setBackgroundColor(R.id.ll_restaurant_content_left, helper.getLayoutPosition() == position ? mContext.getResources().getColor(R.color.white, null) : mContext.getResources().getColor(R.color.transparent, null));
    }
}
