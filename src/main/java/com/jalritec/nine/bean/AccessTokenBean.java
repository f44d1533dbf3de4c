/*
 * Wraps one data object holding three token strings, an id and a new-user flag, all read only
 * through getters.
 */
package com.jalritec.nine.bean;

public class AccessTokenBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String accessToken;
        private String imToken;
        private String loginToken;
        private String id;
        /**
         * Primitive, so an unassigned flag reads false and cannot be told apart from an explicit
         * false.
         */
        private boolean newUser;

        public String getAccessToken() {
            return accessToken;
        }

        public String getImToken() {
            return imToken;
        }

        public String getLoginToken() {
            return loginToken;
        }

        public String getId() {
            return id;
        }

        public boolean isNewUser() {
            return newUser;
        }
    }
}
