/*
 * Each row loads one URL into iv_one_img through GlideApp, and the image is registered as a child
 * click target so the adapter's item-child-click listener gets the taps. The data field refers to
 * the same list that is passed to the base class.
 */
package com.galvirix.luchengjia.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.GlideApp;
import com.galvirix.luchengjia.R;
import com.galvirix.myutilslibrary.utils.StringUtil;

import java.util.List;

/**
 * Single-image grid; an empty URL loads the default image, so a recycled ImageView keeps no
 * previous picture.
 */
public class OneImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> data;

    public OneImageAdapter(List<String> data, Context context) {
        super(R.layout.item_one_img,data);
        this.data = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView image = helper.getView(R.id.iv_one_img);

        if (!StringUtil.isEmpty(item)) {
            // Uses the application context, so the request follows the application lifecycle
            // instead of a screen's; the error, placeholder and fallback images all show the same
            // default icon.
            GlideApp.with(mContext.getApplicationContext())
                    .load(item)
                    .error(R.mipmap.icon_default_1)
                    .placeholder(R.mipmap.icon_default_1)
                    .fallback(R.mipmap.icon_default_1)
                    .into(image);
        } else {
            GlideApp.with(mContext.getApplicationContext()).load(R.mipmap.icon_default_1).into(image);
        }

        helper.addOnClickListener(R.id.iv_one_img);
    }
}
