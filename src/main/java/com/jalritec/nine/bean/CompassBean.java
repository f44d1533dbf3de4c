/*
 * Wraps a match flag, a nullable expiry and a nullable compass value.
 */
package com.jalritec.nine.bean;

public class CompassBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private boolean match;
        /**
         * Boxed, as is compass, so both may be null; unboxing a null throws NullPointerException.
         */
        private Long expiry;
        private Integer compass;

        public boolean getMatch() {
            return match;
        }

        public Long getExpiry() {
            return expiry;
        }

        public Integer getCompass() {
            return compass;
        }
    }
}
