/*
 * List row built in one constructor call from an int img followed by seven display strings. Only
 * getters exist, so changing a row means building a new one.
 */
package com.galvirix.luchengjia.bean.index.ExpresswayService;

public class RoomingListServiceBean {

    private int img;
    private String name;
    private String tag;
    private String score;
    private String evaluate;
    private String count;
    private String price;
    private String range;

    /**
     * All seven strings share one type, so swapping two arguments still compiles. Keep the order
     * name, tag, score, evaluate, count, price, range.
     */
    public RoomingListServiceBean(int img, String name, String tag, String score, String evaluate, String count, String price, String range) {
        this.img = img;
        this.name = name;
        this.tag = tag;
        this.score = score;
        this.evaluate = evaluate;
        this.count = count;
        this.price = price;
        this.range = range;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getScore() {
        return score;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public String getCount() {
        return count;
    }

    public String getPrice() {
        return price;
    }

    public String getRange() {
        return range;
    }
}
