/*
 * One selectable tag with its id. tag and tagId are fixed at construction, while select can be
 * flipped later through setSelect to mark the chosen tag.
 */
package com.galvirix.luchengjia.bean.index.ExpresswayService;

public class ExpresswayServiceIndexSelectListBean {
    private String tag;
    private String tagId;
    private boolean select;

    public ExpresswayServiceIndexSelectListBean(String tag, String tagId, boolean select) {
        this.tag = tag;
        this.tagId = tagId;
        this.select = select;
    }

    public String getTag() {
        return tag;
    }

    public String getTagId() {
        return tagId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
