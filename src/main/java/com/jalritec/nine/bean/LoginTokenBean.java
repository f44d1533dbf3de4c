/*
 * Wraps one data object holding only a login token string, null until assigned.
 */
package com.jalritec.nine.bean;

public class LoginTokenBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String loginToken;

        public String getLoginToken() {
            return loginToken;
        }
    }
}
