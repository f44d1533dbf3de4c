/*
 * Carries a compass change for one id, as a flag plus an integer status. Its fields are set once
 * by a constructor and then only read, and the two-argument constructor leaves the status at 0.
 */
package com.jalritec.nine.bean.im;

public class IMCompassEvent {

    private String id;
    private boolean compass;
    private int compassStatus;

    public IMCompassEvent(String id, boolean compass) {
        this.id = id;
        this.compass = compass;
    }

    public IMCompassEvent(String id, boolean compass, int compassStatus) {
        this.id = id;
        this.compass = compass;
        this.compassStatus = compassStatus;
    }

    public String getId() {
        return id;
    }

    public boolean getCompass() {
        return compass;
    }

    public int getCompassStatus() {
        return compassStatus;
    }
}
