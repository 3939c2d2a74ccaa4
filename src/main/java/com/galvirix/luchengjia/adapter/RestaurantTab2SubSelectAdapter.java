/*
 * Binds the comment-filter chips. A chip is highlighted when its name equals selected, and its
 * label is the name followed by one count field chosen by its id. selected starts as an empty
 * string, and rows with an empty name skip the styling step, so with no selection stored every
 * named chip is drawn unselected. setSelected stores the value without refreshing anything.
 */
package com.galvirix.luchengjia.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.restaurant.RestaurantTab2Bean;
import com.galvirix.myutilslibrary.utils.StringUtil;

import java.util.List;

public class RestaurantTab2SubSelectAdapter extends BaseQuickAdapter<RestaurantTab2Bean.DataBean.CommentNumBean, BaseViewHolder> {

    private Context context;

    /**
     * Starts empty, so no named chip matches until setSelected is called and the rows are rebound.
     */
    private String selected = "";

    public RestaurantTab2SubSelectAdapter(Context context, List<RestaurantTab2Bean.DataBean.CommentNumBean> list) {
        super(R.layout.item_restaurant_index_tab2_sub_select, list);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, RestaurantTab2Bean.DataBean.CommentNumBean bean) {

        // With an empty name, neither the background nor the text color is set, so a recycled
        // holder keeps the styling of its previous row.
        if (!StringUtil.isEmpty(bean.getName())) {
            if (bean.getName().equals(selected)) {
                helper.setBackgroundRes(R.id.ll_item_restaurant_index_tab2_sub_selectname, R.drawable.bg_restaurant_index_tab2_sub_selected);
                helper.setTextColor(R.id.tv_item_restaurant_index_tab2_sub_selectname, context.getResources().getColor(R.color.white, null));
            } else {
                helper.setBackgroundRes(R.id.ll_item_restaurant_index_tab2_sub_selectname, R.drawable.bg_restaurant_index_tab2_sub_unselect);
                helper.setTextColor(R.id.tv_item_restaurant_index_tab2_sub_selectname, context.getResources().getColor(R.color.color_text1, null));
            }
        }





        // Each id from "1" to "7" picks its own count getter; for example, id "3" with a delicious
        // count of 12 shows the name, a space, then 12. An empty id or any other id leaves the
        // text from the previous bind.
        if (!StringUtil.isEmpty(bean.getId())) {
            switch (bean.getId()) {
                case "1":

                    helper.setText(R.id.tv_item_restaurant_index_tab2_sub_selectname, bean.getName() + " " + bean.getGoodsComments());
                    break;
                case "2":

                    helper.setText(R.id.tv_item_restaurant_index_tab2_sub_selectname, bean.getName() + " " + bean.getPicturesAndVideosComments());
                    break;
                case "3":
                    helper.setText(R.id.tv_item_restaurant_index_tab2_sub_selectname, bean.getName() + " " + bean.getDeliciousComments());

                    break;

                case "4":
                    helper.setText(R.id.tv_item_restaurant_index_tab2_sub_selectname, bean.getName() + " " + bean.getRepeatCustomerReviewsComments());
                    break;
                case "5":
                    helper.setText(R.id.tv_item_restaurant_index_tab2_sub_selectname, bean.getName() + " " + bean.getAllOfComments());
                    break;
                case "6":

                    helper.setText(R.id.tv_item_restaurant_index_tab2_sub_selectname, bean.getName() + " " + bean.getRecentBadReviewsComments());
                    break;
                case "7":
                    helper.setText(R.id.tv_item_restaurant_index_tab2_sub_selectname, bean.getName() + " " + bean.getNewComments());
                    break;
            }

        }

    }


    /**
     * Only stores the value; the adapter must be notified before the highlight moves.
     */
    public void setSelected(String selected) {
        this.selected = selected;
    }

}
