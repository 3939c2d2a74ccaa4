/*
 * Response wrapper whose DataBean carries two strings, serviceAreaId and pcid, filled through
 * setters after the implicit no-arg constructor. Unset values read null.
 */
package com.galvirix.luchengjia.bean.order;

public class OrderAppraiseBean {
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
        private String serviceAreaId;
        /**
         * Held as a string here, as pcid is in RecommendListBean.DataBean and
         * OrderContentBean.ShopBean.
         */
        private String pcid;

        public String getServiceAreaId() {
            return serviceAreaId;
        }

        public void setServiceAreaId(String serviceAreaId) {
            this.serviceAreaId = serviceAreaId;
        }

        public String getPcid() {
            return pcid;
        }

        public void setPcid(String pcid) {
            this.pcid = pcid;
        }
    }
}
