/*
 * Shows each cart item as a row of item_restaurant_content_list_gouwuche: picture, title, count
 * and cost, with a placeholder string for any empty text field. BaseQuickAdapter calls convert
 * once per bound row. The row's minus and plus buttons are only registered here, so changing the
 * quantity is left to whoever sets the adapter's item-child click listener.
 */
package com.galvirix.luchengjia.adapter.index.restaurant;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.index.restaurant.MyTestGroupedItem;
import com.galvirix.myutilslibrary.utils.StringUtil;
import com.galvirix.myutilslibrary.view.RoundCornerImageView;

import java.util.List;

public class RestaurantGouwucheListAdapter2 extends BaseQuickAdapter<MyTestGroupedItem.ItemInfo,BaseViewHolder> {

    private List<MyTestGroupedItem.ItemInfo> lists;
    /**
     * Used for the Glide request and to read the placeholder string resource in convert.
     */
    private Context mContext;

    public RestaurantGouwucheListAdapter2(Context context, List<MyTestGroupedItem.ItemInfo> infos){
        super(R.layout.item_restaurant_content_list_gouwuche,infos);
        this.mContext = context;
        this.lists = infos;
    }

    @Override
    protected void convert(BaseViewHolder helper,  MyTestGroupedItem.ItemInfo item) {
        RoundCornerImageView img = helper.getView(R.id.riv_restaurant_content_list_gouwuche_pic);
        if (!StringUtil.isEmpty(item.getImgUrl())){
            // Glide runs on the application context, so the request is not tied to the lifecycle
            // of the Context passed in; the error image shows the default icon when the load
            // fails.
            GlideApp.with(mContext.getApplicationContext())
                    .load(item.getImgUrl())
                    .error(R.mipmap.icon_default_1)
                    .fallback(R.mipmap.icon_default_1)
                    .into(img);
        }

        final int position = helper.getBindingAdapterPosition();

        if (!StringUtil.isEmpty(item.getTitle())){
            helper.setText(R.id.tv_restaurant_content_list_gouwuche_name,item.getTitle());
        } else {
            helper.setText(R.id.tv_restaurant_content_list_gouwuche_name,mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isIntEmpty(item.getCount())){
            // The count is turned into text by concatenating an empty string, so 3 becomes "3".
            helper.setText(R.id.tv_restaurant_content_list_gouwuche_count,item.getCount()+"");
        } else {
            helper.setText(R.id.tv_restaurant_content_list_gouwuche_count,mContext.getResources().getString(R.string.default_));
        }

        if (!StringUtil.isEmpty(item.getCost())){
            helper.setText(R.id.tv_restaurant_content_list_gouwuche_price,item.getCost()+"");
        } else {
            helper.setText(R.id.tv_restaurant_content_list_gouwuche_price,mContext.getResources().getString(R.string.default_));
        }


        // Registers both buttons as child-click views; a tap reaches the adapter's
        // OnItemChildClickListener with the view's id and the row position.
        helper.addOnClickListener(R.id.tv_restaurant_content_list_gouwuche_choose_sub_btn);
        helper.addOnClickListener(R.id.tv_restaurant_content_list_gouwuche_choose_add_btn);




    }
}
