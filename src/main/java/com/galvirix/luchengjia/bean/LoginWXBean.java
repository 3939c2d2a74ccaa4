/*
 * Login response envelope whose data holds a user type, an int status, a token and a unionid. By
 * the field note, status decides which of token or unionid the caller should use.
 */
package com.galvirix.luchengjia.bean;

public class LoginWXBean {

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
         * status : 1 已绑定手机号并登录（token有效），0 未绑定（unionid用于绑定手机号）
         */
        private String userType;
        /**
         * A primitive int, so a response without status reads as 0, the same value as the unbound
         * case.
         */
        private int status;
        private String token;
        private String unionid;

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }
    }
}
