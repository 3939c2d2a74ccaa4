/*
 * Binds goods found by a restaurant search into rows of item_restaurant_list_search_goods_tab:
 * picture, goods name, shop name, price and monthly sales. Each field falls back to the default
 * icon or the placeholder string when it is empty. Each branch writes its view, so a recycled row
 * shows only the current result.
 */
package com.galvirix.luchengjia.adapter.index.restaurant;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.restaurant.RestaurantSearchGoodsListBean;
import com.galvirix.luchengjia.utils.MyUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.view.RoundCornerImageView;

import java.util.List;

public class RestaurantListSearchGoodsTabAdapter extends BaseQuickAdapter<RestaurantSearchGoodsListBean.RowsBean, BaseViewHolder> {

    /**
     * Used for the Glide requests and for the placeholder string.
     */
    private Context mContext;

    public RestaurantListSearchGoodsTabAdapter(Context context, List<RestaurantSearchGoodsListBean.RowsBean> infos) {
        super(R.layout.item_restaurant_list_search_goods_tab,infos);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RestaurantSearchGoodsListBean.RowsBean item) {
        RoundCornerImageView img = helper.getView(R.id.iv_restaurant_list_search_goods_tab_img);
        // An empty URL loads the default picture, so a recycled row keeps no other result's picture.
        if (!StringUtil.isEmpty(item.getPicUrl())){
            // Glide loads on the application context and shows the default icon if the load fails.
            GlideApp.with(mContext.getApplicationContext())
                    .load(item.getPicUrl())
                    .error(R.mipmap.icon_default_1)
                    .fallback(R.mipmap.icon_default_1)
                    .into(img);
        } else {
            GlideApp.with(mContext.getApplicationContext()).load(R.mipmap.icon_default_1).into(img);
        }

        if (!StringUtil.isEmpty(item.getName())){
            helper.setText(R.id.tv_restaurant_list_search_goods_tab_name,item.getName());
        } else {
            helper.setText(R.id.tv_restaurant_list_search_goods_tab_name,mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isEmpty(item.getShopName())){
            helper.setText(R.id.tv_restaurant_list_search_goods_tab_shop_name,item.getShopName());
        } else {
            helper.setText(R.id.tv_restaurant_list_search_goods_tab_shop_name,mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isEmpty(item.getPrice())){
            // The price string is shown as given, with no currency sign or formatting added here.
            helper.setText(R.id.tv_restaurant_list_search_goods_price,item.getPrice());
        } else {
            helper.setText(R.id.tv_restaurant_list_search_goods_price,mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isIntEmpty(item.getSaleMonth())){
            // Monthly sales are parsed to an Integer and formatted by MyUtils.getSoldCount, and
            // the result is put after a fixed prefix; the formatting itself is up to getSoldCount.
            helper.setText(R.id.tv_restaurant_list_search_goods_tab_sales_count,"月售"+MyUtils.getSoldCount(Integer.valueOf(item.getSaleMonth())));
        } else {
            helper.setText(R.id.tv_restaurant_list_search_goods_tab_sales_count,mContext.getResources().getString(R.string.default_));
        }

    }
}
