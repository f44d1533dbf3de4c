/*
 * Wraps one event's detail: title, content, share url, image urls, host, price, user count,
 * location, address, start time and sign-up state. The host appears as a hostId string and as a
 * nested HostInfoDTO holding nickname and avatar, and signed-up users come as a list of
 * SignUpUserListDTO entries with id, nickname and avatar.
 */
package com.jalritec.nine.bean;

import java.util.List;

public class EventDetailBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String id;
        private String title;
        private String content;
        private String shareUrl;
        /**
         * A list of image url strings, which is null when never assigned.
         */
        private List<String> eventImages;
        private String hostId;
        private HostInfoDTO hostInfo;
        /**
         * Primitive ints, so an unassigned price or user count reads 0, not null.
         */
        private int price;
        private int userCount;
        private String location;
        private String address;
        /**
         * Start time is kept as a string, so any date arithmetic needs parsing first.
         */
        private String startTime;
        /**
         * Sign-up is held twice, as this status string and as the signUp boolean below, and no
         * code here keeps the two in step.
         */
        private String signUpStatus;
        private boolean signUp;
        private List<SignUpUserListDTO> signUpUserList;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public List<String> getEventImages() {
            return eventImages;
        }

        public String getHostId() {
            return hostId;
        }

        public HostInfoDTO getHostInfo() {
            return hostInfo;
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

        public String getAddress() {
            return address;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getSignUpStatus() {
            return signUpStatus;
        }

        public boolean getSignUp() {
            return signUp;
        }

        public List<SignUpUserListDTO> getSignUpUserList() {
            return signUpUserList;
        }

        public static class HostInfoDTO {

            private String nickName;
            private String avatar;

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        /**
         * Unlike EventListBean's entry of the same name, this one also carries userId and
         * nickName.
         */
        public static class SignUpUserListDTO {

            private String userId;
            private String nickName;
            private String avatar;

            public String getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
