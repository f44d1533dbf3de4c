/*
 * Holds one person's profile record, reached through FriendsInfoBean.getData, with about seventy
 * fields covering profile text, preference pairs, MBTI answers, flags, device details and a nested
 * Meta. Every accessor only copies a reference or primitive in or out; no method checks, parses,
 * derives or links one field to another, so values that look related, such as createdAt and
 * createdAtTimeStamp or compass and compassState, change only through their own setters. Primitive
 * fields start as false, zero or the given initializer and object fields start as null. A few
 * fields have two accessor pairs, which read and write the same storage.
 */
package com.jalritec.nine.bean;

import java.util.List;

/**
 * Outer wrapper; its only state is the DataEntity reference.
 */
public class FriendsInfoBean {
    /**
     * Null until setData runs, so callers must check it before reading any profile field.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing FriendsInfoBean
     * instance; its setters all come first, in one run, and most getters follow in a second run,
     * so a new field needs entries in both places.
     */
    public class DataEntity {
        /**
         * Capitalised like HotpotPreference and the MBTI fields; the accessors use the same
         * spelling, as getHotpot and setHotpot.
         */
        private String Hotpot;
        private String HotpotPreference;
        /**
         * MBTI and the twelve MBTIQ fields are separate strings; nothing here computes MBTI from
         * the answers or checks that they agree.
         */
        private String MBTI;
        private String MBTIQ1;
        private String MBTIQ10;
        private String MBTIQ11;
        private String MBTIQ12;
        private String MBTIQ2;
        private String MBTIQ3;
        private String MBTIQ4;
        private String MBTIQ5;
        private String MBTIQ6;
        private String MBTIQ7;
        private String MBTIQ8;
        private String MBTIQ9;
        /**
         * Held as a String, like height and salary, so any numeric comparison needs the caller to
         * parse it and to handle null or non-numeric text.
         */
        private String age;
        private String agePreference;
        /**
         * Stored and returned by reference, as are horoscopes and skills; a null list stays null
         * here rather than becoming empty.
         */
        private List<String> albumPictures;
        private String alcohol;
        private String alcoholPreference;
        /**
         * Package-private, unlike its neighbours, so code in the same package can read or write it
         * directly without isAllowAdd or setAllowAdd.
         */
        boolean allowAdd;
        /**
         * Independent of the boolean compass field: setting one never changes the other, and this
         * one reads 0 until set.
         */
        private int compassState;
        /**
         * Kept as text alongside the separate long createdAtTimeStamp; setting one leaves the
         * other unchanged.
         */
        private String createdAt;
        /**
         * Reads 0 until setCreatedAtTimeStamp is called, which cannot be told apart from a stored
         * value of 0.
         */
        private long createdAtTimeStamp;
        private String deviceId;
        private String deviceToken;
        private String deviceType;
        private String education;
        private String educationPreference;
        private String emotionalCompass;
        private String emotionalCompassExpiry;
        private String expect;
        private String flashProfileId;
        private String fullName;
        private String gender;
        private String genderPreference;
        private String height;
        private String heightPreference;
        /**
         * Defaults to false, so an unset value and an explicit false look the same to isHidden.
         */
        private boolean hidden;
        private String hometown;
        /**
         * Read and written by two accessor pairs, getHoroscopes/setHoroscopes and
         * getHoroscope/setHoroscope, which all touch this one field.
         */
        private List<String> horoscopes;
        private String id;
        private String intelligence;
        private String intelligencePreference;
        /**
         * Backs four accessors, isFriend/setFriend and isIsFriend/setIsFriend, so a write through
         * either setter is seen by both getters.
         */
        private boolean isFriend;
        private String location;
        private String locationPreference;
        private boolean meetPreferenceShow;
        private String messy;
        private String messyPreference;
        /**
         * Null until setMeta runs; getMeta().isOnline() would throw on an unset record.
         */
        private Meta meta;
        private String mostgratefulfor;
        private String nickName;
        private boolean notifications;
        private String priority;
        private String priorityPreference;
        private ProfilesEntity profiles;
        private String realPicture;
        private String registrationStatus;
        private boolean requested;
        private String salary;
        private String salaryPreference;
        private String school;
        private String selfDescription;
        private String seriousness;
        private String seriousnessPreference;
        private List<String> skills;
        private String smoke;
        private String smokePreference;
        private String terribleMemory;
        private String updatedAt;
        private boolean verified;
        private String vipLevel;
        private String work;
        private String workPosition;
        /**
         * The explicit false matches the default a boolean field gets anyway, so the starting
         * value is false either way.
         */
        private boolean compass=false;

