/*
 * Holds a single name string, read and written through its accessors.
 */
package com.galvirix.luchengjia.bean;

public class BaseItemBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
