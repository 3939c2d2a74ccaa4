/*
 * Connects HoteAppraiseListActivity's @BindView fields to views in its layout and later
 * disconnects them. The call to super lets BaseListActivity_ViewBinding bind the inherited fields
 * first, and then each of this class's fields is looked up by id. unbind reverses this: it clears
 * the subclass fields before the base class clears its own.
 */
package com.galvirix.luchengjia.ui.activity.index.expressway_service.hotel;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseListActivity_ViewBinding;

public class HoteAppraiseListActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private HoteAppraiseListActivity target;

    public HoteAppraiseListActivity_ViewBinding(HoteAppraiseListActivity target) {
        // With only an activity given, views are searched from the window's decor view, so the
        // layout must already be on the window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public HoteAppraiseListActivity_ViewBinding(HoteAppraiseListActivity target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup throws if the id is not found under source, and the quoted field name
        // goes into the message. The AsType variants also fail when the view is not of the given
        // class. ivExpresswayServicePic is declared as a plain View, so it needs no cast.
        target.ivExpresswayServicePic = Utils.findRequiredView(source, R.id.iv_expressway_service_pic, "field 'ivExpresswayServicePic'");
        target.tvHotelAppraiseListScore = Utils.findRequiredViewAsType(source, R.id.tv_hotel_appraise_list_score, "field 'tvHotelAppraiseListScore'", TextView.class);
        target.tvHotelAppraiseListScoreTag = Utils.findRequiredViewAsType(source, R.id.tv_hotel_appraise_list_score_tag, "field 'tvHotelAppraiseListScoreTag'", TextView.class);
        target.tvHotelAppraiseListCount = Utils.findRequiredViewAsType(source, R.id.tv_hotel_appraise_list_count, "field 'tvHotelAppraiseListCount'", TextView.class);
        target.tvHotelAppraiseListIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_hotel_appraise_list_introduce, "field 'tvHotelAppraiseListIntroduce'", TextView.class);
        target.rvHotelAppraiseListAppraise = Utils.findRequiredViewAsType(source, R.id.rv_hotel_appraise_list_appraise, "field 'rvHotelAppraiseListAppraise'", RecyclerView.class);
        target.clRestaurantIndex1 = Utils.findRequiredViewAsType(source, R.id.cl_restaurant_index_1, "field 'clRestaurantIndex1'", ConstraintLayout.class);
        target.abHotelAppraiseListTitle = Utils.findRequiredViewAsType(source, R.id.ab_hotel_appraise_list_title, "field 'abHotelAppraiseListTitle'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        HoteAppraiseListActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivExpresswayServicePic = null;
        target.tvHotelAppraiseListScore = null;
        target.tvHotelAppraiseListScoreTag = null;
        target.tvHotelAppraiseListCount = null;
        target.tvHotelAppraiseListIntroduce = null;
        target.rvHotelAppraiseListAppraise = null;
        target.clRestaurantIndex1 = null;
        target.abHotelAppraiseListTitle = null;

        // Called last, so the base class clears the inherited fields after this class has cleared
        // its own.
        super.unbind();
    }
}
