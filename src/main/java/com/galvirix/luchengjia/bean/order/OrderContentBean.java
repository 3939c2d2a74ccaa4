/*
 * Response wrapper whose DataBean describes one order: number, int status, a code string, creation
 * time text, service-price and fee totals as text, a remark, one ShopBean and a list of GoodsBean
 * lines. ShopBean gives the shop name, number, pcid and service phone; each GoodsBean gives goods
 * id, name, picture URL, price text and count. Every class uses the implicit no-arg constructor
 * and setters, so unset fields read 0, false or null.
 */
package com.galvirix.luchengjia.bean.order;

import java.util.List;

public class OrderContentBean {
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
        private String orderNo;
        /**
         * Held as an int with no range check. An unset status reads 0, which cannot be told apart
         * from a status sent as 0.
         */
        private int orderStatus;
        /**
         * This String code is separate from the wrapper's int code, so getCode() on the wrapper
         * and getData().getCode() return different fields of different types.
         */
        private String code;
        private String createTime;
        /**
         * Totals are strings, so summing GoodsBean price times count needs parsing. For example,
         * new BigDecimal("3.50").multiply(BigDecimal.valueOf(2)) gives 7.00, while adding the raw
         * strings would concatenate them.
         */
        private String totalServicePrice;
        private String totalFee;
        private String remark;
        /**
         * Null until setShop runs, so reading getShop().getServicePhone() before then throws
         * NullPointerException.
         */
        private ShopBean shop;
        /**
         * Stores the caller's list reference without copying it.
         */
        private List<GoodsBean> goods;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTotalServicePrice() {
            return totalServicePrice;
        }

        public void setTotalServicePrice(String totalServicePrice) {
            this.totalServicePrice = totalServicePrice;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public static class ShopBean {
            private String name;
            private String shopNo;
            private String pcid;
            private String servicePhone;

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

            public String getPcid() {
                return pcid;
            }

            public void setPcid(String pcid) {
                this.pcid = pcid;
            }

            public String getServicePhone() {
                return servicePhone;
            }

            public void setServicePhone(String servicePhone) {
                this.servicePhone = servicePhone;
            }
        }

        public static class GoodsBean {
            /**
             * goodsId is an int here but a string in the restaurant goods and cart beans. Ids read
             * from those beans need Integer.parseInt before comparison, and parseInt throws
             * NumberFormatException on non-numeric text.
             */
            private int goodsId;
            private String goodsName;
            private String picUrl;
            private String price;
            private int count;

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

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
