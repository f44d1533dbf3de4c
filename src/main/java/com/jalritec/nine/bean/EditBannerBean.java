/*
 * Holds an int image id, a title and an info string, with no constructor or setters to assign
 * them.
 */
package com.jalritec.nine.bean;

public class EditBannerBean {

    private int imageId;
    private String title;
    private String info;

    public int getImageId() {
        return imageId;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }
}