        /**
         * Returns the stored Meta reference, or null when none was set.
         */
        public Meta getMeta() {
            return meta;
        }

        public void setMeta(Meta meta) {
            this.meta = meta;
        }

        public String getRegistrationStatus() {
            return registrationStatus;
        }

        public void setRegistrationStatus(String registrationStatus) {
            this.registrationStatus = registrationStatus;
        }

        /**
         * Reads the package-private allowAdd field, which other code in the package may also write
         * directly.
         */
        public boolean isAllowAdd() {
            return allowAdd;
        }

        public void setAllowAdd(boolean allowAdd) {
            this.allowAdd = allowAdd;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }

        public String getExpect() {
            return expect;
        }

        public void setExpect(String expect) {
            this.expect = expect;
        }

        public boolean isVerified() {
            return verified;
        }

        public void setVerified(boolean verified) {
            this.verified = verified;
        }

        /**
         * Same field as getHoroscope; both return the live list reference.
         */
        public List<String> getHoroscopes() {
            return horoscopes;
        }

        public void setHoroscopes(List<String> horoscopes) {
            this.horoscopes = horoscopes;
        }

        /**
         * Returns the location text as stored, with no parsing into parts.
         */
        public String getLocation() {
            return location;
        }

        /**
         * Returns 0 for a record whose compass state was never set.
         */
        public int getCompassState() {
            return compassState;
        }

