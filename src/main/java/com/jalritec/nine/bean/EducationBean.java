/*
 * Holds one education option for display and selection: a name, a drawable icon, a selected flag,
 * an integer code and an optional text value. The icon is transient, so Java serialization skips
 * it and a deserialized copy has a null icon.
 */
package com.jalritec.nine.bean;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class EducationBean implements Serializable {
    private String educationName;
    /**
     * Because the field is transient, after a round trip through Java serialization it comes back
     * null and has to be set again before display.
     */
    private transient Drawable educationIcon;
    /*是否选中*/
    private boolean isSelected = false;
    /*资料库学历码*/
    private int educationCode;

    /**
     * Only the five-argument constructor or setBackValue fills this field; the four-argument
     * constructor leaves it null.
     */
    private String backValue;

    public EducationBean(String educationName, Drawable educationIcon, boolean isSelected, int educationCode) {
        this.educationName = educationName;
        this.educationIcon = educationIcon;
        this.isSelected = isSelected;
        this.educationCode = educationCode;
    }

    public EducationBean(String educationName, Drawable educationIcon, boolean isSelected, int educationCode, String backValue) {
        this.educationName = educationName;
        this.educationIcon = educationIcon;
        this.isSelected = isSelected;
        this.educationCode = educationCode;
        this.backValue = backValue;
    }

    public String getBackValue() {
        return backValue;
    }

    public void setBackValue(String backValue) {
        this.backValue = backValue;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public Drawable getEducationIcon() {
        return educationIcon;
    }

    public void setEducationIcon(Drawable educationIcon) {
        this.educationIcon = educationIcon;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getEducationCode() {
        return educationCode;
    }

    public void setEducationCode(int educationCode) {
        this.educationCode = educationCode;
    }

    @Override
    public String toString() {
        // The text lists name, icon, flag and code and leaves backValue out; educationCode, an
        // int, is printed inside single quotes.
        return "EducationBean{" +
                "educationName='" + educationName + '\'' +
                ", educationIcon=" + educationIcon +
                ", isSelected=" + isSelected +
                ", educationCode='" + educationCode + '\'' +
                '}';
    }
}
