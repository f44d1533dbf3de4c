/*
 * Wraps an ordered list of strings named sorting, and the list order is the only ranking
 * information held.
 */
package com.jalritec.nine.bean;

import java.util.List;

public class RankPostBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<String> sorting;

        public List<String> getSorting() {
            return sorting;
        }
    }
}
