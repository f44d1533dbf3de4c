/*
 * Wraps one data object holding a location string, read through getLocation.
 */
package com.jalritec.nine.bean;

public class UserCityBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String location;

        public String getLocation() {
            return location;
        }
    }
}
