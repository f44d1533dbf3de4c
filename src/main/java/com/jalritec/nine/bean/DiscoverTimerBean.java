/*
 * Wraps two long values, nextRound and serverTime.
 */
package com.jalritec.nine.bean;

public class DiscoverTimerBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * Primitive longs read 0 when unassigned, so an unset value looks the same as a real zero.
         */
        private long nextRound;
        private long serverTime;

        public long getNextRound() {
            return nextRound;
        }

        public long getServerTime() {
            return serverTime;
        }
    }
}
