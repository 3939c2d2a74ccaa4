/*
 * Shows the goods of a cart order on a confirm screen, one GoodsListBean per row of
 * item_restaurant_content_list_gouwuche_confirm: picture, goods name, count and price, with the
 * placeholder string for empty text fields. It fills the same view ids as the cart list adapter,
 * but it prefixes the count with an x.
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

public class RestaurantGouwucheListConfirmAdapter extends BaseQuickAdapter<RestaurantGouwucheBean.DataBean.GoodsListBean, BaseViewHolder> {
    private List<RestaurantGouwucheBean.DataBean.GoodsListBean> lists;
    private Context mContext;

    public RestaurantGouwucheListConfirmAdapter(Context context, List<RestaurantGouwucheBean.DataBean.GoodsListBean> infos){
        super(R.layout.item_restaurant_content_list_gouwuche_confirm,infos);
        this.mContext = context;
        this.lists = infos;
    }

    @Override
    protected void convert(BaseViewHolder helper,  RestaurantGouwucheBean.DataBean.GoodsListBean item) {
        RoundCornerImageView img = helper.getView(R.id.riv_restaurant_content_list_gouwuche_pic);
        // The picture is requested only when the URL is non-empty; Glide uses the application
        // context and shows the default icon if the load fails.
        if (!StringUtil.isEmpty(item.getPicUrl())){
            GlideApp.with(mContext.getApplicationContext())
                    .load(item.getPicUrl())
                    .error(R.mipmap.icon_default_1)
                    .fallback(R.mipmap.icon_default_1)
                    .into(img);
        }

        final int position = helper.getBindingAdapterPosition();

        if (!StringUtil.isEmpty(item.getGoodsName())){
            helper.setText(R.id.tv_restaurant_content_list_gouwuche_name,item.getGoodsName());
        } else {
            helper.setText(R.id.tv_restaurant_content_list_gouwuche_name,mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isIntEmpty(item.getCount())){
            // The count is shown with an x prefix, so a count of 2 reads "x2".
            helper.setText(R.id.tv_restaurant_content_list_gouwuche_count,"x"+item.getCount());
        } else {
            helper.setText(R.id.tv_restaurant_content_list_gouwuche_count,mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isEmpty(item.getPrice())){
            // The price is shown as given after concatenation with an empty string; no currency
            // sign or formatting is added here.
            helper.setText(R.id.tv_restaurant_content_list_gouwuche_price,item.getPrice()+"");
        } else {
            helper.setText(R.id.tv_restaurant_content_list_gouwuche_price,mContext.getResources().getString(R.string.default_));
        }

        // Taps on the minus and plus buttons go to the adapter's OnItemChildClickListener, which
        // the hosting screen supplies along with the row position.
        helper.addOnClickListener(R.id.tv_restaurant_content_list_gouwuche_choose_sub_btn);
        helper.addOnClickListener(R.id.tv_restaurant_content_list_gouwuche_choose_add_btn);




    }


}
