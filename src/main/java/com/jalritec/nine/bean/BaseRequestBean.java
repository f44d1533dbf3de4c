/*
 * Carries a status code, a message, an error and a data object whose only field is a remainderTime
 * string.
 */
package com.jalritec.nine.bean;

public class BaseRequestBean {

    private int code;
    private String message;
    private DataDTO data;
    /**
     * Typed Object, so callers must check its runtime type before casting it to anything usable.
     */
    private Object error;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public Object getError() {
        return error;
    }

    public static class DataDTO {

        private String remainderTime;

        public String getRemainderTime() {
            return remainderTime;
        }
    }
}
