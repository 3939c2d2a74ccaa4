/*
 * Holds one entry of the flat grouped list. The first constructor makes a header row with a name
 * and icon; the second makes an item whose info is set, while isHeader stays false and the header
 * fields stay null. LinkageRecyclerView uses isHeader to find groups and choose row types, and
 * reads header and headerIcon for the left list.
 */
package com.galvirix.myutilslibrary.view.linkage.bean;

import java.io.Serializable;

/**
 * 联动列表的一条数据：组头（isHeader，header 为组名，headerIcon 为左侧组图标）或组内条目（info）
 */
public abstract class BaseGroupedItem<T extends BaseGroupedItem.ItemInfo> implements Serializable {
    private boolean isHeader;
    public String header;
    private String headerIcon;
    public T info;

    public BaseGroupedItem(boolean isHeader, String header, String headerIcon) {
        this.isHeader = isHeader;
        this.header = header;
        this.headerIcon = headerIcon;
    }

    public BaseGroupedItem(T info) {
        this.info = info;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public String getHeaderIcon() {
        return headerIcon;
    }

    public T getInfo() {
        return info;
    }

    /**
     * Item payload with a group name and a title; only the title has a getter.
     */
    public static class ItemInfo implements Serializable {
        private String group;
        private String title;

        public ItemInfo(String group, String title) {
            this.group = group;
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }
}
