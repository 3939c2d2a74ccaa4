/*
 * Wraps a single int that reads 0 until setImg is called.
 */
package com.galvirix.luchengjia.bean;

/**
 * 引导页的一页：图片资源
 */
public class ViewBean {

    private int img;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
