/*
 * Fills the horizontal strip of goods inside a multi-goods order row. OrderListTabAdapter creates
 * one of these for each bound row and passes it a copy of that order's shop entries. Each entry is
 * rendered as a rounded picture and a goods name.
 */
package com.galvirix.luchengjia.adapter.index.order;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.order.OrderTabItemBean;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.view.RoundCornerImageView;

import java.util.List;

public class OrderListTab2TabAdapter extends BaseQuickAdapter<OrderTabItemBean.DataBean.RecordsBean.ShopVoBean, BaseViewHolder> {
    /**
     * Caller's context, used only for reading the default_ string. The Glide call in convert
     * instead uses mContext, which this class does not declare, so it is the base adapter's own
     * field.
     */
    private Context context;
    @Override
    protected void convert(BaseViewHolder helper, OrderTabItemBean.DataBean.RecordsBean.ShopVoBean item) {
        RoundCornerImageView imageView=(RoundCornerImageView)helper.getView(R.id.iv_item_order_list_tab2_img);
        // The picture is loaded only for a non-empty value. Error and fallback both resolve to
        // icon_default_1.
        if (!StringUtil.isEmpty(item.getUrls())) {
            GlideApp.with(mContext.getApplicationContext()).load(item.getUrls()).error
                    (R.mipmap.icon_default_1).fallback(R.mipmap.icon_default_1).into(imageView);
        }
        if (!StringUtil.isEmpty(item.getGoodsName())) {
            helper.setText(R.id.tv_item_order_list_tab2_name,item.getGoodsName());

        } else {
            helper.setText(R.id.tv_item_order_list_tab2_name,context.getResources().getString(R.string.default_));
        }
    }

    public OrderListTab2TabAdapter(Context context, List<OrderTabItemBean.DataBean.RecordsBean.ShopVoBean> data) {
        super(R.layout.item_order_list_tab2_item, data);
        this.context=context;
    }
}
