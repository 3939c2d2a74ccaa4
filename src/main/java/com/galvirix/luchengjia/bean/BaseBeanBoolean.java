/*
 * Response envelope whose data is a Boolean object and may be null, so unboxing it directly can
 * throw. The primitive code defaults to 0.
 */
package com.galvirix.luchengjia.bean;

public class BaseBeanBoolean {
    private int code;
    private String msg;
    private Boolean data;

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

    public Boolean getData() {
        return data;
    }

    public void setData(Boolean data) {
        this.data = data;
    }
}
