/*
 * Binds IndexTab2ListBean items into rows with a rounded image, name, score, monthly sales and two
 * tags, using the shared default string for empty fields. Tags are read by index 0 and 1 straight
 * from the bean's tag list, so every item needs a list of at least two entries.
 */
package com.galvirix.luchengjia.adapter.index;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.city.IndexTab2ListBean;
import com.galvirix.luchengjia.utils.MyUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.view.RoundCornerImageView;

import java.util.List;

public class IndexTab2ListAdapter extends BaseQuickAdapter<IndexTab2ListBean, BaseViewHolder> {
    private Context mContext;

    public IndexTab2ListAdapter(Context mContext, List<IndexTab2ListBean> datas) {
        super(R.layout.item_index_tab2_list, datas);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexTab2ListBean item) {
        RoundCornerImageView iv_index_tab2_list_img = helper.getView(R.id.iv_index_tab2_list_img);

        // Glide runs only when isIntEmpty is false for the image value; error and null loads show
        // the default icon.
        if (!StringUtil.isIntEmpty(item.getImg())) {
            //加载圆角图片
            GlideApp.with(mContext.getApplicationContext())
                    .load(item.getImg())
                    .error(R.mipmap.icon_default_1)
                    .fallback(R.mipmap.icon_default_1)
                    .into(iv_index_tab2_list_img);
        }

        if (!StringUtil.isEmpty(item.getName())) {
            helper.setText(R.id.tv_index_tab2_list_name, item.getName());
        } else {
            helper.setText(R.id.tv_index_tab2_list_name, mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isEmpty(item.getScore())) {
            // The 分 suffix is appended, e.g. a score of 4.2 shows as 4.2分.
            helper.setText(R.id.tv_index_tab2_list_score, item.getScore() + "分");
        } else {
            helper.setText(R.id.tv_index_tab2_list_score, mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isIntEmpty(item.getSoldCount())) {
            // The sold count goes through MyUtils.getSoldCount and follows the 月售 prefix; an empty
            // value shows the default string.
            helper.setText(R.id.tv_index_tab2_list_count, "月售" + MyUtils.getSoldCount(item.getSoldCount()));
        } else {
            helper.setText(R.id.tv_index_tab2_list_count, mContext.getResources().getString(R.string.default_));
        }

        // get(0) and get(1) need a non-null tag list with two or more entries; a shorter list
        // throws IndexOutOfBoundsException here, before the tag views are set.
        if (!StringUtil.isEmpty(item.getTag().get(0))) {
            helper.setText(R.id.tv_index_tab2_list_tag1, item.getTag().get(0));
        } else {
            helper.setText(R.id.tv_index_tab2_list_tag1, mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isEmpty(item.getTag().get(1))) {
            helper.setText(R.id.tv_index_tab2_list_tag2, item.getTag().get(1));
        } else {
            helper.setText(R.id.tv_index_tab2_list_tag2, mContext.getResources().getString(R.string.default_));
        }

    }
}
