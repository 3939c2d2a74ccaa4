/*
 * Response wrapper with one more level than the other list beans: data is a DataBean that holds
 * the records list. Each RecordsBean describes a shop by number, name, tags string, logo URL,
 * score and rating text, running time and monthly sales. Every class uses the implicit no-arg
 * constructor and setters.
 */
package com.galvirix.luchengjia.bean.index.restaurant;

import java.util.List;

public class RestaurantListBean {
    private int code;
    private String msg;
    /**
     * Reaching a shop takes getData().getRecords().get(i). Either data or records may still be
     * null, and get throws IndexOutOfBoundsException on an empty list.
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
        /**
         * Null until setRecords runs; an empty list and a null list are different states for
         * callers.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            private String shopNo;
            private String name;
            private String tags;
            private String logoUrl;
            /**
             * RecommendListBean stores avgScore as an int, but this score is a string, and
             * goodCommRate is text too, so the same shop data needs different handling in each
             * bean.
             */
            private String score;
            private String goodCommRate;
            private String runningTime;
            /**
             * Defaults to 0 when never set.
             */
            private int saleMonth;

            public String getShopNo() {
                return shopNo;
            }

            public void setShopNo(String shopNo) {
                this.shopNo = shopNo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getGoodCommRate() {
                return goodCommRate;
            }

            public void setGoodCommRate(String goodCommRate) {
                this.goodCommRate = goodCommRate;
            }

            public String getRunningTime() {
                return runningTime;
            }

            public void setRunningTime(String runningTime) {
                this.runningTime = runningTime;
            }

            public int getSaleMonth() {
                return saleMonth;
            }

            public void setSaleMonth(int saleMonth) {
                this.saleMonth = saleMonth;
            }
        }
    }
}
