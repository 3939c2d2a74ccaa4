/*
 * Response envelope whose data is a list of past search entries, each holding one keyword string.
 */
package com.galvirix.luchengjia.bean;

import java.util.List;

public class SearchHistoryBean {
    private int code;
    private String msg;
    /**
     * data is the list itself with no wrapper object, unlike the notice list, which nests its
     * entries under data.list; it may be null.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String keyword;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
}
