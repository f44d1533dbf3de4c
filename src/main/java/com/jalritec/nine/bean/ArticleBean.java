/*
 * Holds a list of article entries, each with a title, guidance text, cover image and url, all
 * plain strings.
 */
package com.jalritec.nine.bean;

import java.util.List;

public class ArticleBean {

    /**
     * getData returns this list itself, not a copy, so changes made through it persist for later
     * calls.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String title;
        private String guidance;
        private String coverImage;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getGuidance() {
            return guidance;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getUrl() {
            return url;
        }
    }
}
