/*
 * Stores a tag, an id, a count and a select flag from the constructor, but only the tag can be
 * read back, through getTag.
 */
package com.galvirix.luchengjia.bean.index.ExpresswayService.hotel;

public class HotelContentDetailAppraiseSelectListBean {

    private String tag;
    private String id;
    private String count;
    private boolean select;

    public HotelContentDetailAppraiseSelectListBean(String tag, String id, String count, boolean select) {
        this.tag = tag;
        this.id = id;
        this.count = count;
        this.select = select;
    }

    public String getTag() {
        return tag;
    }
}
