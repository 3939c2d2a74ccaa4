/*
 * Binds the goods in a restaurant's shopping-cart list: picture, name, count and price. An expired
 * item shows an invalidity label in place of its add button. Text fields fall back to default_
 * when empty. The minus and add buttons are registered as child clicks, so the host can change
 * quantities.
 */
package com.galvirix.luchengjia.adapter.index.restaurant;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.restaurant.RestaurantGouwucheBean;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.view.RoundCornerImageView;

import java.util.List;

/**
 * 商家内容页的购物车列表适配器
 */
public class RestaurantGouwucheListAdapter extends BaseQuickAdapter<RestaurantGouwucheBean.DataBean.GoodsListBean, BaseViewHolder> {
    private Context mContext;
    private List<RestaurantGouwucheBean.DataBean.GoodsListBean> lists;


    public RestaurantGouwucheListAdapter(Context mContext, List<RestaurantGouwucheBean.DataBean.GoodsListBean> list) {
        super(R.layout.item_restaurant_content_list_gouwuche, list);
        this.mContext = mContext;
        lists = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RestaurantGouwucheBean.DataBean.GoodsListBean bean) {
        RoundCornerImageView img = helper.getView(R.id.riv_restaurant_content_list_gouwuche_pic);
        // As in the dish lists, an empty URL skips the load, and a recycled row may keep an old
        // picture.
        if (!StringUtil.isEmpty(bean.getPicUrl())) {
            GlideApp.with(mContext.getApplicationContext()).load(bean.getPicUrl())
                    .error(R.mipmap.icon_default_1)
                    .fallback(R.mipmap.icon_default_1)
                    .into(img);
        }

        int position = helper.getBindingAdapterPosition();

        if (!StringUtil.isEmpty(bean.getGoodsName())) {
            helper.setText(R.id.tv_restaurant_content_list_gouwuche_name, bean.getGoodsName());
        } else {
            helper.setText(R.id.tv_restaurant_content_list_gouwuche_name, mContext.getResources().getString(R.string.default_));
        }

        // An expired item hides the add button and shows the invalidity label; any other item gets
        // the reverse. Every bind therefore sets both views.
        if (bean.isIsExpire()) {
            helper.setGone(R.id.tv_restaurant_content_list_gouwuche_choose_add_btn, false);
            helper.setGone(R.id.tv_restaurant_content_list_gouwuche_invalidity, true);
        } else {
            helper.setGone(R.id.tv_restaurant_content_list_gouwuche_choose_add_btn, true);
            helper.setGone(R.id.tv_restaurant_content_list_gouwuche_invalidity, false);
        }

        if (!StringUtil.isIntEmpty(bean.getCount())) {
            // Appending "" hands setText the count as text.
            helper.setText(R.id.tv_restaurant_content_list_gouwuche_count, bean.getCount() + "");
        } else {
            helper.setText(R.id.tv_restaurant_content_list_gouwuche_count, mContext.getResources().getString(R.string.default_));
        }


        if (!StringUtil.isEmpty(bean.getPrice())) {
            helper.setText(R.id.tv_restaurant_content_list_gouwuche_price, bean.getPrice() + "");
        } else {
            helper.setText(R.id.tv_restaurant_content_list_gouwuche_price, mContext.getResources().getString(R.string.default_));
        }

        // Only these two ids report child clicks. The minus button is never hidden here, while the
        // add button is gone for expired items.
        helper.addOnClickListener(R.id.tv_restaurant_content_list_gouwuche_choose_sub_btn);
        helper.addOnClickListener(R.id.tv_restaurant_content_list_gouwuche_choose_add_btn);
    }
}
