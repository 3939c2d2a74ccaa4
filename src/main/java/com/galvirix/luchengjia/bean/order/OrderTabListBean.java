/*
 * Wraps an order record for a list whose rows come in two kinds. getItemType returns the stored
 * type, which a MultiItemEntity adapter uses to choose the row, and the record is held in
 * typeBean1 or typeBean2 according to that type.
 */
package com.galvirix.luchengjia.bean.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderTabListBean implements MultiItemEntity {

    public static final int TYPE1 = 1;
    public static final int TYPE2 = 2;
    private int type;

    //    TYPE1用
    private OrderTabItemBean.DataBean.RecordsBean typeBean1;

    //    TYPE2 用
    private OrderTabItemBean.DataBean.RecordsBean typeBean2;

    /**
     * Takes both slots at once. Nothing checks that type is TYPE1 or TYPE2, or that the slot
     * matching the type is non-null.
     */
    public OrderTabListBean(int type, OrderTabItemBean.DataBean.RecordsBean typeBean1, OrderTabItemBean.DataBean.RecordsBean typeBean2) {
        this.type = type;
        this.typeBean1 = typeBean1;
        this.typeBean2 = typeBean2;
    }

    /**
     * The adapter reads this value to pick the row kind; an item built with type 2 reports TYPE2
     * here.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public OrderTabItemBean.DataBean.RecordsBean getTypeBean1() {
        return typeBean1;
    }

    public void setTypeBean1(OrderTabItemBean.DataBean.RecordsBean typeBean1) {
        this.typeBean1 = typeBean1;
    }

    public OrderTabItemBean.DataBean.RecordsBean getTypeBean2() {
        return typeBean2;
    }

    public void setTypeBean2(OrderTabItemBean.DataBean.RecordsBean typeBean2) {
        this.typeBean2 = typeBean2;
    }
}
