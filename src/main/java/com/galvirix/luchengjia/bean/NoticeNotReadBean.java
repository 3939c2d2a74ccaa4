/*
 * Response envelope whose data is the unread count as a primitive int, so a missing count reads as
 * 0.
 */
package com.galvirix.luchengjia.bean;

/**
 * 未读消息条数
 */
public class NoticeNotReadBean {
    private int code;
    private String msg;
    private int data;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
