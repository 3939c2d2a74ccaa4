/*
 * Carries a status code, a message and an update descriptor. The descriptor holds a title, a
 * latest-version string, content text, a download address, and two flags for forcing and for
 * showing. Callers read getData() and then its fields, and data stays null until setData is
 * called.
 */
package com.galvirix.luchengjia.bean;

public class UpdateBean {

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
        private String title;
        private String latestVersion;
        private String content;
        private String downloadUrl;
        /**
         * Boxed Boolean, so it can be null as well as true or false. Unboxing a null from
         * isForceUpdate into a boolean throws NullPointerException, so use
         * Boolean.TRUE.equals(...) when null is possible.
         */
        private Boolean forceUpdate;
        /**
         * Has the same three states as forceUpdate: null, true or false.
         */
        private Boolean show;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLatestVersion() {
            return latestVersion;
        }

        public void setLatestVersion(String latestVersion) {
            this.latestVersion = latestVersion;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public Boolean isForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(Boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public Boolean isShow() {
            return show;
        }

        public void setShow(Boolean show) {
            this.show = show;
        }
    }
}
