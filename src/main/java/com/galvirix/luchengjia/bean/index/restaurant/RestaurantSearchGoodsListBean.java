/*
 * Response wrapper whose list sits under rows rather than data. Each RowsBean is a goods hit with
 * name, shop number, picture URL, shop name, price text and monthly sales. Values come through
 * setters after the implicit no-arg constructor.
 */
package com.galvirix.luchengjia.bean.index.restaurant;

import java.util.List;

public class RestaurantSearchGoodsListBean {
    private int code;
    private String msg;
    /**
     * Null until setRows runs, so callers reading getRows() before then get null, not an empty
     * list.
     */
    private List<RowsBean> rows;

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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String name;
        /**
         * shopNo and shopName tie each goods row to its shop. shopNo is a string here, the same
         * type used for shopNo in the list and recommend beans.
         */
        private String shopNo;
        private String picUrl;
        private String shopName;
        private String price;
        private int saleMonth;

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

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getSaleMonth() {
            return saleMonth;
        }

        public void setSaleMonth(int saleMonth) {
            this.saleMonth = saleMonth;
        }
    }
}
