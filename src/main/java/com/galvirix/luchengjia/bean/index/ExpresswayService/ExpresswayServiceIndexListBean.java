/*
 * Holds a code, a message and a DataBean whose records list carries one RecordsBean per row. Each
 * row holds a pcid, a name, a shop number, tags, a logo address, a score and a monthly sale count.
 * Callers walk getData().getRecords(), and both data and records stay null until set, so each step
 * needs a null check.
 */
package com.galvirix.luchengjia.bean.index.ExpresswayService;

import java.util.List;

public class ExpresswayServiceIndexListBean {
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
         * Null until setRecords is called. The getter hands back the same list that was set.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            private String pcid;
            private String name;
            private String shopNo;
            /**
             * Tags arrive as one String rather than a list, and any splitting into separate tags
             * happens outside this class.
             */
            private String tags;
            private String logoUrl;
            /**
             * Kept as text, so it must be parsed before any numeric comparison or sort. Parsing a
             * null or non-numeric value throws.
             */
            private String score;
            /**
             * Primitive int, so a record with no value set reads 0, the same as a real count of
             * zero.
             */
            private int saleMonth;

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

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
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
