/*
 * Wraps one data object holding a single code string, read through getCode.
 */
package com.jalritec.nine.bean;

public class HomeInviteCodeBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String code;

        public String getCode() {
            return code;
        }
    }
}
