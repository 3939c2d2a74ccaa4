/*
 * Read-only entry built in one constructor call with an image number, name, introduction, score
 * and sold-count text, plus isNew and baoxian flags. It has the same fields in the same order as
 * MallListBean but is a separate type, so the two cannot be swapped.
 */
package com.galvirix.luchengjia.bean.index.restaurant;

public class LocalFoodListBean {

    private int img;
    private String name;
    private String introduce;
    private String score;
    private String soldCount;
    private boolean isNew;
    private boolean baoxian;

    public LocalFoodListBean(int img, String name, String introduce, String score, String soldCount, boolean isNew, boolean baoxian) {
        this.img = img;
        this.name = name;
        this.introduce = introduce;
        this.score = score;
        this.soldCount = soldCount;
        this.isNew = isNew;
        this.baoxian = baoxian;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getScore() {
        return score;
    }

    public String getSoldCount() {
        return soldCount;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isBaoxian() {
        return baoxian;
    }
}
