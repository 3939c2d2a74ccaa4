/*
 * Fills item_city_service_list_list rows that each describe one service: an image from a drawable
 * resource id in a rounded-corner view, then seven text fields (name, tag, score, evaluate, count,
 * range and price). Every text field follows the same pattern: it shows the bean's value,
 * decorated in the case of score and count, or the default_ string when the value is empty. Each
 * bind therefore overwrites all seven views.
 */
package com.galvirix.luchengjia.adapter.index.city;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.city.CityServiceListListBean;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.view.RoundCornerImageView;

import java.util.List;

public class CityServiceListListAdapter extends BaseQuickAdapter<CityServiceListListBean, BaseViewHolder> {
    private Context mContext;

    public CityServiceListListAdapter(Context context, List<CityServiceListListBean> data) {
        super(R.layout.item_city_service_list_list, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityServiceListListBean bean) {
        RoundCornerImageView serviceIcon = helper.getView(R.id.iv_room_service_list_img);
        // getImg is a drawable resource id, loaded through Glide's load(Integer).
        if (!StringUtil.isIntEmpty(bean.getImg())) {
            // Loading through the application context keeps the request independent of the hosting
            // screen, and both error and fallback show icon_default_1.
            GlideApp.with(mContext.getApplicationContext())
                    .load(Integer.valueOf(bean.getImg()))
                    .error(R.mipmap.icon_default_1)
                    .fallback(R.mipmap.icon_default_1)
                    .into(serviceIcon);
        }
        if (!StringUtil.isEmpty(bean.getName())) {
            helper.setText(R.id.tv_room_service_list_name, bean.getName());
        } else {
            helper.setText(R.id.tv_room_service_list_name, mContext.getResources().getString(R.string.default_));
        }
        if (!StringUtil.isEmpty(bean.getTag())) {
            helper.setText(R.id.tv_room_service_list_tag, bean.getTag());
        } else {
            helper.setText(R.id.tv_room_service_list_tag, mContext.getResources().getString(R.string.default_));
        }
        // A score gets the suffix 分 (points), so "4.8" becomes "4.8分"; the default_ fallback gets
        // no suffix.
        if (!StringUtil.isEmpty(bean.getScore())) {
            helper.setText(R.id.tv_room_service_list_score, bean.getScore() + "分");
        } else {
            helper.setText(R.id.tv_room_service_list_score, mContext.getResources().getString(R.string.default_));
        }
        if (!StringUtil.isEmpty(bean.getEvaluate())) {
            helper.setText(R.id.tv_room_service_list_evaluate, bean.getEvaluate());
        } else {
            helper.setText(R.id.tv_room_service_list_evaluate, mContext.getResources().getString(R.string.default_));
        }
        // The count is wrapped as 月服务…次, a times-served-per-month figure, so "12" becomes
        // "月服务12次"; as with the score, the fallback is shown bare.
        if (!StringUtil.isEmpty(bean.getCount())) {
            helper.setText(R.id.tv_room_service_list_count, "月服务" + bean.getCount() + "次");
        } else {
            helper.setText(R.id.tv_room_service_list_count, mContext.getResources().getString(R.string.default_));
        }
        if (!StringUtil.isEmpty(bean.getRange())) {
            helper.setText(R.id.tv_room_service_list_range, bean.getRange());
        } else {
            helper.setText(R.id.tv_room_service_list_range, mContext.getResources().getString(R.string.default_));
        }
        // Price and range are shown as given, with no unit or currency added.
        if (!StringUtil.isEmpty(bean.getPrice())) {
            helper.setText(R.id.tv_room_service_list_price, bean.getPrice());
        } else {
            helper.setText(R.id.tv_room_service_list_price, mContext.getResources().getString(R.string.default_));
        }

    }
}
