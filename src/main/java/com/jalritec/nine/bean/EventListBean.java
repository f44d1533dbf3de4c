/*
 * Holds a list of event summaries, each with id, title, images, price, user count, location, start
 * time, sign-up state, new and like flags, and a list of signed-up users reduced to their avatars.
 */
package com.jalritec.nine.bean;

import java.util.List;

public class EventListBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String id;
        private String title;
        private List<String> eventImages;
        /**
         * Price and user count are ints that default to 0.
         */
        private int price;
        private int userCount;
        private String location;
        private String startTime;
        private String signUpStatus;
        /**
         * Field isNew is read through getIsNew; the new, signUp and like flags are primitive and
         * read false when unassigned.
         */
        private boolean isNew;
        private boolean signUp;
        private boolean like;
        private List<SignUpUserListDTO> signUpUserList;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getEventImages() {
            return eventImages;
        }

        public int getPrice() {
            return price;
        }

        public int getUserCount() {
            return userCount;
        }

        public String getLocation() {
            return location;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getSignUpStatus() {
            return signUpStatus;
        }

        public boolean getIsNew() {
            return isNew;
        }

        public boolean getSignUp() {
            return signUp;
        }

        public boolean getLike() {
            return like;
        }

        public List<SignUpUserListDTO> getSignUpUserList() {
            return signUpUserList;
        }

        /**
         * This is a separate type from EventDetailBean's SignUpUserListDTO and holds only an
         * avatar, so the two cannot be swapped.
         */
        public static class SignUpUserListDTO {

            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
