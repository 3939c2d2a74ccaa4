/*
 * Immutable row holding a head picture number, nick name, time text, title and picture number. The
 * constructor sets all five values and the class has only getters, so changing a row means
 * building a new instance.
 */
package com.galvirix.luchengjia.bean.index.city.Forum;

public class ForumIndexListBean {

    private int headPic;
    private String nickName;
    private String time;
    private String title;
    private int pic;

    public ForumIndexListBean(int headPic, String nickName, String time, String title, int pic) {
        this.headPic = headPic;
        this.nickName = nickName;
        this.time = time;
        this.title = title;
        this.pic = pic;
    }

    public int getHeadPic() {
        return headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getPic() {
        return pic;
    }
}
