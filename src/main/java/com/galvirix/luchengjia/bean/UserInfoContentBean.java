/*
 * Shaped like the other response holders here: an int code, a msg string and one DataBean. The
 * DataBean carries a wx union id, an avatar address, a phone number and a nickname, all null until
 * set.
 */
package com.galvirix.luchengjia.bean;

/**
 * 按手机号查询的账号信息：微信绑定、头像、手机号、昵称
 */
public class UserInfoContentBean {
    /**
     * Reads 0 if never set, since an int field cannot be null.
     */
    private int code;
    private String msg;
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
        /**
         * Stored as an opaque String exactly as set. Nothing here parses or validates it, and a
         * null value stays null.
         */
        private String wxUnionid;
        private String headUrl;
        private String phone;
        private String nickName;

        public String getWxUnionid() {
            return wxUnionid;
        }

        public void setWxUnionid(String wxUnionid) {
            this.wxUnionid = wxUnionid;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
