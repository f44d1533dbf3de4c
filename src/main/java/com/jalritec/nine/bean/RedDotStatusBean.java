/*
 * Maps a JSON response into code, message and a data object of Boolean flags through Gson's
 * @SerializedName, which ties each field to the JSON key named in its annotation. DataDTO holds
 * one flag per key, such as daily9, message and article. The getters return whatever Gson or a
 * setter stored.
 */
package com.jalritec.nine.bean;

import com.google.gson.annotations.SerializedName;

public class RedDotStatusBean {

    /**
     * A boxed Integer, so it is null when the response has no code key. In that case, comparing it
     * with an int using == or unboxing it in any other way throws NullPointerException.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static, so Gson can create it without a RedDotStatusBean instance. Every flag is a boxed
     * Boolean that stays null when its key is missing. Code such as if (getDaily9()) unboxes the
     * value and then throws NullPointerException, while Boolean.TRUE.equals(getDaily9()) treats a
     * missing key as false.
     */
    public static class DataDTO {

        @SerializedName("daily9")
        private Boolean daily9;
        @SerializedName("taInvite")
        private Boolean taInvite;
        @SerializedName("myInvite")
        private Boolean myInvite;
        @SerializedName("flashMeet")
        private Boolean flashMeet;
        /**
         * This message flag is a Boolean inside data and is separate from the outer String
         * message. The two use the same key, message, at different JSON levels.
         */
        @SerializedName("message")
        private Boolean message;
        @SerializedName("eventForOnline")
        private Boolean eventForOnline;
        @SerializedName("eventForOffline")
        private Boolean eventForOffline;
        @SerializedName("article")
        private Boolean article;

        public Boolean getDaily9() {
            return daily9;
        }

        public void setDaily9(Boolean daily9) {
            this.daily9 = daily9;
        }

        public Boolean getTaInvite() {
            return taInvite;
        }

        public void setTaInvite(Boolean taInvite) {
            this.taInvite = taInvite;
        }

        public Boolean getMyInvite() {
            return myInvite;
        }

        public void setMyInvite(Boolean myInvite) {
            this.myInvite = myInvite;
        }

        public Boolean getFlashMeet() {
            return flashMeet;
        }

        public void setFlashMeet(Boolean flashMeet) {
            this.flashMeet = flashMeet;
        }

        public Boolean getMessage() {
            return message;
        }

        public void setMessage(Boolean message) {
            this.message = message;
        }

        public Boolean getEventForOnline() {
            return eventForOnline;
        }

        public void setEventForOnline(Boolean eventForOnline) {
            this.eventForOnline = eventForOnline;
        }

        public Boolean getEventForOffline() {
            return eventForOffline;
        }

        public void setEventForOffline(Boolean eventForOffline) {
            this.eventForOffline = eventForOffline;
        }

        public Boolean getArticle() {
            return article;
        }

        public void setArticle(Boolean article) {
            this.article = article;
        }
    }
}
