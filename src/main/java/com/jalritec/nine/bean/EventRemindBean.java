/*
 * Wraps a reminder: one event summary with id, title, start time and image urls, plus a
 * remaining-days count.
 */
package com.jalritec.nine.bean;

import java.util.List;

public class EventRemindBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private EventDTO event;
        /**
         * Boxed Integer, so it can be null, and comparing it with an int unboxes it and throws
         * NullPointerException on null.
         */
        private Integer remainingDays;

        public EventDTO getEvent() {
            return event;
        }

        public Integer getRemainingDays() {
            return remainingDays;
        }

        public static class EventDTO {

            private String id;
            private String title;
            private String startTime;
            /**
             * Image urls as a list of strings, which stays null if never assigned.
             */
            private List<String> eventImages;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getStartTime() {
                return startTime;
            }

            public List<String> getEventImages() {
                return eventImages;
            }
        }
    }
}
