/*
 * Holds one list entry: name, score text, sold count, image number and a tag list. All five are
 * set once by the constructor and read back through getters.
 */
package com.galvirix.luchengjia.bean.index.city;

import java.util.List;

public class IndexTab2ListBean {

    private String name;
    private String score;
    private int soldCount;
    private int img;
    private List<String> tag;

    public IndexTab2ListBean(String name, String score, int soldCount, int img, List<String> tag) {
        this.name = name;
        this.score = score;
        this.soldCount = soldCount;
        this.img = img;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public int getImg() {
        return img;
    }

    /**
     * Returns the same list reference passed to the constructor, so changes made through it show
     * up in this bean.
     */
    public List<String> getTag() {
        return tag;
    }
}
