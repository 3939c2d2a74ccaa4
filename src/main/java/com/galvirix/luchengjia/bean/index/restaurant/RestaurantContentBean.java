/*
 * Response wrapper whose single DataBean describes one shop in detail: counts, logo, name, score,
 * monthly sales, intro, tag list, category list, address, picture URLs, service phone and running
 * time. Categories are nested CategoryListBean objects, each with an id and a name. All three
 * classes use the implicit no-arg constructor and setters, so unset fields stay 0 or null, and the
 * wrapper's data is null until setData is called.
 */
package com.galvirix.luchengjia.bean.index.restaurant;

import java.util.List;

public class RestaurantContentBean {
    private int code;
    private String msg;
    /**
     * A single object here, not a list; calling getData().getName() throws NullPointerException
     * while data is unset.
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
         * commNum and saleMonth are ints, so missing values read as 0. score stays a string and
         * needs parsing before any arithmetic.
         */
        private int commNum;
        private String logoUrl;
        private String name;
        private String score;
        private int saleMonth;
        private String intro;
        /**
         * Here tags is a list of strings, unlike the single tags string in the list and recommend
         * beans, so values cannot be copied across without converting.
         */
        private List<String> tags;
        private List<CategoryListBean> categoryList;
        private String address;
        /**
         * List of picture URL strings. The getter returns the stored reference, so callers who
         * change it change the bean's own list.
         */
        private List<String> shopPicUrl;
        private String servicePhone;
        private String runningTime;

        public int getCommNum() {
            return commNum;
        }

        public void setCommNum(int commNum) {
            this.commNum = commNum;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }

        public void setCategoryList(List<CategoryListBean> categoryList) {
            this.categoryList = categoryList;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<String> getShopPicUrl() {
            return shopPicUrl;
        }

        public void setShopPicUrl(List<String> shopPicUrl) {
            this.shopPicUrl = shopPicUrl;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public String getRunningTime() {
            return runningTime;
        }

        public void setRunningTime(String runningTime) {
            this.runningTime = runningTime;
        }

        /**
         * Category entry whose id is a string, so comparing ids needs equals, not ==.
         */
        public static class CategoryListBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
