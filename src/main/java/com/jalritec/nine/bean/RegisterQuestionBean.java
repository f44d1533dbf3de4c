/*
 * Holds a list of quiz questions, each with an image url, a title, four option strings and a
 * correct-option string.
 */
package com.jalritec.nine.bean;

import java.util.List;

public class RegisterQuestionBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String questionImageUrl;
        private String title;
        /**
         * Four fixed option slots, and any slot not assigned stays null.
         */
        private String optionOne;
        private String optionTwo;
        private String optionThree;
        private String optionFour;
        /**
         * Held as a string, so matching an answer needs equals rather than ==, which tests
         * identity.
         */
        private String correctOption;

        public String getQuestionImageUrl() {
            return questionImageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getOptionOne() {
            return optionOne;
        }

        public String getOptionTwo() {
            return optionTwo;
        }

        public String getOptionThree() {
            return optionThree;
        }

        public String getOptionFour() {
            return optionFour;
        }

        public String getCorrectOption() {
            return correctOption;
        }
    }
}
