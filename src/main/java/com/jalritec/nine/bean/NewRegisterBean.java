/*
 * Wraps an access token and an IM token string, the first two of AccessTokenBean's token fields,
 * without its id or flag.
 */
package com.jalritec.nine.bean;

public class NewRegisterBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String accessToken;
        private String imToken;

        public String getAccessToken() {
            return accessToken;
        }

        public String getImToken() {
            return imToken;
        }
    }
}
