/*
 * Response wrapper whose DataBean holds a name and an ID card string. Both are set through plain
 * setters with no format check.
 */
package com.galvirix.luchengjia.bean.my;

/**
 * 已提交的实名认证信息
 */
public class AuthenticationPersionBean {
    private int code;
    private String msg;
    /**
     * Null until setData runs.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        /**
         * Kept as a string, which keeps any leading zeros or letters that an int would drop or
         * reject.
         */
        private String idCard;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }
    }
}
