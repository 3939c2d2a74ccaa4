/*
 * A fixed pair of an int img and a name, set once in the constructor and exposed only through
 * getters.
 */
package com.galvirix.luchengjia.bean.index.city;

public class CityServiceListBean {

    private int img;
    private String name;

    public CityServiceListBean(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
