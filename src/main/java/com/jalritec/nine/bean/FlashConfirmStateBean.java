/*
 * Wraps a match time and two integer states, the friend's and the user's own.
 */
package com.jalritec.nine.bean;

public class FlashConfirmStateBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * A boxed Long that may be null, while the two state ints read 0 when unset.
         */
        private Long matchedAt;
        private int friendState;
        private int myState;

        public Long getMatchedAt() {
            return matchedAt;
        }

        public int getFriendState() {
            return friendState;
        }

        public int getMyState() {
            return myState;
        }
    }
}
