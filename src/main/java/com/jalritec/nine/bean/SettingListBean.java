/*
 * Reads a settings response through Gson. Only the data key is mapped, and DataDTO holds seven
 * named settings, each as a String. The getters and setters just read and write those fields.
 */
package com.jalritec.nine.bean;

import com.google.gson.annotations.SerializedName;

public class SettingListBean {
    /**
     * Only data is mapped, so Gson drops every other top-level key of the response when it fills
     * this object.
     */
    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without a SettingListBean instance. Every value is a
     * String, including ones whose names suggest switches or a day count, so a caller needing a
     * number or flag must convert it. A missing key leaves null, and
     * Integer.parseInt(getTrialBasicVipDays()) then throws NumberFormatException.
     */
    public static class DataDTO {

        @SerializedName("basicVipSwitch")
        private String basicVipSwitch;
        @SerializedName("basicVipTrialSwitch")
        private String basicVipTrialSwitch;
        @SerializedName("needNewSignUp")
        private String needNewSignUp;
        @SerializedName("oneWeekFreeTrial")
        private String oneWeekFreeTrial;
        @SerializedName("showInvitationPopup")
        private String showInvitationPopup;
        @SerializedName("trialBasicVipDays")
        private String trialBasicVipDays;
        @SerializedName("unverifiedPlusVerificationExperiment")
        private String unverifiedPlusVerificationExperiment;

        public String getUnverifiedPlusVerificationExperiment() {
            return unverifiedPlusVerificationExperiment;
        }

        public void setUnverifiedPlusVerificationExperiment(String unverifiedPlusVerificationExperiment) {
            this.unverifiedPlusVerificationExperiment = unverifiedPlusVerificationExperiment;
        }

        public String getOneWeekFreeTrial() {
            return oneWeekFreeTrial;
        }

        public void setOneWeekFreeTrial(String oneWeekFreeTrial) {
            this.oneWeekFreeTrial = oneWeekFreeTrial;
        }

        public String getShowInvitationPopup() {
            return showInvitationPopup;
        }

        public void setShowInvitationPopup(String showInvitationPopup) {
            this.showInvitationPopup = showInvitationPopup;
        }

        public String getNeedNewSignUp() {
            return needNewSignUp;
        }

        public void setNeedNewSignUp(String needNewSignUp) {
            this.needNewSignUp = needNewSignUp;
        }

        public String getBasicVipSwitch() {
            return basicVipSwitch;
        }

        public void setBasicVipSwitch(String basicVipSwitch) {
            this.basicVipSwitch = basicVipSwitch;
        }

        public String getBasicVipTrialSwitch() {
            return basicVipTrialSwitch;
        }

        public void setBasicVipTrialSwitch(String basicVipTrialSwitch) {
            this.basicVipTrialSwitch = basicVipTrialSwitch;
        }

        public String getTrialBasicVipDays() {
            return trialBasicVipDays;
        }

        public void setTrialBasicVipDays(String trialBasicVipDays) {
            this.trialBasicVipDays = trialBasicVipDays;
        }
    }
}
