/*
 * Response wrapper holding an int code, a message and a list of DataBean entries. Each entry
 * describes a shop with ids, name, tags, logo URL, rating text, running time and two int counters.
 * Both classes rely on the implicit no-arg constructor and setters, so any field that is never set
 * keeps its Java default: 0 for ints, null for strings and the list.
 */
package com.galvirix.luchengjia.bean.index.mall;

import java.util.List;

public class RecommendListBean {
    private int code;
    private String msg;
    /**
     * Null until setData runs, so iterating it before then throws NullPointerException.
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

    /**
     * One shop entry. Here tags is a single string rather than a list, so any splitting into
     * separate tags happens outside this class.
     */
    public static class DataBean {
        private String pcid;
        private String name;
        private String shopNo;
        private String tags;
        private String logoUrl;
        private String goodCommRate;
        private String runningTime;
        /**
         * Unset ints read as 0, so a missing avgScore or monthlySales cannot be told apart from a
         * real zero.
         */
        private int avgScore;
        private int monthlySales;

        public String getPcid() {
            return pcid;
        }

        public void setPcid(String pcid) {
            this.pcid = pcid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShopNo() {
            return shopNo;
        }

        public void setShopNo(String shopNo) {
            this.shopNo = shopNo;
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

        public int getAvgScore() {
            return avgScore;
        }

        public void setAvgScore(int avgScore) {
            this.avgScore = avgScore;
        }

        public int getMonthlySales() {
            return monthlySales;
        }

        public void setMonthlySales(int monthlySales) {
            this.monthlySales = monthlySales;
        }
    }
}
