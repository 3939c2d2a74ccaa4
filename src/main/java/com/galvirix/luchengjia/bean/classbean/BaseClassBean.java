/*
 * Carries a code, a message and a list of DataBean entries, each with an id, a name and an icon
 * address. Both the outer class and DataBean implement Serializable, so they can go through Java
 * serialization. Any field added later must also be serializable, or writing the object throws
 * NotSerializableException.
 */
package com.galvirix.luchengjia.bean.classbean;

import java.io.Serializable;
import java.util.List;

public class BaseClassBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String iconUrl;

        public DataBean() {
        }

        /**
         * Leaves iconUrl null, so call setIconUrl afterwards when an icon is needed.
         */
        public DataBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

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

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
