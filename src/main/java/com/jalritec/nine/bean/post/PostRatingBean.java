/*
 * Wraps two int ratings in a data object; the outer bean has only the default constructor, so data
 * is null until setData is called.
 */
package com.jalritec.nine.bean.post;

public class PostRatingBean {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private int ratingPersonChat;
        private int ratingPerson;

        public void setRatingPersonChat(int ratingPersonChat) {
            this.ratingPersonChat = ratingPersonChat;
        }

        public void setRatingPerson(int ratingPerson) {
            this.ratingPerson = ratingPerson;
        }

        public int getRatingPersonChat() {
            return ratingPersonChat;
        }

        public int getRatingPerson() {
            return ratingPerson;
        }

        /**
         * Both ratings must be given together, because there is no constructor that takes fewer.
         */
        public DataEntity(int ratingPersonChat, int ratingPerson) {
            this.ratingPersonChat = ratingPersonChat;
            this.ratingPerson = ratingPerson;
        }
    }
}
