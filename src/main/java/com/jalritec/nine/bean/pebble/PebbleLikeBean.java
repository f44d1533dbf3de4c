/*
 * Holds the reply to a like request: a code, a message, and a DataDTO whose single field is a like
 * count, all read-only.
 */
package com.jalritec.nine.bean.pebble;

public class PebbleLikeBean {

    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private int likeCount;

        public int getLikeCount() {
            return likeCount;
        }
    }
}
