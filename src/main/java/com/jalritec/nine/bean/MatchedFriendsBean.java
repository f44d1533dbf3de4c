/*
 * Holds a list of entries, each carrying only an avatar string, and the list itself may be null.
 */
package com.jalritec.nine.bean;

import java.util.List;

public class MatchedFriendsBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
