/*
 * Holds a code and a message with plain accessors. code is a double, so a whole value such as 200
 * prints as 200.0.
 */
package com.jalritec.nine.bean;

public class HideDotBean {

    private double code;
    private String message;

    public void setCode(double code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public double getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
