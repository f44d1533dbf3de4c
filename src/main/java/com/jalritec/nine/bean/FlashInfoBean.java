/*
 * Holds text in two languages: data has cn and en, each a LangDTO with a title and a PageDTO of
 * four page strings. LangDTO and PageDTO sit directly inside FlashInfoBean, so both languages
 * share the same types.
 */
package com.jalritec.nine.bean;

public class FlashInfoBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private LangDTO cn;
        private LangDTO en;

        public LangDTO getCn() {
            return cn;
        }

        public LangDTO getEn() {
            return en;
        }
    }

    public static class LangDTO {

        private String title;
        private PageDTO page;

        public String getTitle() {
            return title;
        }

        public PageDTO getPage() {
            return page;
        }
    }

    /**
     * Exactly four fixed slots, first to fourth, so more pages would need new fields here.
     */
    public static class PageDTO {

        private String first;
        private String second;
        private String third;
        private String fourth;

        public String getFirst() {
            return first;
        }

        public String getSecond() {
            return second;
        }

        public String getThird() {
            return third;
        }

        public String getFourth() {
            return fourth;
        }
    }
}
