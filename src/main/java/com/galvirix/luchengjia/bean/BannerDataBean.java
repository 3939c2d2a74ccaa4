/*
 * Holds one banner entry. picUrl is an int, not a string, and is paired with a link string; both
 * are set only through the constructor and cannot change.
 */
package com.galvirix.luchengjia.bean;

public class BannerDataBean {

    public static class DataBean {
        private int picUrl;
        private String linkUrl;

        public DataBean(int picUrl, String linkUrl) {
            this.picUrl = picUrl;
            this.linkUrl = linkUrl;
        }

        public int getPicUrl() {
            return picUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
