/*
 * Binds each category entry as a name-only row in item_expressway_service_index_class_b. An empty
 * name shows the shared default string, and both branches write the view so recycled rows are
 * always overwritten.
 */
package com.galvirix.luchengjia.adapter.classAdapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.classbean.BaseClassBean;
import com.galvirix.myutilslibrary.utils.StringUtil;

import java.util.List;

public class ExpresswayServiceIndexClassBAdapter extends BaseQuickAdapter<BaseClassBean.DataBean, BaseViewHolder> {


    private Context context;

    public ExpresswayServiceIndexClassBAdapter(Context context, List<BaseClassBean.DataBean> list){
        super(R.layout.item_expressway_service_index_class_b,list);
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, BaseClassBean.DataBean item) {

        if(!StringUtil.isEmpty(item.getName())){
            // The id is the class_a name id, so the class_b layout must declare a view with that
            // exact id.
            helper.setText(R.id.tv_item_expressway_setvice_index_class_a_name,item.getName());
        }else{
            helper.setText(R.id.tv_item_expressway_setvice_index_class_a_name,mContext.getResources().getString(R.string.default_));
        }
    }
}
