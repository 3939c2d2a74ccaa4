/*
 * A plain mutable row in which each of the four fields has a getter and a setter. img reads 0 and
 * the strings read null until set, and time is free text that nothing here parses.
 */
package com.galvirix.luchengjia.bean.index.cars;

/**
 * 求助列表行：头像（图片资源 id）、昵称、时间、标题
 */
public class MyCarsHelpListBean {
    private int img;
    private String nickName;
    private String time;
    private String title;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
