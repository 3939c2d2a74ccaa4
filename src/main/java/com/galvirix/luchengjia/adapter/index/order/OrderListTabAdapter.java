/*
 * Renders the order list with two row layouts, chosen per item. TYPE1 rows show one goods picture
 * and name. TYPE2 rows embed a horizontal RecyclerView listing every goods entry through
 * OrderListTab2TabAdapter. Both layouts then show shop name, creation time, price, item count and
 * a status label, and the numeric status decides which of the left and right action buttons appear
 * and what they say. The constructor registers both view types before any binding, and convert
 * dispatches on the holder's view type.
 */
package com.galvirix.luchengjia.adapter.index.order;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.order.OrderTabItemBean;
import com.galvirix.luchengjia.bean.order.OrderTabListBean;
import com.galvirix.luchengjia.utils.MyUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.view.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class OrderListTabAdapter extends BaseMultiItemQuickAdapter<OrderTabListBean, BaseViewHolder> {
    /**
     * Caller-supplied context, used for Glide, for building the nested list's layout manager and
     * adapter, and for reading default_.
     */
    private Context mContext;

    public OrderListTabAdapter(Context context, List<OrderTabListBean> data) {
        super(data);
        this.mContext = context;
        // The layout for each row comes from the item type reported by OrderTabListBean. Adding a
        // new row kind needs both an addItemType call here and a matching case in convert.
        addItemType(OrderTabListBean.TYPE1, R.layout.item_order_list_tab1);
        addItemType(OrderTabListBean.TYPE2, R.layout.item_order_list_tab2);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTabListBean item) {

        // The switch is on the holder's view type, not on a field of the item. The two cases read
        // different getters: getTypeBean1 for TYPE1 and getTypeBean2 for TYPE2.
        switch (helper.getItemViewType()) {
            case OrderTabListBean.TYPE1:
                OrderTabItemBean.DataBean.RecordsBean typeBean1 = item.getTypeBean1();
                RoundCornerImageView imgView = (RoundCornerImageView) helper.getView(R.id.iv_item_order_list_tab1_img);
                // Only the first shop entry's picture and goods name are shown in the single-item
                // layout. An order without goods shows the default picture and name.
                if (!StringUtil.isEmpty(typeBean1.getShopVo())) {
                    GlideApp.with(mContext.getApplicationContext()).load(typeBean1.getShopVo().get(0).getUrls())
                            .error(R.mipmap.icon_default_1).fallback(R.mipmap.icon_default_1).into(imgView);
                    if (!StringUtil.isEmpty(typeBean1.getShopVo().get(0).getGoodsName())) {
                        helper.setText(R.id.tv_item_order_list_tab1_name, typeBean1.getShopVo().get(0).getGoodsName());

                    } else {
                        helper.setText(R.id.tv_item_order_list_tab1_name, mContext.getResources().getString(R.string.default_));
                    }
                } else {
                    // Loading the default icon explicitly replaces any picture a reused row still
                    // shows from an earlier order.
                    GlideApp.with(mContext.getApplicationContext()).load(R.mipmap.icon_default_1).into(imgView);
                    helper.setText(R.id.tv_item_order_list_tab1_name, mContext.getResources().getString(R.string.default_));
                }
                if (!StringUtil.isEmpty(typeBean1.getName())) {
                    helper.setText(R.id.tv_item_order_list_tab1_restaurant, typeBean1.getName());

                } else {
                    helper.setText(R.id.tv_item_order_list_tab1_restaurant, mContext.getResources().getString(R.string.default_));
                }
                if (!StringUtil.isEmpty(typeBean1.getCreateTime())) {
                    helper.setText(R.id.tv_item_order_list_tab1_time, typeBean1.getCreateTime());

                } else {
                    helper.setText(R.id.tv_item_order_list_tab1_time, mContext.getResources().getString(R.string.default_));
                }
                // A price of "25" is shown as "¥25", and a goods count of 3 as "共3件".
                if (!StringUtil.isEmpty(typeBean1.getPrice())) {
                    helper.setText(R.id.tv_item_order_list_tab1_price, "¥" + typeBean1.getPrice());
                } else {
                    helper.setText(R.id.tv_item_order_list_tab1_price, mContext.getResources().getString(R.string.default_));
                }
                if (!StringUtil.isIntEmpty(typeBean1.getGoodsNum())) {
                    helper.setText(R.id.tv_item_order_list_tab1_count, "共" + typeBean1.getGoodsNum() + "件");
                } else {
                    helper.setText(R.id.tv_item_order_list_tab1_count, mContext.getResources().getString(R.string.default_));
                }
                // The status code drives both the status label and which action buttons appear.
                // Status 20 and codes outside 10–60 show no buttons.
                if (!StringUtil.isIntEmpty(typeBean1.getStatus())) {
                    // The label text and the button switch below both use the same status code.
                    helper.setText(R.id.tv_item_order_list_tab1_status, MyUtils.getFoodOrderStatusID2Text(Integer.valueOf(typeBean1.getStatus())));
                    // setGone(id, true) shows a button and false sets it to GONE. Traced: status
                    // 10 shows both buttons, "取消订单" on the left and "去支付" on the right. Status 30
                    // or 40 shows only the right one, as "再买一单". Status 50 shows "评价" and "再买一单".
                    // Status 60 shows "进店看看" and "再买一单". Every case sets the visibility of both
                    // buttons, so a reused row never keeps buttons from another status.
                    switch (typeBean1.getStatus()) {
                        case 10:
                            helper.setGone(R.id.tv_item_order_list_tab1_left, true);
                            helper.setGone(R.id.tv_item_order_list_tab1_right, true);
                            helper.setText(R.id.tv_item_order_list_tab1_left, "取消订单");
                            helper.setText(R.id.tv_item_order_list_tab1_right, "去支付");

                            break;
                        // Because default shares this branch with 20, an unknown code gets the
                        // same hidden buttons. The position of the labels does not matter, since
                        // every branch ends in break.
                        case 20:
                        default:
                            helper.setGone(R.id.tv_item_order_list_tab1_left, false);
                            helper.setGone(R.id.tv_item_order_list_tab1_right, false);
                            break;
                        case 30:
                        case 40:
                            helper.setGone(R.id.tv_item_order_list_tab1_right, true);
                            helper.setGone(R.id.tv_item_order_list_tab1_left, false);
                            // Only the right button's text is set here. The left button is hidden,
                            // so any text it kept from an earlier bind is not seen.
                            helper.setText(R.id.tv_item_order_list_tab1_right, "再买一单");
                            break;
                        case 50:
                            helper.setGone(R.id.tv_item_order_list_tab1_left, true);
                            helper.setGone(R.id.tv_item_order_list_tab1_right, true);

                            helper.setText(R.id.tv_item_order_list_tab1_left, "评价");
                            helper.setText(R.id.tv_item_order_list_tab1_right, "再买一单");
                            break;
                        case 60:
                            helper.setGone(R.id.tv_item_order_list_tab1_left, true);
                            helper.setGone(R.id.tv_item_order_list_tab1_right, true);

                            helper.setText(R.id.tv_item_order_list_tab1_left, "进店看看");
                            helper.setText(R.id.tv_item_order_list_tab1_right, "再买一单");
                            break;
                    }
                } else {
                    helper.setText(R.id.tv_item_order_list_tab1_status, mContext.getResources().getString(R.string.default_));
                }
                break;
            case OrderTabListBean.TYPE2:
                // TYPE2 rows carry their data in typeBean2. The shop name, time, price, count and
                // status handling below mirrors TYPE1, using the tab2 view ids.
                OrderTabItemBean.DataBean.RecordsBean typeBean2 = item.getTypeBean2();
                RecyclerView tab2Rv = (RecyclerView) helper.getView(R.id.rv_item_order_list_tab2);
                // A new LinearLayoutManager and a new OrderListTab2TabAdapter are built on every
                // bind. They replace the ones left in this reused row by the order it showed
                // before.
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                tab2Rv.setLayoutManager(manager);
                // The shop entries are copied into a fresh list, so the inner adapter never shares
                // the order bean's list. getShopVo must return non-null here, because
                // ArrayList.addAll throws NullPointerException on null. An empty list leaves the
                // strip empty.
                List<OrderTabItemBean.DataBean.RecordsBean.ShopVoBean> shopVoList = new ArrayList<>();
                shopVoList.clear();
                shopVoList.addAll(item.getTypeBean2().getShopVo());
                OrderListTab2TabAdapter adapter = new OrderListTab2TabAdapter(mContext, shopVoList);
                tab2Rv.setAdapter(adapter);
                if (!StringUtil.isEmpty(typeBean2.getName())) {
                    helper.setText(R.id.tv_item_order_list_tab2_restaurant, typeBean2.getName());

                } else {
                    helper.setText(R.id.tv_item_order_list_tab2_restaurant, mContext.getResources().getString(R.string.default_));
                }
                if (!StringUtil.isEmpty(typeBean2.getCreateTime())) {
                    helper.setText(R.id.tv_item_order_list_tab2_time, typeBean2.getCreateTime());

                } else {
                    helper.setText(R.id.tv_item_order_list_tab2_time, mContext.getResources().getString(R.string.default_));
                }
                if (!StringUtil.isEmpty(typeBean2.getPrice())) {
                    helper.setText(R.id.tv_item_order_list_tab2_price, "¥" + typeBean2.getPrice());
                } else {
                    helper.setText(R.id.tv_item_order_list_tab2_price, mContext.getResources().getString(R.string.default_));
                }
                if (!StringUtil.isIntEmpty(typeBean2.getGoodsNum())) {
                    // As in TYPE1, a goods count of 3 shows "共3件" and a price of "25" shows "¥25".
                    helper.setText(R.id.tv_item_order_list_tab2_count, "共" + typeBean2.getGoodsNum() + "件");
                } else {
                    helper.setText(R.id.tv_item_order_list_tab2_count, mContext.getResources().getString(R.string.default_));
                }
                if (!StringUtil.isIntEmpty(typeBean2.getStatus())) {
                    helper.setText(R.id.tv_item_order_list_tab2_status, MyUtils.getFoodOrderStatusID2Text(Integer.valueOf(typeBean2.getStatus())));
                    // This uses the same status-to-button mapping as the TYPE1 switch, applied to
                    // the tab2 button ids. Changing a case in one switch without the other would
                    // make the two layouts offer different actions for the same status.
                    switch (typeBean2.getStatus()) {
                        case 10:
                            helper.setGone(R.id.tv_item_order_list_tab2_left, true);
                            helper.setGone(R.id.tv_item_order_list_tab2_right, true);
                            helper.setText(R.id.tv_item_order_list_tab2_left, "取消订单");
                            helper.setText(R.id.tv_item_order_list_tab2_right, "去支付");

                            break;
                        case 20:
                        default:
                            helper.setGone(R.id.tv_item_order_list_tab2_left, false);
                            helper.setGone(R.id.tv_item_order_list_tab2_right, false);
                            break;
                        case 30:
                        case 40:
                            // Status 30 or 40 hides the left button and shows only the right one
                            // as "再买一单". The order of the two setGone calls differs from TYPE1 but
                            // has the same effect.
                            helper.setGone(R.id.tv_item_order_list_tab2_left, false);
                            helper.setGone(R.id.tv_item_order_list_tab2_right, true);
                            helper.setText(R.id.tv_item_order_list_tab2_right, "再买一单");
                            break;
                        case 50:
                            helper.setGone(R.id.tv_item_order_list_tab2_left, true);
                            helper.setGone(R.id.tv_item_order_list_tab2_right, true);

                            helper.setText(R.id.tv_item_order_list_tab2_left, "评价");
                            helper.setText(R.id.tv_item_order_list_tab2_right, "再买一单");
                            break;
                        case 60:
                            helper.setGone(R.id.tv_item_order_list_tab2_left, true);
                            helper.setGone(R.id.tv_item_order_list_tab2_right, true);

                            helper.setText(R.id.tv_item_order_list_tab2_left, "进店看看");
                            helper.setText(R.id.tv_item_order_list_tab2_right, "再买一单");
                            break;
                    }
                } else {
                    helper.setText(R.id.tv_item_order_list_tab2_status, mContext.getResources().getString(R.string.default_));
                }
                break;
        }
        // All four button ids are registered in every row, whatever its type. One item-child click
        // listener set on this adapter therefore handles both layouts. It tells left from right
        // and tab1 from tab2 by the clicked view's id, and it gets the row position with the
        // callback, so it can look up the order and its status itself.
        helper.addOnClickListener(R.id.tv_item_order_list_tab1_left);
        helper.addOnClickListener(R.id.tv_item_order_list_tab2_left);
        helper.addOnClickListener(R.id.tv_item_order_list_tab1_right);
        helper.addOnClickListener(R.id.tv_item_order_list_tab2_right);
    }

}
