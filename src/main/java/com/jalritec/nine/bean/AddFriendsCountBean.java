/*
 * Wraps one data object that pairs an integer count with a message string; the count is primitive,
 * so an unset count reads 0.
 */
package com.jalritec.nine.bean;

public class AddFriendsCountBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private int count;
        private String message;

        public int getCount() {
            return count;
        }

        public String getMessage() {
            return message;
        }
    }
}
