/*
 * Represents a grouped-list entry that is either described by a header flag, header name and
 * title, or by a filled ItemInfo. Both constructors hand their arguments unchanged to
 * BaseGroupedItem, and ItemInfo adds shop-item style fields on top of the parent's header and
 * title.
 */
package com.galvirix.luchengjia.bean.index.restaurant;

import com.galvirix.myutilslibrary.view.linkage.bean.BaseGroupedItem;

public class MyTestGroupedItem extends BaseGroupedItem<MyTestGroupedItem.ItemInfo>  {

    /**
     * Builds an entry from the header flag, header name and title alone.
     */
    public MyTestGroupedItem(boolean isHeader, String header, String title) {
        super(isHeader, header, title);
    }

    /**
     * Builds an entry from an ItemInfo whose header and title were already passed to the
     * BaseGroupedItem.ItemInfo constructor.
     */
    public MyTestGroupedItem(MyTestGroupedItem.ItemInfo info) {
        super(info);
    }

    public static class ItemInfo extends BaseGroupedItem.ItemInfo {
        private String content;
        private String imgUrl;
        /**
         * Boxed Double, so cost can be null, unlike count and soldCount, which default to 0.
         */
        private Double cost;
        private int count;
        private int soldCount;

        /**
         * header and title go to the parent ItemInfo; the other five values are stored exactly as
         * given, with no validation of counts or cost.
         */
        public ItemInfo(String header, String title, String content, String imgUrl, Double cost, int count, int soldCount) {
            super(header, title);
            this.content = content;
            this.imgUrl = imgUrl;
            this.cost = cost;
            this.count = count;
            this.soldCount = soldCount;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImgUrl() {
            return imgUrl;
        }


        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public Double getCost() {
            return cost;
        }

        public void setCost(Double cost) {
            this.cost = cost;
        }

        public int getCount() {
            return count;
        }

        public int getSoldCount() {
            return soldCount;
        }

        public void setSoldCount(int soldCount) {
            this.soldCount = soldCount;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
