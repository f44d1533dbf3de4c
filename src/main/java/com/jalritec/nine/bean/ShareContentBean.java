/*
 * Holds a code, a message and data with cnTitle, cnDesc and a url.
 */
package com.jalritec.nine.bean;

public class ShareContentBean {

    /**
     * Boxed Integer, unlike the int codes elsewhere, so it can be null, and comparing it to an int
     * may throw NullPointerException.
     */
    private Integer code;
    private String message;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String cnTitle;
        private String cnDesc;
        private String url;

        public String getCnTitle() {
            return cnTitle;
        }

        public String getCnDesc() {
            return cnDesc;
        }

        public String getUrl() {
            return url;
        }
    }
}
