/*
 * Pairs a type string with a DataDTO of avatar, nickname, user id and friend id, all fixed through
 * constructors because no setters exist.
 */
package com.jalritec.nine.bean;

public class MqttBaseBean {

    private String type;
    private DataDTO data;

    public MqttBaseBean(String type, DataDTO data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String avatar;
        private String nickName;
        private String userId;
        private String friendId;

        /**
         * Argument order is avatar, nickName, userId, friendId, and all four are Strings, so
         * swapped arguments still compile.
         */
        public DataDTO(String avatar, String nickName, String userId, String friendId) {
            this.avatar = avatar;
            this.nickName = nickName;
            this.userId = userId;
            this.friendId = friendId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getFriendId() {
            return friendId;
        }
    }
}
