/*
 * Wraps a message string and its expiresAt value, kept as a string that needs parsing before any
 * time comparison.
 */
package com.jalritec.nine.bean;

public class MessageBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String expiresAt;
        private String message;

        public String getExpiresAt() {
            return expiresAt;
        }

        public String getMessage() {
            return message;
        }
    }
}
