/*
 * A tag label fixed at construction plus a select flag that setSelect can change afterwards, so a
 * list of these can track which tags are chosen.
 */
package com.galvirix.luchengjia.bean.index.ExpresswayService.hotel;

public class HotelContentSubSelectListBean {

    private String tag;
    private boolean select;

    public HotelContentSubSelectListBean(String tag, boolean select) {
        this.tag = tag;
        this.select = select;
    }

    public String getTag() {
        return tag;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
