/*
 * Carries a single int count, which is only read here.
 */
package com.jalritec.nine.event;

public class CompassEvent {

    private int count;

    public int getCount() {
        return count;
    }
}
