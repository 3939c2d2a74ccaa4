/*
 * Response wrapper whose DataBean holds nick name, avatar URL, intro text and the ifTrue flag,
 * each set through a setter. The wrapper adds the usual int code and message.
 */
package com.galvirix.luchengjia.bean.my;

/**
 * 我的页用户信息：昵称、头像、简介、是否已实名认证
 */
public class MyBean {
    private int code;
    private String msg;
    /**
     * Null until setData runs, so getData().getNickName() throws NullPointerException before then.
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
        private String nickName;
        private String avatarUrl;
        private String intro;
        /**
         * Read through isIfTrue; an unset flag defaults to false, the same value as an explicit
         * false.
         */
        private boolean ifTrue;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public boolean isIfTrue() {
            return ifTrue;
        }

        public void setIfTrue(boolean ifTrue) {
            this.ifTrue = ifTrue;
        }
    }
}
