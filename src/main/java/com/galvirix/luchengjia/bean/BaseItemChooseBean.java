/*
 * List item with a fixed id and name. The selected flag is the only field with a setter, so a
 * choice list can toggle items in place.
 */
package com.galvirix.luchengjia.bean;

public class BaseItemChooseBean {
    private int id;
    private String name;
    private boolean select;

    public BaseItemChooseBean(int id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
