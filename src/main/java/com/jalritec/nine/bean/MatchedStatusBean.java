/*
 * Wraps one primitive use flag, read through getUse and false when unset.
 */
package com.jalritec.nine.bean;

public class MatchedStatusBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private boolean use;

        public boolean getUse() {
            return use;
        }
    }
}
