/*
 * Holds only an integer code; an unset value reads as 0.
 */
package com.jalritec.nine.bean;

public class BuySeeMeBean {

    private int code;

    public int getCode() {
        return code;
    }
}
