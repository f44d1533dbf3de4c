/*
 * Wraps a nested error with an int code and a message; if no error object is set, getError returns
 * null.
 */
package com.jalritec.nine.bean;

public class RequestErrorBean {

    private ErrorDTO error;

    public ErrorDTO getError() {
        return error;
    }

    public static class ErrorDTO {

        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
