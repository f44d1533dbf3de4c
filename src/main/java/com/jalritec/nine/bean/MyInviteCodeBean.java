/*
 * Wraps one data object holding an invite url string, null until assigned.
 */
package com.jalritec.nine.bean;

public class MyInviteCodeBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String inviteUrl;

        public String getInviteUrl() {
            return inviteUrl;
        }
    }
}
