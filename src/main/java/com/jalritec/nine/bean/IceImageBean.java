/*
 * Wraps one data object holding a single url string, read through getUrl.
 */
package com.jalritec.nine.bean;

public class IceImageBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
