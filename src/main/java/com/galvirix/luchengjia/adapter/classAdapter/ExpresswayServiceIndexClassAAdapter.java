/*
 * Binds one category entry to each row. BaseQuickAdapter inflates
 * item_expressway_service_index_class_a and calls convert for each position, which loads the icon
 * from its URL through Glide and writes the name, or the shared default string when the name is
 * empty.
 */
package com.galvirix.luchengjia.adapter.classAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.classbean.BaseClassBean;
import com.galvirix.myutilslibrary.utils.StringUtil;

import java.util.List;

public class ExpresswayServiceIndexClassAAdapter extends BaseQuickAdapter<BaseClassBean.DataBean, BaseViewHolder> {


    private Context context;

    public ExpresswayServiceIndexClassAAdapter(Context context,List<BaseClassBean.DataBean> list){
        super(R.layout.item_expressway_service_index_class_a,list);
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, BaseClassBean.DataBean item) {
        ImageView iv_item_expressway_setvice_index_class_a_icon=helper.getView(R.id.iv_item_expressway_setvice_index_class_a_icon);

        // Glide is called only when a URL is present; error and fallback both point to the same
        // default icon, so a failed load and a null model look the same.
        if(!StringUtil.isEmpty(item.getIconUrl())){
            //加载图标
            GlideApp.with(mContext.getApplicationContext())
                    .load(item.getIconUrl())
                    .error(R.mipmap.icon_default_1)
                    .fallback(R.mipmap.icon_default_1)
                    .into(iv_item_expressway_setvice_index_class_a_icon);
        }
        // Both branches write the text view, so a recycled row never keeps the name of the entry
        // it showed before.
        if(!StringUtil.isEmpty(item.getName())){
            helper.setText(R.id.tv_item_expressway_setvice_index_class_a_name,item.getName());
        }else{
            helper.setText(R.id.tv_item_expressway_setvice_index_class_a_name,mContext.getResources().getString(R.string.default_));
        }

    }
}
