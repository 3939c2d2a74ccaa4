/*
 * Builds one line of text per service-provider category. A category with children shows its own
 * name followed by the children's names joined with the full-width comma; otherwise it shows just
 * its own name.
 */
package com.galvirix.luchengjia.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.ServiceProviderServiceBean;
import com.galvirix.myutilslibrary.utils.StringUtil;

import java.util.List;

public class SingleLineTextViewAdapter extends BaseQuickAdapter<ServiceProviderServiceBean.DataBean.ChildrenBeanX, BaseViewHolder> {


    /**
     * Assigns the library's mContext field directly instead of keeping a separate Context field.
     */
    public SingleLineTextViewAdapter(List<ServiceProviderServiceBean.DataBean.ChildrenBeanX> data, Context context) {
        super(R.layout.item_single_line_textview, data);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ServiceProviderServiceBean.DataBean.ChildrenBeanX item) {
        String oneName = item.getName();
        if (!StringUtil.isEmpty(item.getChildren())) {

            String twoName = item.getName() + "：";
            for (int i = 0; i < item.getChildren().size(); i++) {
                twoName = twoName + item.getChildren().get(i).getName() + "，";
            }
            // Drops the trailing comma left by the loop; for name A with children B and C,
            // "A：B，C，" becomes "A：B，C".
            twoName = twoName.substring(0, twoName.length() - 1);
            helper.setText(R.id.tv_single_line_text, twoName);
        } else {
            helper.setText(R.id.tv_single_line_text, oneName);
        }
    }
}
