/*
 * Binds restaurant records into rows of item_restaurant_list_tab: logo, name, score with
 * good-comment rate, opening hours, monthly sales and up to two tags. StringUtil.strToList splits
 * the tag string before anything is drawn. Every branch writes each view it touches, so a recycled
 * row does not keep values from the record it showed before.
 */
package com.galvirix.luchengjia.adapter.index.restaurant;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.restaurant.RestaurantListBean;
import com.galvirix.luchengjia.utils.MyUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.view.RoundCornerImageView;

import java.util.List;

public class RestaurantListTabAdapter extends BaseQuickAdapter<RestaurantListBean.DataBean.RecordsBean, BaseViewHolder> {

    private Context mContext;

    public RestaurantListTabAdapter(Context context, List<RestaurantListBean.DataBean.RecordsBean> infos) {
        super(R.layout.item_restaurant_list_tab,infos);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RestaurantListBean.DataBean.RecordsBean item) {
        List<String> tag_list = StringUtil.strToList(item.getTags());
        RoundCornerImageView img = helper.getView(R.id.iv_restaurant_list_tab_img);
        if (!StringUtil.isEmpty(item.getLogoUrl())){
            GlideApp.with(mContext.getApplicationContext())
                    .load(item.getLogoUrl())
                    .error(R.mipmap.icon_default_1)
                    .fallback(R.mipmap.icon_default_1)
                    .into(img);
        } else {
            GlideApp.with(mContext.getApplicationContext()).load(R.mipmap.icon_default_1).into(img);
        }

        if (!StringUtil.isEmpty(item.getName())){
            helper.setText(R.id.tv_restaurant_list_tab_name,item.getName());
        } else {
            helper.setText(R.id.tv_restaurant_list_tab_name,mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isEmpty(item.getScore())){
            // setGone with true makes the score visible again after a record without a score hid
            // it on the same recycled view.
            helper.setGone(R.id.tv_restaurant_list_tab_score,true);
            // The score is followed by a fixed suffix, so a score of 4.5 becomes 4.5 with the
            // suffix appended.
            helper.setText(R.id.tv_restaurant_list_tab_score,item.getScore()+"分");
            if (!StringUtil.isEmpty(item.getGoodCommRate())){
                // The good-comment rate goes through StringUtil.strSubStr with "." before the
                // percent sign is appended. The rate is only shown when a score exists; otherwise
                // the no-rating text is used.
                helper.setText(R.id.tv_restaurant_list_tab_appraise,"好评度"+ StringUtil.strSubStr(".",item.getGoodCommRate())+"%");
            } else {
                helper.setText(R.id.tv_restaurant_list_tab_appraise,"暂无评分");
            }
        } else {
            // setGone with false hides the score view; a row with a score shows it again above.
            helper.setGone(R.id.tv_restaurant_list_tab_score,false);
            helper.setText(R.id.tv_restaurant_list_tab_score,mContext.getResources().getString(R.string.default_));
            // Without a score, the rate line shows the same no-rating text as a scored record with
            // no rate, whatever the rate field holds.
            helper.setText(R.id.tv_restaurant_list_tab_appraise,"暂无评分");
        }

        if (!StringUtil.isEmpty(item.getRunningTime())){
            // Opening hours follow a fixed label; the time string is not parsed.
            helper.setText(R.id.tv_restaurant_list_tab_time,"营业时间："+item.getRunningTime());
        } else {
            helper.setText(R.id.tv_restaurant_list_tab_time,mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isIntEmpty(item.getSaleMonth())){
            // Monthly sales are parsed to an Integer and formatted by MyUtils.getSoldCount behind
            // a fixed prefix.
            helper.setText(R.id.tv_restaurant_list_tab_count,"月售"+ MyUtils.getSoldCount(Integer.valueOf(item.getSaleMonth())));
        } else {
            helper.setText(R.id.tv_restaurant_list_tab_count,mContext.getResources().getString(R.string.default_));
        }

        // Only the first two tags are shown; any further tags fall through the switch. Both tag
        // views are emptied first, so with fewer than two a recycled row keeps no old tag.
        helper.setText(R.id.tv_restaurant_list_tab_tag1,"");
        helper.setText(R.id.tv_restaurant_list_tab_tag2,"");
        for (int i=0;i<tag_list.size();i++){
            switch (i){
                case 0:
                    // An empty tag inside the list shows the placeholder string rather than
                    // leaving the view blank, so the tags "A" and "" give A and the placeholder.
                    if (!StringUtil.isEmpty(tag_list.get(0))){
                        helper.setText(R.id.tv_restaurant_list_tab_tag1,tag_list.get(0));
                    }else {
                        helper.setText(R.id.tv_restaurant_list_tab_tag1,mContext.getResources().getString(R.string.default_));
                    }
                    break;
                case 1:
                    if (!StringUtil.isEmpty(tag_list.get(1))){
                        helper.setText(R.id.tv_restaurant_list_tab_tag2,tag_list.get(1));
                    }else {
                        helper.setText(R.id.tv_restaurant_list_tab_tag2,mContext.getResources().getString(R.string.default_));
                    }
                    break;
            }
        }
    }
}
