/*
 * Holds a status code and a message; an unset code reads 0.
 */
package com.jalritec.nine.bean;

public class InviteBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
