/*
 * Wraps two string lists, recommendSet and mbtiPreference, and both are returned as held, without
 * copying.
 */
package com.jalritec.nine.bean;

import java.util.List;

public class MbtiPreferenceBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<String> recommendSet;
        private List<String> mbtiPreference;

        public List<String> getRecommendSet() {
            return recommendSet;
        }

        public List<String> getMbtiPreference() {
            return mbtiPreference;
        }
    }
}
