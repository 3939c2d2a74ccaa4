/*
 * Immutable entry with a picture number, title and source text, set once by the constructor and
 * read through three getters.
 */
package com.galvirix.luchengjia.bean.index.news;

public class NewsFragmentTab1ListBean {

    private int pic;
    private String title;
    private String source;

    public NewsFragmentTab1ListBean(int pic, String title, String source) {
        this.pic = pic;
        this.title = title;
        this.source = source;
    }

    public int getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }
}
