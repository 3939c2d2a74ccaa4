/*
 * Has setters but no getters, so neither string can be read back through this class's methods.
 */
package com.galvirix.luchengjia.bean;

/**
 * 意见反馈：内容与逗号分隔的图片地址
 */
public class YxSuggestBean {
    private String content;
    private String picUrl;

    public void setContent(String content) {
        this.content = content;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
