/*
 * Response wrapper whose DataBean holds a list of GoodsListBean lines, an int goods count and a
 * total price string. Each line carries a cart id, goods id, name, picture URL, an isExpire flag,
 * a count, a price string and a double service price. All values arrive through setters, and
 * nothing here ties goodsNum or totalPrice to the lines, so they can disagree with the list if set
 * separately.
 */
package com.galvirix.luchengjia.bean.index.restaurant;

import java.util.List;

public class RestaurantGouwucheBean {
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
        private List<GoodsListBean> goodsList;
        /**
         * An unset count reads 0, so an empty cart and a missing count look the same.
         */
        private int goodsNum;
        private String totalPrice;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show up here.
         */
        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public static class GoodsListBean {
            /**
             * cartId is an int while goodsId is a string, so the two ids cannot be compared
             * directly.
             */
            private int cartId;
            private String goodsId;
            private String goodsName;
            private String picUrl;
            private boolean isExpire;
            private int count;
            /**
             * Price is text while servicePrice is a double, so combining them means parsing price
             * first. Double addition can also round: for example, 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private String price;
            private double servicePrice;

            public int getCartId() {
                return cartId;
            }

            public void setCartId(int cartId) {
                this.cartId = cartId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public boolean isIsExpire() {
                return isExpire;
            }

            public void setIsExpire(boolean isExpire) {
                this.isExpire = isExpire;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public double getServicePrice() {
                return servicePrice;
            }

            public void setServicePrice(double servicePrice) {
                this.servicePrice = servicePrice;
            }
        }
    }
}
