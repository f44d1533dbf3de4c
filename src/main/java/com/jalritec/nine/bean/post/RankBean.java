/*
 * Holds an ordered list of strings under the JSON key scoreSorting, named through Gson's
 * SerializedName, which here matches the field name.
 */
package com.jalritec.nine.bean.post;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RankBean {


    @SerializedName("scoreSorting")
    private List<String> scoreSorting;

    public RankBean(List<String> scoreSorting) {
        this.scoreSorting = scoreSorting;
    }

    public List<String> getScoreSorting() {
        return scoreSorting;
    }

    public void setScoreSorting(List<String> scoreSorting) {
        this.scoreSorting = scoreSorting;
    }
}
