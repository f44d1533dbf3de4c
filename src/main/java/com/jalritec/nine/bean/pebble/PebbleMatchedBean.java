/*
 * Holds a list of matched people, each a DataDTO that can serve as one row of a multi-type list
 * adapter. The row's view type is the person's pebbleSize, so the layout an adapter picks follows
 * that count. Each person also carries profile text, album pictures and one PebbleDTO with that
 * pebble's text, images, time and like state. The outer code, message and list are read-only,
 * while the nested DTOs have setters, so a row's data can be changed in place.
 */
package com.jalritec.nine.bean.pebble;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class PebbleMatchedBean {

    private int code;
    private String message;
    /**
     * Nothing here defaults this list, so it stays null unless filled from outside.
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Implements the adapter library's MultiItemEntity, so a multi-type adapter can ask each row
     * for its view type.
     */
    public static class DataDTO implements MultiItemEntity {

        private String id;
        private String nickName;
        private String age;
        private String mbti;
        private String location;
        private String work;
        private List<String> albumPictures;
        /**
         * Also serves as the row's item type, so a person with pebbleSize 0 and one with 2 get
         * different types and can be given different layouts.
         */
        private int pebbleSize;
        private PebbleDTO pebble;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getMbti() {
            return mbti;
        }

        public void setMbti(String mbti) {
            this.mbti = mbti;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getWork() {
            return work;
        }

        public void setWork(String work) {
            this.work = work;
        }

        public List<String> getAlbumPictures() {
            return albumPictures;
        }

        public void setAlbumPictures(List<String> albumPictures) {
            this.albumPictures = albumPictures;
        }

        public int getPebbleSize() {
            return pebbleSize;
        }

        public void setPebbleSize(int pebbleSize) {
            this.pebbleSize = pebbleSize;
        }

        public PebbleDTO getPebble() {
            return pebble;
        }

        public void setPebble(PebbleDTO pebble) {
            this.pebble = pebble;
        }

        /**
         * Returns pebbleSize unchanged, so each distinct count is its own view type: a row with
         * pebbleSize 1 is type 1. Changing pebbleSize through its setter changes the type the row
         * reports from then on.
         */
        @Override
        public int getItemType() {
            return pebbleSize;
        }

        /**
         * The single pebble attached to a matched person; its type is an int and its time a long,
         * where the detail bean keeps both as strings.
         */
        public static class PebbleDTO {

            private String id;
            private String userId;
            private String content;
            private int type;
            private long timestamp;
            private List<String> imageUrls;
            private int likeCount;
            private String likeCountStr;
            /**
             * Whether the current user likes this pebble. Setting it through setILike does not
             * touch likeCount, so a caller that flips the like must update the count as well.
             */
            private boolean iLike;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public List<String> getImageUrls() {
                return imageUrls;
            }

            public void setImageUrls(List<String> imageUrls) {
                this.imageUrls = imageUrls;
            }

            public int getLikeCount() {
                return likeCount;
            }

            /**
             * Changes only the int; likeCountStr keeps the text it already had.
             */
            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public String getLikeCountStr() {
                return likeCountStr;
            }

            public boolean getILike() {
                return iLike;
            }

            public void setILike(boolean iLike) {
                this.iLike = iLike;
            }
        }
    }
}
