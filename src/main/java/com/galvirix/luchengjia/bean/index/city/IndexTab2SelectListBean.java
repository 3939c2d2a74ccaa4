/*
 * Pairs a tag label with a selected flag; the label is fixed at construction, while the flag can
 * be changed through setSelect.
 */
package com.galvirix.luchengjia.bean.index.city;

public class IndexTab2SelectListBean {
    private String tag;
    private boolean select;

    public IndexTab2SelectListBean(String tag, boolean select) {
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
