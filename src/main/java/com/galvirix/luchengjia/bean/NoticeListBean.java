/*
 * Response envelope for a notice list. data wraps a list of entries, each with a read flag, a
 * title, content and a creation date, all kept as strings.
 */
package com.galvirix.luchengjia.bean;

import java.util.List;

/**
 * 消息列表，isRead：0未读 1已读
 */
public class NoticeListBean {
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

    /**
     * Adds a level of nesting: entries sit under data.list, so data and list can each be null and
     * both need handling before entries are read.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * A string, not a number, so it is compared as text, e.g. "0".equals(isRead) for an
             * unread notice.
             */
            private String isRead;
            private String title;
            private String content;
            /**
             * Kept as the raw string from the response; no date parsing happens here.
             */
            private String createDate;

            public String getIsRead() {
                return isRead;
            }

            public void setIsRead(String isRead) {
                this.isRead = isRead;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }
        }
    }
}
