/*
 * Binds local specialty restaurants to rows on the food home page: a picture, name, introduction,
 * score, a paid-count line and two badge views. Every text field falls back to the default_ string
 * when empty. The picture has no such fallback and is loaded only when an id is present. The
 * bean's isNew and isBaoxian flags show or hide the two badges.
 */
package com.galvirix.luchengjia.adapter.index.restaurant;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.restaurant.LocalFoodListBean;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.view.RoundCornerImageView;

import java.util.List;

/**
 * 美食首页的地方特色饭店列表适配器
 */
public class LocalFoodIndexListAdapter extends BaseQuickAdapter<LocalFoodListBean, BaseViewHolder> {
    private Context mContext;

    public LocalFoodIndexListAdapter(Context context, List<LocalFoodListBean> arrayList) {
        super(R.layout.item_local_food_index_list, arrayList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalFoodListBean bean) {

        RoundCornerImageView imageView = helper.getView(R.id.iv_local_food_index_list_index_list_img);
        // The image field is a resource id and is loaded as one, not as a URL.
        if (!StringUtil.isIntEmpty(bean.getImg())) {
            // With an empty id this block is skipped and no load is issued, so a recycled row can
            // keep the previous entry's picture. error and fallback only take effect once a load
            // has started.
            GlideApp.with(mContext.getApplicationContext()).load(Integer.valueOf(bean.getImg()))
                    .error(R.mipmap.icon_default_1)
                    .fallback(R.mipmap.icon_default_1)
                    .into(imageView);
        }

        if (!StringUtil.isEmpty(bean.getName())) {
            helper.setText(R.id.tv_local_food_index_list_index_list_name, bean.getName());
        } else {
            helper.setText(R.id.tv_local_food_index_list_index_list_name, mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isEmpty(bean.getIntroduce())) {
            helper.setText(R.id.tv_local_food_index_list_index_list_introduce, bean.getIntroduce());
        } else {
            helper.setText(R.id.tv_local_food_index_list_index_list_introduce, mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isEmpty(bean.getScore())) {
            helper.setText(R.id.tv_local_food_index_list_index_list_score, bean.getScore());
        } else {
            helper.setText(R.id.tv_local_food_index_list_index_list_score, mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isEmpty(bean.getSoldCount())) {
            // The count is shown followed by +人付款; for example, 200 becomes 200+人付款.
            helper.setText(R.id.tv_local_food_index_list_index_list_count, bean.getSoldCount() + "+人付款");
        } else {
            helper.setText(R.id.tv_local_food_index_list_index_list_count, mContext.getResources().getString(R.string.default_));
        }

        // setGone with true shows the badge and with false removes it from layout. Both branches
        // set it because holders are recycled, so tag1 appears only for new entries.
        if (bean.isNew()) {
            helper.setGone(R.id.tv_local_food_index_list_index_list_tag1, true);
        } else {
            helper.setGone(R.id.tv_local_food_index_list_index_list_tag1, false);
        }

        if (bean.isBaoxian()) {
            helper.setGone(R.id.tv_local_food_index_list_index_list_tag2, true);
        } else {
            helper.setGone(R.id.tv_local_food_index_list_index_list_tag2, false);
        }
    }
}
