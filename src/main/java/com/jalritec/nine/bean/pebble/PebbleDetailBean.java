/*
 * Holds one pebble's detail reply as read-only data: a code and message beside a DataDTO with the
 * author, text, images, like and seen counts, and two lists of LikeUsers. Every field is private,
 * with a getter and no setter or constructor, so values can only be filled from outside by
 * reflection. Any field left unfilled stays null, 0 or false.
 */
package com.jalritec.nine.bean.pebble;

import java.util.List;

public class PebbleDetailBean {

    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String _id;
        private String userId;
        private String nickName;
        private String avatar;
        private String content;
        private String type;
        /**
         * The time is kept as text here, while the matched list's PebbleDTO keeps it as a long.
         */
        private String timestamp;
        private List<String> imageUrls;
        /**
         * An int kept beside imageUrls; nothing here checks it against that list's size.
         */
        private int imagePostion;
        /**
         * The like count comes both as an int and as display text, and nothing here ties the two
         * together.
         */
        private int likeCount;
        private String likeCountStr;
        private String lookedCountStr;
        private boolean isiLike;
        private boolean showSeenUser;
        /**
         * Both people lists use the LikeUsers type, and showSeenUser is a separate flag carried
         * beside them.
         */
        private List<LikeUsers> likeUsers;
        private List<LikeUsers> lookedUsers;

        public String get_id() {
            return _id;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public int getImagePostion() {
            return imagePostion;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public String getLikeCountStr() {
            return likeCountStr;
        }

        public String getLookedCountStr() {
            return lookedCountStr;
        }

        public boolean getIsiLike() {
            return isiLike;
        }

        public boolean isShowSeenUser() {
            return showSeenUser;
        }

        public List<LikeUsers> getLikeUsers() {
            return likeUsers;
        }

        public List<LikeUsers> getLookedUsers() {
            return lookedUsers;
        }
    }

    /**
     * One person in either list; age is kept as a string like the other fields, so no number
     * parsing happens here.
     */
    public static class LikeUsers {

        private String _id;
        private String avatar;
        private String nickName;
        private String age;
        private String school;
        private String work;

        public String get_id() {
            return _id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAge() {
            return age;
        }

        public String getSchool() {
            return school;
        }

        public String getWork() {
            return work;
        }
    }
}
