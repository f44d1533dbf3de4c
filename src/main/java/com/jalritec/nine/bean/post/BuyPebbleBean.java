/*
 * Holds only a result code for a buy request, read-only.
 */
package com.jalritec.nine.bean.post;

public class BuyPebbleBean {

    private int code;

    public int getCode() {
        return code;
    }
}
