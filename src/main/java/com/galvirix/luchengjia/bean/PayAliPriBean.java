/*
 * Holds data as one opaque string with no parsing. code is a primitive int, so a missing code
 * reads as 0, which the class comment counts as success.
 */
package com.galvirix.luchengjia.bean;

/**
 * 支付宝预支付：data 为支付宝 orderInfo（成功 code 为 0）
 */
public class PayAliPriBean {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
