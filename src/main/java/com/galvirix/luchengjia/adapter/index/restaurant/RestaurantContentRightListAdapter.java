/*
 * Binds dish rows on the right of a restaurant's content page, grouped under category titles. The
 * adapter keeps the same list it gives the base class, so convert can read the item before the
 * current one and show the group title only where the title changes. Each row shows either an add
 * button or a quantity counter, depending on the chosen count. Its two add views are registered as
 * child clicks for the host to handle.
 */
package com.galvirix.luchengjia.adapter.index.restaurant;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.restaurant.RestaurantContentRightBean;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.view.RoundCornerImageView;

import java.util.List;

/**
 * 商家内容页的右侧列表适配器
 */
public class RestaurantContentRightListAdapter extends BaseQuickAdapter<RestaurantContentRightBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Same list object passed to super, so its indexes match the binding position used in convert.
     */
    private List<RestaurantContentRightBean> lists;


    public RestaurantContentRightListAdapter(Context mContext, List<RestaurantContentRightBean> list) {
        super(R.layout.item_restaurant_content_right_list, list);
        this.mContext = mContext;
        lists = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RestaurantContentRightBean bean) {
        RoundCornerImageView img = helper.getView(R.id.riv_restaurant_content_right_pic);
        // Picture is a resource id; when it is missing nothing is loaded and a recycled image may
        // stay.
        if (!StringUtil.isIntEmpty(bean.getPic())) {
            GlideApp.with(mContext.getApplicationContext()).load(Integer.valueOf(bean.getPic()))
                    .error(R.mipmap.icon_default_1)
                    .fallback(R.mipmap.icon_default_1)
                    .into(img);
        }

        int position = helper.getBindingAdapterPosition();

        // 分类标题只在每组的第一项显示
        if (position == 0) {
            helper.setGone(R.id.tv_restaurant_content_right_title, true);
        } else if (!TextUtils.equals(bean.getTitle(), lists.get(position - 1).getTitle())) {
            helper.setGone(R.id.tv_restaurant_content_right_title, true);
        } else {
            helper.setGone(R.id.tv_restaurant_content_right_title, false);
        }

        // The text is set even when the title view is hidden. It is then already correct if this
        // holder later binds a row that shows it.
        if (!StringUtil.isEmpty(bean.getTitle())) {
            helper.setText(R.id.tv_restaurant_content_right_title, bean.getTitle());
        } else {
            helper.setText(R.id.tv_restaurant_content_right_title, mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isEmpty(bean.getName())) {
            helper.setText(R.id.tv_restaurant_content_right_name, bean.getName());
        } else {
            helper.setText(R.id.tv_restaurant_content_right_name, mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isEmpty(bean.getTag())) {
            helper.setText(R.id.tv_restaurant_content_right_tag, bean.getTag());
        } else {
            helper.setText(R.id.tv_restaurant_content_right_tag, mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isIntEmpty(bean.getSoldCount())) {
            // Appending "" passes a CharSequence. A bare int would select the setText overload
            // that takes a string resource id.
            helper.setText(R.id.tv_restaurant_content_right_count, bean.getSoldCount() + "");
        } else {
            helper.setText(R.id.tv_restaurant_content_right_count, mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isIntEmpty(bean.getCount())) {
            helper.setText(R.id.tv_restaurant_content_right_choose_count, bean.getCount() + "");
        } else {
            helper.setText(R.id.tv_restaurant_content_right_choose_count, mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isEmpty(bean.getPrice())) {
            helper.setText(R.id.tv_restaurant_content_right_price, bean.getPrice() + "");
        } else {
            helper.setText(R.id.tv_restaurant_content_right_price, mContext.getResources().getString(R.string.default_));
        }

        // A count of 0 shows only the add button. Any other count hides that button and shows the
        // counter layout with the number set above.
        if (bean.getCount() == 0) {
            helper.setGone(R.id.tv_restaurant_content_right_choose_add_btn, true);
            helper.setGone(R.id.ll_restaurant_content_right_count, false);
        } else {
            helper.setGone(R.id.tv_restaurant_content_right_choose_add_btn, false);
            helper.setGone(R.id.ll_restaurant_content_right_count, true);
        }

        // These register the two add views for child clicks. The base adapter forwards those
        // clicks to its item-child click listener with the row's position.
        helper.addOnClickListener(R.id.tv_restaurant_content_right_choose_add_btn);
        helper.addOnClickListener(R.id.tv_restaurant_content_right_choose_add);
    }
}
