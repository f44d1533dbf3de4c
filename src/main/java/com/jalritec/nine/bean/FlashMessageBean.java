/*
 * Wraps one data object holding a single message string, null if never assigned.
 */
package com.jalritec.nine.bean;

public class FlashMessageBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String message;

        public String getMessage() {
            return message;
        }
    }
}
