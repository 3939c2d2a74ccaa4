/*
 * Binds one recommended restaurant per row of the restaurant list layout: logo, name, score with
 * good-review rate, opening hours, monthly sales and up to two tags. An empty field shows the
 * default_ string or the default picture instead. Each field's view is written in both branches,
 * so a recycled row keeps none of the previous entry's values. The tag string becomes a list
 * first, and only its first two entries are shown.
 */
package com.galvirix.luchengjia.adapter.index.order;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.mall.RecommendListBean;
import com.galvirix.luchengjia.utils.MyUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.view.RoundCornerImageView;

import java.util.List;

public class OrderRecommendListAdapter extends BaseQuickAdapter<RecommendListBean.DataBean, BaseViewHolder> {

    private Context mContext;


    public OrderRecommendListAdapter(Context context, List<RecommendListBean.DataBean> list) {
        super(R.layout.item_restaurant_list_tab, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendListBean.DataBean data) {
        List<String> tagLists;
        // The tags arrive as one string and are turned into a list before any view is touched. The
        // loop at the end reads only indexes 0 and 1 of that list.
        tagLists = StringUtil.strToList(data.getTags());
        RoundCornerImageView iv_img = helper.getView(R.id.iv_restaurant_list_tab_img);
        // With no logo URL the default picture is shown.
        if (!StringUtil.isEmpty(data.getLogoUrl())) {
            GlideApp.with(mContext.getApplicationContext()).load(data.getLogoUrl())
                    .error(R.mipmap.icon_default_1)
                    .fallback(R.mipmap.icon_default_1)
                    .into(iv_img);
        } else {
            GlideApp.with(mContext.getApplicationContext()).load(R.mipmap.icon_default_1).into(iv_img);
        }

        if (!StringUtil.isEmpty(data.getName())) {
            helper.setText(R.id.tv_restaurant_list_tab_name, data.getName());
        } else {
            helper.setText(R.id.tv_restaurant_list_tab_name, mContext.getResources().getString(R.string.default_));
        }

        // In this adapter library, setGone with true makes the view visible and with false removes
        // it from layout. A present score shows the score view and then picks the rate text or
        // 暂无评分. With no score the view is gone, and the rate line reads 暂无评分 even if a rate
        // exists.
        if (!StringUtil.isIntEmpty(data.getAvgScore())) {
            helper.setGone(R.id.tv_restaurant_list_tab_score, true);
            helper.setText(R.id.tv_restaurant_list_tab_score, data.getAvgScore() + "分");

            if (!StringUtil.isEmpty(data.getGoodCommRate())) {
                // The rate text is passed through StringUtil.strSubStr with "." before % is
                // appended.
                helper.setText(R.id.tv_restaurant_list_tab_appraise, "好评度" + StringUtil.strSubStr(".", data.getGoodCommRate()) + "%");
            } else {
                helper.setText(R.id.tv_restaurant_list_tab_appraise, "暂无评分");
            }
        } else {
            helper.setGone(R.id.tv_restaurant_list_tab_score, false);
            helper.setText(R.id.tv_restaurant_list_tab_score, mContext.getResources().getString(R.string.default_));
            helper.setText(R.id.tv_restaurant_list_tab_appraise, "暂无评分");
        }

        if (!StringUtil.isEmpty(data.getRunningTime())) {
            helper.setText(R.id.tv_restaurant_list_tab_time, "营业时间：" + data.getRunningTime());
        } else {
            helper.setText(R.id.tv_restaurant_list_tab_time, mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isIntEmpty(data.getMonthlySales())) {
            // The sales figure is formatted by MyUtils.getSoldCount and prefixed with 月售.
            helper.setText(R.id.tv_restaurant_list_tab_count, "月售" + MyUtils.getSoldCount(Integer.valueOf(data.getMonthlySales())));
        } else {
            helper.setText(R.id.tv_restaurant_list_tab_count, mContext.getResources().getString(R.string.default_));
        }

        // Both tag views are cleared first, so a row with fewer than two tags shows none of a
        // recycled row's tags.
        helper.setText(R.id.tv_restaurant_list_tab_tag1, "");
        helper.setText(R.id.tv_restaurant_list_tab_tag2, "");
        // Only cases 0 and 1 exist, so with three tags the third is dropped. A tag that is an
        // empty string shows default_ rather than staying blank. With an empty list the loop never
        // runs and both views stay cleared.
        for (int i = 0; i < tagLists.size(); i++) {
            switch (i) {
                case 0:
                    if (!StringUtil.isEmpty(tagLists.get(0))) {
                        helper.setText(R.id.tv_restaurant_list_tab_tag1, tagLists.get(0));
                    } else {
                        helper.setText(R.id.tv_restaurant_list_tab_tag1, mContext.getResources().getString(R.string.default_));
                    }
                    break;
                case 1:
                    if (!StringUtil.isEmpty(tagLists.get(1))) {
                        helper.setText(R.id.tv_restaurant_list_tab_tag2, tagLists.get(1));
                    } else {
                        helper.setText(R.id.tv_restaurant_list_tab_tag2, mContext.getResources().getString(R.string.default_));
                    }
                    break;
            }
        }
    }
}
