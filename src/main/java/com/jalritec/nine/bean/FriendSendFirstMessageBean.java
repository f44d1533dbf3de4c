/*
 * Wraps one firstMessage flag, which is primitive and reads false when never assigned.
 */
package com.jalritec.nine.bean;

public class FriendSendFirstMessageBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private boolean firstMessage;

        public boolean isFirstMessage() {
            return firstMessage;
        }
    }
}
