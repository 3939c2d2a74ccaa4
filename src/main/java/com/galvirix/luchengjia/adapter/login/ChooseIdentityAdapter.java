/*
 * Binds identity choices to rows. Each row has a single text view that shows the identity and is
 * styled as selected or unselected from the item's choose flag.
 */
package com.galvirix.luchengjia.adapter.login;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.bean.login.ChooseIdentityBean;

import java.util.List;

public class ChooseIdentityAdapter extends BaseQuickAdapter<ChooseIdentityBean, BaseViewHolder> {
    /**
     * Used only to resolve color resources in convert.
     */
    private Context context;

    public ChooseIdentityAdapter(Context context, List<ChooseIdentityBean> data) {
        super(R.layout.item_choose_identity, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseIdentityBean item) {
        helper.setText(R.id.tv_item_choose_identity, item.getIdentity());
        // getChoose returns a Boolean that may be null. Null counts as false, so an item with no
        // flag shows as unselected.
        if (item.getChoose() != null && item.getChoose()) {
            // Each branch sets both the background and the text color, because a recycled row
            // otherwise keeps the styling of the item it showed before.
            helper.setBackgroundRes(R.id.tv_item_choose_identity, R.drawable.base_choose_identity_selected);
            helper.setTextColor(R.id.tv_item_choose_identity, context.getResources().getColor(R.color.base_main, null));
        } else {
            helper.setBackgroundRes(R.id.tv_item_choose_identity, R.drawable.base_choose_identity_unselected);
            helper.setTextColor(R.id.tv_item_choose_identity, context.getResources().getColor(R.color.base_text_dark, null));
        }
    }
}
