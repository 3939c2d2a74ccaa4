/*
 * Holds a code, a message string and a nested DataBean of seven unread counts. Every field is read
 * and written only through plain getters and setters, with no checks and no derived values.
 */
package com.galvirix.luchengjia.bean;

public class SubscriptionCountBean {

    private int code;
    /**
     * Null until setData is called, so a caller reading counts through getData must handle a
     * missing DataBean first.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Holds seven independent unread counters, one per numbered field from one to seven. Each int
     * starts at 0 when never set, so an absent count reads as zero rather than failing. No total
     * is kept here; a caller wanting the sum must add the seven getters itself.
     */
    public static class DataBean {

        private int fiveNotReadNum;
        private int fourNotReadNum;
        private int oneNotReadNum;
        private int sevenNotReadNum;
        private int sixNotReadNum;
        private int threeNotReadNum;
        private int twoNotReadNum;

        public int getFiveNotReadNum() {
            return fiveNotReadNum;
        }

        public void setFiveNotReadNum(int fiveNotReadNum) {
            this.fiveNotReadNum = fiveNotReadNum;
        }

        public int getFourNotReadNum() {
            return fourNotReadNum;
        }

        public void setFourNotReadNum(int fourNotReadNum) {
            this.fourNotReadNum = fourNotReadNum;
        }

        public int getOneNotReadNum() {
            return oneNotReadNum;
        }

        public void setOneNotReadNum(int oneNotReadNum) {
            this.oneNotReadNum = oneNotReadNum;
        }

        public int getSevenNotReadNum() {
            return sevenNotReadNum;
        }

        public void setSevenNotReadNum(int sevenNotReadNum) {
            this.sevenNotReadNum = sevenNotReadNum;
        }

        public int getSixNotReadNum() {
            return sixNotReadNum;
        }

        public void setSixNotReadNum(int sixNotReadNum) {
            this.sixNotReadNum = sixNotReadNum;
        }

        public int getThreeNotReadNum() {
            return threeNotReadNum;
        }

        public void setThreeNotReadNum(int threeNotReadNum) {
            this.threeNotReadNum = threeNotReadNum;
        }

        public int getTwoNotReadNum() {
            return twoNotReadNum;
        }

        public void setTwoNotReadNum(int twoNotReadNum) {
            this.twoNotReadNum = twoNotReadNum;
        }
    }
}
