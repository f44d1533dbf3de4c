/*
 * Holds a list of message entries with title, guidance, cover image, url, share url and update
 * time, all as strings.
 */
package com.jalritec.nine.bean;

import java.util.List;

public class EventMessageBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String title;
        private String guidance;
        private String coverImage;
        private String url;
        private String shareUrl;
        /**
         * Update time is a string, so sorting by it compares characters, which matches time order
         * only for fixed-width formats.
         */
        private String updatedAt;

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

        public String getShareUrl() {
            return shareUrl;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }
    }
}
