/*
 * Renders mall product rows in item_mall_list. For each row, convert loads the product image and
 * writes name, introduction, score and sold count, using the default_ string as the fallback. It
 * also shows or hides two tag views from the item's boolean flags. Every text and tag view is
 * written on every bind, so a reused row shows only the current product's data.
 */
package com.galvirix.luchengjia.adapter.index.mall;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.mall.MallListBean;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.view.RoundCornerImageView;

import java.util.List;

public class MallListAdapter extends BaseQuickAdapter<MallListBean, BaseViewHolder> {
    /**
     * Caller-supplied context, used for the application context handed to Glide and for resolving
     * the default_ string.
     */
    private Context mContext;

    public MallListAdapter(Context context, List<MallListBean> data) {
        super(R.layout.item_mall_list, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MallListBean item) {
        RoundCornerImageView localfoodindexlist = (RoundCornerImageView) helper.getView(R.id.iv_local_food_index_list_index_list_img);
        // Glide is given the application context, so the load is not tied to the activity. The
        // default icon covers a failed load.
        if (!StringUtil.isIntEmpty(item.getImg())) {
            GlideApp.with(mContext.getApplicationContext()).load(item.getImg()).error(R.mipmap.icon_default_1).fallback(R.mipmap.icon_default_1).into(localfoodindexlist);
        }
        if (!StringUtil.isEmpty(item.getName())) {
            helper.setText(R.id.tv_local_food_index_list_index_list_name, item.getName());

        } else {
            helper.setText(R.id.tv_local_food_index_list_index_list_name, mContext.getResources().getString(R.string.default_));
        }
        if (!StringUtil.isEmpty(item.getIntroduce())) {
            helper.setText(R.id.tv_local_food_index_list_index_list_introduce, item.getIntroduce());

        } else {
            helper.setText(R.id.tv_local_food_index_list_index_list_introduce, mContext.getResources().getString(R.string.default_));
        }
        if (!StringUtil.isEmpty(item.getScore())) {
            helper.setText(R.id.tv_local_food_index_list_index_list_score, item.getScore());

        } else {
            helper.setText(R.id.tv_local_food_index_list_index_list_score, mContext.getResources().getString(R.string.default_));
        }
        // The sold count gets a suffix, so a count of "100" is shown as "100+人付款". An empty count
        // shows default_ instead.
        if (!StringUtil.isEmpty(item.getSoldCount())) {
            helper.setText(R.id.tv_local_food_index_list_index_list_count, item.getSoldCount() + "+人付款");

        } else {
            helper.setText(R.id.tv_local_food_index_list_index_list_count, mContext.getResources().getString(R.string.default_));
        }
        // In this adapter library setGone(id, true) makes the view visible and false sets it to
        // GONE, so the tag appears exactly when isNew is true. Both branches are needed so that a
        // reused row hides a tag left visible by an earlier product.
        if (item.isNew()) {
            helper.setGone(R.id.tv_local_food_index_list_index_list_tag1, true);
        } else {
            helper.setGone(R.id.tv_local_food_index_list_index_list_tag1, false);
        }
        // Same pattern for the second tag, driven by isBaoxian.
        if (item.isBaoxian()) {
            helper.setGone(R.id.tv_local_food_index_list_index_list_tag2, true);
        } else {
            helper.setGone(R.id.tv_local_food_index_list_index_list_tag2, false);
        }
    }
}
