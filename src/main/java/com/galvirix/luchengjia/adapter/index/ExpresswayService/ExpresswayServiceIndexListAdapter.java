/*
 * Binds one highway service-page record to each row: rounded logo, name, score, monthly sales and
 * up to two tags. convert first turns the tags string into a list, then fills each view in turn,
 * and every view gets either a value or a default so that a recycled row keeps nothing from its
 * earlier item. The logo goes through Glide with the default icon for error and null loads.
 */
package com.galvirix.luchengjia.adapter.index.ExpresswayService;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.ExpresswayService.ExpresswayServiceIndexListBean;
import com.galvirix.luchengjia.utils.MyUtils;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.view.RoundCornerImageView;

import java.util.List;

//高速服务页list
public class ExpresswayServiceIndexListAdapter extends BaseQuickAdapter<ExpresswayServiceIndexListBean.DataBean.RecordsBean, BaseViewHolder> {
    private Context mContext;

    public ExpresswayServiceIndexListAdapter(Context mContext, List<ExpresswayServiceIndexListBean.DataBean.RecordsBean> datas) {
        super(R.layout.item_expressway_service_index_list, datas);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpresswayServiceIndexListBean.DataBean.RecordsBean item) {


        //tag（String转list）
        List<String> tag= StringUtil.strToList(item.getTags());

        RoundCornerImageView iv_expressway_service_index_list_img=helper.getView(R.id.iv_expressway_service_index_list_img);

        // error and fallback share the default icon, so a URL that fails to load looks the same as
        // a missing one.
        if(!StringUtil.isEmpty(item.getLogoUrl())){
            //加载圆角图片
            GlideApp.with(mContext.getApplicationContext())
                    .load(item.getLogoUrl())
                    .error(R.mipmap.icon_default_1)
                    .fallback(R.mipmap.icon_default_1)
                    .into(iv_expressway_service_index_list_img);
        }else{
            // Clearing first cancels any Glide request still pending on this recycled view, so an
            // earlier row's logo cannot arrive after the default icon is set.
            GlideApp.with(mContext.getApplicationContext()).clear(iv_expressway_service_index_list_img);
            iv_expressway_service_index_list_img.setImageResource(R.mipmap.icon_default_1);
        }

        if(!StringUtil.isEmpty(item.getName())){
            helper.setText(R.id.tv_expressway_service_index_list_name,item.getName());
        }else{
            helper.setText(R.id.tv_expressway_service_index_list_name,mContext.getResources().getString(R.string.default_));
        }
        //评分判空
        if(!StringUtil.isEmpty(item.getScore())){
            helper.setGone(R.id.tv_expressway_service_index_list_score,true);
            // The 分 suffix is appended as text, e.g. a score of 4.8 shows as 4.8分.
            helper.setText(R.id.tv_expressway_service_index_list_score,item.getScore()+"分");
        }else{
            // setGone(id, false) hides the score view, so the fallback text set next is not shown;
            // a row with a score makes it visible again.
            helper.setGone(R.id.tv_expressway_service_index_list_score,false);
            helper.setText(R.id.tv_expressway_service_index_list_score,mContext.getResources().getString(R.string.default_));
        }

        if(!StringUtil.isIntEmpty(item.getSaleMonth())){
            // The sales value goes through Integer.valueOf and MyUtils.getSoldCount, and the
            // result follows the 月售 prefix; an empty value shows the default string instead.
            helper.setText(R.id.tv_expressway_service_index_list_count,"月售"+ MyUtils.getSoldCount(Integer.valueOf(item.getSaleMonth())));
        }else{
            helper.setText(R.id.tv_expressway_service_index_list_count,mContext.getResources().getString(R.string.default_));
        }

        // Only the first two tags are shown; extra tags fall to the default case. Both tag views are
        // cleared first, so with fewer than two tags a recycled cell shows none of its old tags.
        helper.setText(R.id.tv_expressway_service_index_list_tag1,"");
        helper.setText(R.id.tv_expressway_service_index_list_tag2,"");
        // Example: tags that split into [A, B, C] show A and B; [A] shows A and leaves the second
        // tag blank from the clearing above.
        for(int i=0;i<tag.size();i++){
           switch (i){
               case 0:
                   // A tag that is present but empty shows the default string, unlike a missing
                   // tag, which keeps the blank text set before the loop.
                   if(!StringUtil.isEmpty(tag.get(0))){
                       helper.setText(R.id.tv_expressway_service_index_list_tag1,tag.get(0));
                   }else{
                       helper.setText(R.id.tv_expressway_service_index_list_tag1,mContext.getResources().getString(R.string.default_));
                   }
                   break;
               case 1:
                   if(!StringUtil.isEmpty(tag.get(1))){
                       helper.setText(R.id.tv_expressway_service_index_list_tag2,tag.get(1));
                   }else{
                       helper.setText(R.id.tv_expressway_service_index_list_tag2,mContext.getResources().getString(R.string.default_));
                   }
                   break;
               default:
                   break;
           }
        }

    }
}
