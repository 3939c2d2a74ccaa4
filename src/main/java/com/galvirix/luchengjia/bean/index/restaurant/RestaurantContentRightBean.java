/*
 * Mutable goods row with a picture number, title, name, tag, sold count, a count and price text.
 * It is built with the implicit no-arg constructor and filled through setters; unset ints read 0
 * and unset strings read null.
 */
package com.galvirix.luchengjia.bean.index.restaurant;

public class RestaurantContentRightBean {
    private int pic;
    private String title;
    private String name;
    private String tag;
    private int soldCount;
    /**
     * No range check: setCount stores any int as given, including 0 or negative values.
     */
    private int count;
    private String price;

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
