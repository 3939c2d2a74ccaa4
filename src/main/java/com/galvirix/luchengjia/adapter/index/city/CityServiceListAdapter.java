/*
 * Fills item_city_service_list rows with a service icon and the service name. Glide loads the icon
 * from a drawable resource id against the application context, and the name falls back to the
 * default_ string when it is empty.
 */
package com.galvirix.luchengjia.adapter.index.city;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.city.CityServiceListBean;
import com.galvirix.myutilslibrary.utils.StringUtil;

import java.util.List;

public class CityServiceListAdapter extends BaseQuickAdapter<CityServiceListBean, BaseViewHolder> {
    private Context mContext;

    public CityServiceListAdapter(Context context, List<CityServiceListBean> data) {
        super(R.layout.item_city_service_list, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityServiceListBean bean) {
        ImageView serviceIcon = helper.getView(R.id.iv_city_service_icon);
        // getImg is a drawable resource id, loaded through Glide's load(Integer).
        if (!StringUtil.isIntEmpty(bean.getImg())) {
            GlideApp.with(mContext.getApplicationContext())
                    .load(Integer.valueOf(bean.getImg()))
                    .error(R.mipmap.icon_default_1)
                    .fallback(R.mipmap.icon_default_1)
                    .into(serviceIcon);
        }
        // The name view is set on every bind, empty or not, so recycled rows never carry another
        // entry's name. An empty name shows default_ rather than a blank label.
        if (!StringUtil.isEmpty(bean.getName())) {
            helper.setText(R.id.tv_city_service_selectname, bean.getName());
        } else {
            helper.setText(R.id.tv_city_service_selectname, mContext.getResources().getString(R.string.default_));
        }
    }
}
