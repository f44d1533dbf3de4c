/*
 * Carries a clicked item's name and position as a mutable event; the fields are package-private,
 * so code outside the package uses the accessors.
 */
package com.jalritec.nine.event;

public class MemberClickEvent {


    String clickName;
    int position;

    public MemberClickEvent(String clickName, int position) {
        this.clickName = clickName;
        this.position = position;
    }

    public String getClickName() {
        return clickName;
    }

    public void setClickName(String clickName) {
        this.clickName = clickName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