        public void setCompassState(int compassState) {
            this.compassState = compassState;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        /**
         * Returns the same value as isIsFriend, since both read isFriend.
         */
        public boolean isFriend() {
            return isFriend;
        }

        /**
         * Writes the same field as setIsFriend; calling both leaves whichever ran last.
         */
        public void setFriend(boolean friend) {
            isFriend = friend;
        }

        public boolean isRequested() {
            return requested;
        }

        /**
         * Independent of isFriend: setting requested does not change friend status, and the
         * reverse holds too.
         */
        public void setRequested(boolean requested) {
            this.requested = requested;
        }

        public void setIntelligencePreference(String intelligencePreference) {
            this.intelligencePreference = intelligencePreference;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public void setGenderPreference(String genderPreference) {
            this.genderPreference = genderPreference;
        }

        public void setMBTIQ11(String MBTIQ11) {
            this.MBTIQ11 = MBTIQ11;
        }

        public void setRealPicture(String realPicture) {
            this.realPicture = realPicture;
        }

        public void setMBTIQ10(String MBTIQ10) {
            this.MBTIQ10 = MBTIQ10;
        }

        public void setMBTIQ12(String MBTIQ12) {
            this.MBTIQ12 = MBTIQ12;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setEmotionalCompass(String emotionalCompass) {
            this.emotionalCompass = emotionalCompass;
        }

        public void setSkills(List<String> skills) {
            this.skills = skills;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setAgePreference(String agePreference) {
            this.agePreference = agePreference;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public void setEducationPreference(String educationPreference) {
            this.educationPreference = educationPreference;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setFlashProfileId(String flashProfileId) {
            this.flashProfileId = flashProfileId;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setAlcohol(String alcohol) {
            this.alcohol = alcohol;
        }

        public void setWorkPosition(String workPosition) {
            this.workPosition = workPosition;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setWork(String work) {
            this.work = work;
        }

        public void setSalaryPreference(String salaryPreference) {
            this.salaryPreference = salaryPreference;
        }

        /**
         * The parameter shares the field's capitalised name, so this.Hotpot is needed to reach the
         * field instead of the parameter.
         */
        public void setHotpot(String Hotpot) {
            this.Hotpot = Hotpot;
        }

        public void setProfiles(ProfilesEntity profiles) {
            this.profiles = profiles;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        public void setMessy(String messy) {
            this.messy = messy;
        }

        public void setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
        }

        public void setSelfDescription(String selfDescription) {
            this.selfDescription = selfDescription;
        }

        public void setIntelligence(String intelligence) {
            this.intelligence = intelligence;
        }

        public void setSmokePreference(String smokePreference) {
            this.smokePreference = smokePreference;
        }

        /**
         * Does not touch compassState; a caller updating both must call both setters.
         */
        public void setCompass(boolean compass) {
            this.compass = compass;
        }

        public void setEmotionalCompassExpiry(String emotionalCompassExpiry) {
            this.emotionalCompassExpiry = emotionalCompassExpiry;
        }

        public void setNotifications(boolean notifications) {
            this.notifications = notifications;
        }

        public void setMessyPreference(String messyPreference) {
            this.messyPreference = messyPreference;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setHidden(boolean hidden) {
            this.hidden = hidden;
        }

        public void setPriorityPreference(String priorityPreference) {
            this.priorityPreference = priorityPreference;
        }

        public void setMeetPreferenceShow(boolean meetPreferenceShow) {
            this.meetPreferenceShow = meetPreferenceShow;
        }

        public void setSeriousnessPreference(String seriousnessPreference) {
            this.seriousnessPreference = seriousnessPreference;
        }

        public void setTerribleMemory(String terribleMemory) {
            this.terribleMemory = terribleMemory;
        }

        /**
         * Alias of setFriend; for example setFriend(true) followed by setIsFriend(false) leaves
         * isFriend() returning false.
         */
        public void setIsFriend(boolean isFriend) {
            this.isFriend = isFriend;
        }

        /**
         * Stores the value without relating it to createdAt; calling setCreatedAt alone leaves
         * this at its old value.
         */
        public void setCreatedAtTimeStamp(long createdAtTimeStamp) {
            this.createdAtTimeStamp = createdAtTimeStamp;
        }

        public void setMBTIQ5(String MBTIQ5) {
            this.MBTIQ5 = MBTIQ5;
        }

        public void setMBTIQ6(String MBTIQ6) {
            this.MBTIQ6 = MBTIQ6;
        }

        public void setHometown(String hometown) {
            this.hometown = hometown;
        }

        public void setMBTIQ3(String MBTIQ3) {
            this.MBTIQ3 = MBTIQ3;
        }

        public void setMBTIQ4(String MBTIQ4) {
            this.MBTIQ4 = MBTIQ4;
        }

        public void setMBTIQ1(String MBTIQ1) {
            this.MBTIQ1 = MBTIQ1;
        }

        public void setLocationPreference(String locationPreference) {
            this.locationPreference = locationPreference;
        }

        public void setMBTIQ2(String MBTIQ2) {
            this.MBTIQ2 = MBTIQ2;
        }

        public void setSmoke(String smoke) {
            this.smoke = smoke;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setAlbumPictures(List<String> albumPictures) {
            this.albumPictures = albumPictures;
        }

        public void setMBTI(String MBTI) {
            this.MBTI = MBTI;
        }

        public void setHotpotPreference(String HotpotPreference) {
            this.HotpotPreference = HotpotPreference;
        }

        public void setSeriousness(String seriousness) {
            this.seriousness = seriousness;
        }

        public void setMostgratefulfor(String mostgratefulfor) {
            this.mostgratefulfor = mostgratefulfor;
        }

        public void setMBTIQ9(String MBTIQ9) {
            this.MBTIQ9 = MBTIQ9;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setMBTIQ7(String MBTIQ7) {
            this.MBTIQ7 = MBTIQ7;
        }

        public void setHeightPreference(String heightPreference) {
            this.heightPreference = heightPreference;
        }

        public void setAlcoholPreference(String alcoholPreference) {
            this.alcoholPreference = alcoholPreference;
        }

        public void setMBTIQ8(String MBTIQ8) {
            this.MBTIQ8 = MBTIQ8;
        }

        public String getIntelligencePreference() {
            return intelligencePreference;
        }

        public String getEducation() {
            return education;
        }

        public String getGenderPreference() {
            return genderPreference;
        }

        public String getMBTIQ11() {
            return MBTIQ11;
        }

        public String getRealPicture() {
            return realPicture;
        }

        public String getMBTIQ10() {
            return MBTIQ10;
        }

        public String getMBTIQ12() {
            return MBTIQ12;
        }

        public String getSalary() {
            return salary;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getEmotionalCompass() {
            return emotionalCompass;
        }

        public List<String> getSkills() {
            return skills;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getAgePreference() {
            return agePreference;
        }

        public String getSchool() {
            return school;
        }

        public String getEducationPreference() {
            return educationPreference;
        }

        public String getId() {
            return id;
        }

        public String getHeight() {
            return height;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getFlashProfileId() {
            return flashProfileId;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getAlcohol() {
            return alcohol;
        }

        public String getWorkPosition() {
            return workPosition;
        }

        public String getNickName() {
            return nickName;
        }

        public String getWork() {
            return work;
        }

        public String getSalaryPreference() {
            return salaryPreference;
        }

        public String getHotpot() {
            return Hotpot;
        }

        public ProfilesEntity getProfiles() {
            return profiles;
        }

        public String getPriority() {
            return priority;
        }

        public String getMessy() {
            return messy;
        }

        public String getDeviceToken() {
            return deviceToken;
        }

        public String getSelfDescription() {
            return selfDescription;
        }

        public String getIntelligence() {
            return intelligence;
        }

        public String getSmokePreference() {
            return smokePreference;
        }

        /**
         * Alias of getHoroscopes over the same field, so the two never disagree.
         */
        public List<String> getHoroscope() {
            return horoscopes;
        }

        /**
         * Alias of setHoroscopes; either call replaces the one stored list reference.
         */
        public void setHoroscope(List<String> horoscopes) {
            this.horoscopes = horoscopes;
        }

        /**
         * Starts false because of the field initializer and changes only through setCompass.
         */
        public boolean isCompass() {
            return compass;
        }

        public String getEmotionalCompassExpiry() {
            return emotionalCompassExpiry;
        }

        public boolean isNotifications() {
            return notifications;
        }

        public String getMessyPreference() {
            return messyPreference;
        }

        public String getGender() {
            return gender;
        }

        public boolean isHidden() {
            return hidden;
        }

        public String getPriorityPreference() {
            return priorityPreference;
        }

        public boolean isMeetPreferenceShow() {
            return meetPreferenceShow;
        }

        public String getSeriousnessPreference() {
            return seriousnessPreference;
        }

        public String getTerribleMemory() {
            return terribleMemory;
        }

        /**
         * Reads the same field as isFriend.
         */
        public boolean isIsFriend() {
            return isFriend;
        }

        /**
         * Returns the long as stored; a record that never had it set yields 0.
         */
        public long getCreatedAtTimeStamp() {
            return createdAtTimeStamp;
        }

        public String getMBTIQ5() {
            return MBTIQ5;
        }

        public String getMBTIQ6() {
            return MBTIQ6;
        }

        public String getHometown() {
            return hometown;
        }

        public String getMBTIQ3() {
            return MBTIQ3;
        }

        public String getMBTIQ4() {
            return MBTIQ4;
        }

        public String getMBTIQ1() {
            return MBTIQ1;
        }

        public String getLocationPreference() {
            return locationPreference;
        }

        public String getMBTIQ2() {
            return MBTIQ2;
        }

        public String getSmoke() {
            return smoke;
        }

        public String getFullName() {
            return fullName;
        }

        /**
         * Returns the stored list itself, so changes made through it are visible to every holder
         * of this record.
         */
        public List<String> getAlbumPictures() {
            return albumPictures;
        }

        public String getMBTI() {
            return MBTI;
        }

        public String getHotpotPreference() {
            return HotpotPreference;
        }

        public String getSeriousness() {
            return seriousness;
        }

        public String getMostgratefulfor() {
            return mostgratefulfor;
        }

        public String getMBTIQ9() {
            return MBTIQ9;
        }

        public String getAge() {
            return age;
        }

        public String getMBTIQ7() {
            return MBTIQ7;
        }

        public String getHeightPreference() {
            return heightPreference;
        }

        public String getAlcoholPreference() {
            return alcoholPreference;
        }

        public String getMBTIQ8() {
            return MBTIQ8;
        }

        public class ProfilesEntity {


        }

        /**
         * Non-static inner class of DataEntity, so an instance needs an enclosing DataEntity; it
         * keeps a text field and an online flag.
         */
        public class Meta{
            /**
             * Package-private, so same-package code can bypass getBtnType and setBtnType; null
             * until set.
             */
            String btnType;
            /**
             * Package-private like btnType; defaults to false, so a Meta whose flag was never set
             * reports offline.
             */
            boolean online;

            /**
             * Returns btnType as stored, or null if never set.
             */
            public String getBtnType() {
                return btnType;
            }

            public void setBtnType(String btnType) {
                this.btnType = btnType;
            }

            /**
             * Returns false both for an explicit false and for a flag that was never set.
             */
            public boolean isOnline() {
                return online;
            }

            public void setOnline(boolean online) {
                this.online = online;
            }
        }
    }
}
