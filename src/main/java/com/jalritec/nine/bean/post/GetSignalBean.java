/*
 * Holds a reply with a code and a DataDTO of four values: an expiry time as a long, and active
 * chats, online time and profile update each kept as text, so no number parsing happens here.
 */
package com.jalritec.nine.bean.post;

public class GetSignalBean {

    private int code;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private long expireTime;
        private String activeChats;
        private String onlineTime;
        private String updateProfile;

        public long getExpireTime() {
            return expireTime;
        }

        public String getActiveChats() {
            return activeChats;
        }

        public String getOnlineTime() {
            return onlineTime;
        }

        public String getUpdateProfile() {
            return updateProfile;
        }
    }
}
