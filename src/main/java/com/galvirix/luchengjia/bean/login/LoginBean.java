/*
 * Response wrapper whose DataBean carries an access token string and the
 * ifShowSupplementUserInfoPage boolean. Everything is set through setters after the implicit
 * no-arg constructor.
 */
package com.galvirix.luchengjia.bean.login;

public class LoginBean {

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
         * Null until setAccessToken runs.
         */
        private String accessToken;
        /**
         * Defaults to false when never set, so a missing flag reads the same as an explicit false.
         */
        private boolean ifShowSupplementUserInfoPage;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public boolean isIfShowSupplementUserInfoPage() {
            return ifShowSupplementUserInfoPage;
        }

        public void setIfShowSupplementUserInfoPage(boolean ifShowSupplementUserInfoPage) {
            this.ifShowSupplementUserInfoPage = ifShowSupplementUserInfoPage;
        }
    }
}
