/*
 * Holds a person's show id, name, head image URL, a compass flag and an integer compass status as
 * plain mutable fields. No setter checks its value, so null strings and any int, negative
 * included, are stored exactly as given.
 */
package com.jalritec.nine.bean.im;

public class ConInfoBean {

    private String showId;
    private String name;
    private String headUrl;
    private boolean compass;
    private int compassStatus;

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public boolean getCompass() {
        return compass;
    }

    public void setCompass(boolean compass) {
        this.compass = compass;
    }

    public int getCompassStatus() {
        return compassStatus;
    }

    public void setCompassStatus(int compassStatus) {
        this.compassStatus = compassStatus;
    }
}
