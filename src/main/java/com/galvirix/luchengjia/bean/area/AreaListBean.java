/*
 * Holds a status code, a message and a list of ProvinceBean trees. data stays null, not empty,
 * until setData is called, so check for null before iterating.
 */
package com.galvirix.luchengjia.bean.area;

import java.util.List;

public class AreaListBean {

    private int code;
    private String msg;
    private List<ProvinceBean> data;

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

    public List<ProvinceBean> getData() {
        return data;
    }

    public void setData(List<ProvinceBean> data) {
        this.data = data;
    }
}
