/*
 * Binds dish rows for the right-hand list of a restaurant's content page: a picture URL, name,
 * price, monthly sales and the user's chosen count. The chosen count decides whether the row
 * offers an add button or a quantity counter. Both add views are registered as child clicks for
 * the host to handle.
 */
package com.galvirix.luchengjia.adapter.index.restaurant;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.restaurant.RestaurantContentRight2Bean;
import com.galvirix.luchengjia.utils.MyUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.view.RoundCornerImageView;

import java.util.List;

/**
 * 商家内容页的右侧列表适配器
 */
public class RestaurantContentRightListAdapter2 extends BaseQuickAdapter<RestaurantContentRight2Bean.DataBean, BaseViewHolder> {
    private Context mContext;
    private List<RestaurantContentRight2Bean.DataBean> lists;


    public RestaurantContentRightListAdapter2(Context mContext, List<RestaurantContentRight2Bean.DataBean> list) {
        super(R.layout.item_restaurant_content_right_list2, list);
        this.mContext = mContext;
        lists = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RestaurantContentRight2Bean.DataBean bean) {
        RoundCornerImageView img = helper.getView(R.id.riv_restaurant_content_right_pic);
        // There is no else branch. With an empty URL nothing is loaded, so a recycled row can keep
        // the previous dish's picture.
        if (!StringUtil.isEmpty(bean.getPicUrl())) {
            GlideApp.with(mContext.getApplicationContext()).load(bean.getPicUrl())
                    .error(R.mipmap.icon_default_1)
                    .fallback(R.mipmap.icon_default_1)
                    .into(img);
        }

        if (!StringUtil.isEmpty(bean.getName())) {
            helper.setText(R.id.tv_restaurant_content_right_name, bean.getName());
        } else {
            helper.setText(R.id.tv_restaurant_content_right_name, mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isIntEmpty(bean.getUserCheckedCount())) {
            // Only a negative count shows the add button; 0 and above show the counter. For
            // example, -1 gives the add button, while 0 gives a counter reading 0. An empty count
            // is handled like the negative case, but writes default_ into the hidden counter.
            if (bean.getUserCheckedCount() < 0) {
                helper.setGone(R.id.tv_restaurant_content_right_choose_add_btn, true);
                helper.setGone(R.id.ll_restaurant_content_right_count, false);
            } else {
                helper.setGone(R.id.tv_restaurant_content_right_choose_add_btn, false);
                helper.setGone(R.id.ll_restaurant_content_right_count, true);
            }
            helper.setText(R.id.tv_restaurant_content_right_choose_count, bean.getUserCheckedCount() + "");
        } else {
            helper.setGone(R.id.ll_restaurant_content_right_count, false);
            helper.setGone(R.id.tv_restaurant_content_right_choose_add_btn, true);
            helper.setText(R.id.tv_restaurant_content_right_choose_count, mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isEmpty(bean.getPrice())) {
            helper.setText(R.id.tv_restaurant_content_right_price, bean.getPrice() + "");
        } else {
            helper.setText(R.id.tv_restaurant_content_right_price, mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isIntEmpty(bean.getSaleMonth())) {
            // Monthly sales go through MyUtils.getSoldCount and are prefixed with 月售. An empty
            // value shows default_.
            helper.setText(R.id.tv_restaurant_content_right_count, "月售" + MyUtils.getSoldCount(Integer.valueOf(bean.getSaleMonth())));
        } else {
            helper.setText(R.id.tv_restaurant_content_right_count, mContext.getResources().getString(R.string.default_));
        }

        // Registration repeats on every bind. The host receives clicks on these two ids through
        // the adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_restaurant_content_right_choose_add_btn);
        helper.addOnClickListener(R.id.tv_restaurant_content_right_choose_add);
    }
}
