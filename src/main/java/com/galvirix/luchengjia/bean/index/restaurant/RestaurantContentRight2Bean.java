/*
 * Response wrapper with a code, a message and a list of goods entries. Each entry holds a goods
 * id, picture URL, name, price text, a checked count and a monthly sales count. Fields are filled
 * through setters after the implicit no-arg constructor.
 */
package com.galvirix.luchengjia.bean.index.restaurant;

import java.util.List;

public class RestaurantContentRight2Bean {
    private int code;
    private String msg;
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

    public static class DataBean {
        private String goodsId;
        private String picUrl;
        private String name;
        /**
         * Price is text, so totals need parsing first, for example new BigDecimal("12.50"); adding
         * the raw strings would concatenate them.
         */
        private String price;
        /**
         * Boxed Integer, unlike the other counters, so it can be null; unboxing it into an int
         * while it is unset throws NullPointerException.
         */
        private Integer userCheckedCount;
        private int saleMonth;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public Integer getUserCheckedCount() {
            return userCheckedCount;
        }

        public void setUserCheckedCount(Integer userCheckedCount) {
            this.userCheckedCount = userCheckedCount;
        }

        public int getSaleMonth() {
            return saleMonth;
        }

        public void setSaleMonth(int saleMonth) {
            this.saleMonth = saleMonth;
        }
    }
}
