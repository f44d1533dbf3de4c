/*
 * Wraps an expire int and a list of users, each with an id, an avatar, an age and a location.
 */
package com.jalritec.nine.bean;

import java.util.ArrayList;

public class SeeMeUserListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int expire;
        /**
         * Typed as ArrayList, not List, so any value assigned must be an ArrayList, and callers
         * can use it as one directly.
         */
        private ArrayList<LookedMeListBean> lookedMeList;

        public int getExpire() {
            return expire;
        }

        public ArrayList<LookedMeListBean> getLookedMeList() {
            return lookedMeList;
        }

        public static class LookedMeListBean {

            /**
             * The underscore id is read through get_id.
             */
            private String _id;
            private String avatar;
            /**
             * Age is an int and reads 0 when unset.
             */
            private int age;
            private String location;

            public String get_id() {
                return _id;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getAge() {
                return age;
            }

            public String getLocation() {
                return location;
            }
        }
    }
}
