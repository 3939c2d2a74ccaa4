/*
 * Response model for a page of orders, nested three levels deep: the reply's code and msg sit on
 * the outer class, data wraps the records list, each record describes one order, and each record's
 * shopVo list holds the goods in that order. Every level is a plain mutable holder with no logic,
 * so nothing checks that goodsNum matches shopVo or that data and records are non-null.
 */
package com.galvirix.luchengjia.bean.order;

import java.util.List;

public class OrderTabItemBean {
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
         * Null whenever no records were set, so readers must check before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One order: identifiers, status, the time and price fields, a goods count and the list of
         * goods.
         */
        public static class RecordsBean {
            private String orderNo;
            /**
             * Status is a raw int with no named constants here, so any mapping to labels lives
             * with whoever reads it.
             */
            private int status;
            private String shopNo;
            private String name;
            private String pcid;
            /**
             * createTime and price are kept as Strings exactly as received, so sorting by time or
             * doing arithmetic on the price needs explicit parsing first.
             */
            private String createTime;
            private String price;
            /**
             * goodsNum is stored on its own and never derived from shopVo, so the two can differ.
             */
            private int goodsNum;
            private List<ShopVoBean> shopVo;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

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

            public String getPcid() {
                return pcid;
            }

            public void setPcid(String pcid) {
                this.pcid = pcid;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public List<ShopVoBean> getShopVo() {
                return shopVo;
            }

            public void setShopVo(List<ShopVoBean> shopVo) {
                this.shopVo = shopVo;
            }

            /**
             * One goods entry inside an order: id, name and the urls value.
             */
            public static class ShopVoBean {
                private int goodsId;
                private String goodsName;
                /**
                 * urls is a single String, not a list, despite the plural name.
                 */
                private String urls;

                public int getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getUrls() {
                    return urls;
                }

                public void setUrls(String urls) {
                    this.urls = urls;
                }
            }
        }
    }
}
