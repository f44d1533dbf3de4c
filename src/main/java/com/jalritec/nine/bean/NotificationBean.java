/*
 * Holds page, userId and data as strings, so any structure inside data needs parsing.
 */
package com.jalritec.nine.bean;

public class NotificationBean {

    private String page;
    private String userId;
    private String data;

    public String getPage() {
        return page;
    }

    public String getUserId() {
        return userId;
    }

    public String getData() {
        return data;
    }
}
