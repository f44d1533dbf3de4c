/*
 * Wraps one data object with a single discoverEnabled flag, which reads false when never assigned.
 */
package com.jalritec.nine.bean;

public class DiscoverStatusBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private boolean discoverEnabled;

        public boolean isDiscoverEnabled() {
            return discoverEnabled;
        }
    }
}
