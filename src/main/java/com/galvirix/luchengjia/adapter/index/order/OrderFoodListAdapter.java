/*
 * Lists the goods of one order in item_order_food_list rows. For each row, convert loads the goods
 * picture and writes name, quantity and price, prefixing the quantity with "x" and the price with
 * "¥". Any missing value falls back to the default_ string.
 */
package com.galvirix.luchengjia.adapter.index.order;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.order.OrderContentBean;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.view.RoundCornerImageView;

import java.util.List;

public class OrderFoodListAdapter extends BaseQuickAdapter<OrderContentBean.DataBean.GoodsBean, BaseViewHolder> {
    /**
     * Caller-supplied context, used for the application context handed to Glide and for reading
     * default_.
     */
    private Context mContext;

    public OrderFoodListAdapter(Context context, List<OrderContentBean.DataBean.GoodsBean> data) {
        super(R.layout.item_order_food_list, data);
        this.mContext = context;
        this.lists=data;
    }
   private List<OrderContentBean.DataBean.GoodsBean> lists;
    @Override
    protected void convert(BaseViewHolder helper, OrderContentBean.DataBean.GoodsBean item) {
        RoundCornerImageView orderfoodlistpic = (RoundCornerImageView) helper.getView(R.id.riv_order_food_list_pic);
        // The picture is tested with isEmpty rather than isIntEmpty. The error and fallback icons
        // cover a failed load or a null model.
        if (!StringUtil.isEmpty(item.getPicUrl())) {
            GlideApp.with(mContext.getApplicationContext()).load(item.getPicUrl()).error(R.mipmap.icon_default_1).fallback(R.mipmap.icon_default_1).into(orderfoodlistpic);
        }

        if (!StringUtil.isEmpty(item.getGoodsName())) {
            helper.setText(R.id.tv_order_food_list_name,item.getGoodsName());
        } else {
            helper.setText(R.id.tv_order_food_list_name, mContext.getResources().getString(R.string.default_));
        }
        // Quantity and price get display prefixes: a count of 2 shows "x2", and a price of "18.00"
        // shows "¥18.00". Every text view is written on every bind, so reused rows show only the
        // current goods.
        if (!StringUtil.isIntEmpty(item.getCount())) {
            helper.setText(R.id.tv_order_food_list_sold, "x"+item.getCount());

        } else {
            helper.setText(R.id.tv_order_food_list_sold, mContext.getResources().getString(R.string.default_));
        }
        if (!StringUtil.isEmpty(item.getPrice())) {
            helper.setText(R.id.tv_order_food_list_price, "¥"+item.getPrice());
        } else {
            helper.setText(R.id.tv_order_food_list_price, mContext.getResources().getString(R.string.default_));
        }
    }
}
