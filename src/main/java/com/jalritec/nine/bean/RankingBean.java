/*
 * Pairs display text, an int image id and a tag, all set once by the constructor because no
 * setters exist.
 */
package com.jalritec.nine.bean;

public class RankingBean {

    private String text;
    private int img;
    private String tag;

    public RankingBean(String text, int img, String tag) {
        this.text = text;
        this.img = img;
        this.tag = tag;
    }

    public String getText() {
        return text;
    }

    public int getImg() {
        return img;
    }

    public String getTag() {
        return tag;
    }
}
