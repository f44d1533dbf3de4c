/*
 * Describes one selectable item by name and image id, with two independent flags for system choice
 * and user choice.
 */
package com.jalritec.nine.bean;

public class MbtiiDataBean {

    private String name;
    /**
     * The two flags have separate setters and nothing here keeps them exclusive, so an item can be
     * chosen by both at once.
     */
    private boolean systemChoose;
    private boolean userChoose;
    private int image;

    public MbtiiDataBean(String name, boolean systemChoose, boolean userChoose, int image) {
        this.name = name;
        this.systemChoose = systemChoose;
        this.userChoose = userChoose;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public boolean isSystemChoose() {
        return systemChoose;
    }

    public void setSystemChoose(boolean systemChoose) {
        this.systemChoose = systemChoose;
    }

    public boolean isUserChoose() {
        return userChoose;
    }

    public void setUserChoose(boolean userChoose) {
        this.userChoose = userChoose;
    }

    public int getImage() {
        return image;
    }
}
