/*
 * Holds one user's profile as a plain data record. UserInfoBean wraps a single DataEntity reached
 * through getData and setData. DataEntity carries every profile, preference, device, membership
 * and questionnaire value as a private field with its own accessor pair. No method computes or
 * validates anything: each setter stores its argument and each getter returns the stored value, so
 * the code that fills the record decides what it holds. DataEntity and IdPicturesEntity are
 * non-static inner classes, so each instance is bound to an enclosing instance and must be created
 * through one, for example outer.new DataEntity(). Fields that are never set stay null for objects
 * and false or zero for primitives.
 */
package com.jalritec.nine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives the version from
 * the class shape. Adding, removing or retyping any field here or in DataEntity changes that
 * version and makes previously serialized instances unreadable.
 */
public class UserInfoBean implements Serializable {

    /**
     * The only state of the outer class. It is null until setData is called, so callers of getData
     * must handle a missing payload.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned DataEntity show up
     * in this bean.
     */
    public DataEntity getData() {
        return data;
    }

    /**
     * Because this is an inner class, serializing a DataEntity also writes its hidden reference to
     * the enclosing UserInfoBean. That works only because UserInfoBean is Serializable too. Making
     * this class static would drop the link and change the serialized form.
     */
    public class DataEntity implements Serializable {
        /**
         * Field names are kept exactly as written, including the capitalised Hotpot,
         * HotpotPreference and MBTI and the underscore-prefixed _cas. Any mapper that binds by
         * field name depends on them, so renaming a field changes what it reads and writes.
         */
        private String Hotpot;
        private String HotpotPreference;
        private String MBTI;
        /**
         * Twelve answer slots, MBTIQ1 to MBTIQ12, are declared in text order rather than numeric
         * order. Each is an independent String with its own getter and setter, and nothing here
         * ties them to the MBTI field.
         */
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
        private String _cas;
        /**
         * advancedFilter is a plain flag and advancedFilterExpireAt is a separate String. No code
         * here checks one against the other, so an expiry in the past does not clear the flag.
         */
        private boolean advancedFilter;//高级筛选
        private String advancedFilterExpireAt;
        /**
         * Age, height, salary and similar values are Strings. Callers that need numbers must parse
         * them and handle null or non-numeric text themselves.
         */
        private String age;
        /**
         * Each profile value such as age, alcohol or smoke has a matching Preference field. The
         * pairs are stored separately, and nothing here compares a value with its preference.
         */
        private String agePreference;
        private String alcohol;
        private String alcoholPreference;
        /**
         * List fields are stored and returned by reference with no copy. A caller that mutates a
         * list it passed in or got back also changes this record. These fields stay null, not
         * empty, until set.
         */
        private List<String> albumPictures;
        private String avatar;
        /**
         * A plain flag with no link to the age field. setAge does not touch it, so whatever fills
         * the record must set both.
         */
        private boolean changedAge;
        /**
         * compassState and emotionalCompass are separate ints that default to 0. An unset value
         * cannot be told apart from an explicit 0.
         */
        private int compassState;
        /**
         * createdAt and createdAtTimeStamp are set independently and neither setter updates the
         * other. They agree only if the code filling the record sets both from the same source.
         */
        private String createdAt;
        private long createdAtTimeStamp;
        /**
         * deviceId, deviceToken and deviceType are three unrelated Strings with no format checks.
         * A null argument is stored as null.
         */
        private String deviceId;
        private String deviceToken;
        private String deviceType;
        private String education;
        private String educationPreference;
        private int emotionalCompass;
        /**
         * Held as a long, unlike vipExpireTime and advancedFilterExpireAt, which are Strings.
         * Expiry checks therefore need a different comparison for each.
         */
        private long emotionalCompassExpiry;// 灵魂罗盘过期时间
        private boolean expandMatching;
        private String expect;
        private String fullName;
        private String gender;
        private String genderPreference;
        /**
         * Kept as a String, so any arithmetic on the balance requires parsing it first and
         * handling null.
         */
        private String gold;//金币
        private String height;
        private String heightPreference;
        /**
         * hidden with hiddenFeature, and hiddenOnlineStatus with hiddenOnlineStatusFeature, come
         * as pairs of separate booleans. Nothing here relates a state to its feature flag, and all
         * four default to false.
         */
        private boolean hidden;
        private boolean hiddenFeature;
        private boolean hiddenOnlineStatus;
        private boolean hiddenOnlineStatusFeature;
        private String hometown;
        private String horoscope;
        private String horoscopePreference;
        /**
         * horoscopes is a list kept apart from the single horoscope value and from
         * horoscopePreference. All three are set and read independently.
         */
        private List<String> horoscopes;
        private String id;
        private String intelligence;
        private String intelligencePreference;
        /**
         * The field is named isVip but its accessors are isVip() and setVip(). JavaBeans
         * introspection therefore reports a boolean property named vip, while field-based mappers
         * see isVip. Code that binds by either route must use the name that route expects.
         */
        private boolean isVip;
        private String linkedinId;
        private String location;
        private String locationPreference;
        private boolean luckyDrawState;
        private boolean meetPreferenceShow;
        private String messy;
        private String messyPreference;
        private String mostgratefulfor;
        private String nickName;
        private boolean notifications;
        private String priority;
        private String priorityPreference;
        private String realPicture;
        private String registrationStatus;//注册状态
        private String salary;
        private String salaryPreference;
        private String school;
        private String selfDescription;
        private String seriousness;
        private String seriousnessPreference;
        private boolean signIn;
        private List<String> skills;
        private String smoke;
        private String smokePreference;
        private String terribleMemory;
        private String updatedAt;
        /**
         * A String, so comparing scores needs parsing. A null value means it was never set.
         */
        private String verificationScore;// 验证准确分数
        /**
         * vipExpireTime and vipLevel are independent of the isVip flag. Setting one does not
         * update the others, so the filler must keep them consistent.
         */
        private String vipExpireTime;
        private String vipLevel;
        private String work;
        private String workPosition;

        public boolean isVip() {
            return isVip;
        }

        public void setVip(boolean vip) {
            isVip = vip;
        }

        public String getAdvancedFilterExpireAt() {
            return advancedFilterExpireAt;
        }

        public void setAdvancedFilterExpireAt(String advancedFilterExpireAt) {
            this.advancedFilterExpireAt = advancedFilterExpireAt;
        }

        public boolean isExpandMatching() {
            return expandMatching;
        }

        public void setExpandMatching(boolean expandMatching) {
            this.expandMatching = expandMatching;
        }

        public boolean isSignIn() {
            return signIn;
        }

        public void setSignIn(boolean signIn) {
            this.signIn = signIn;
        }

        public boolean isHiddenOnlineStatusFeature() {
            return hiddenOnlineStatusFeature;
        }

        public void setHiddenOnlineStatusFeature(boolean hiddenOnlineStatusFeature) {
            this.hiddenOnlineStatusFeature = hiddenOnlineStatusFeature;
        }

        public boolean isHiddenFeature() {
            return hiddenFeature;
        }

        public void setHiddenFeature(boolean hiddenFeature) {
            this.hiddenFeature = hiddenFeature;
        }

        public boolean isAdvancedFilter() {
            return advancedFilter;
        }

        public void setAdvancedFilter(boolean advancedFilter) {
            this.advancedFilter = advancedFilter;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public boolean isLuckyDrawState() {
            return luckyDrawState;
        }

        public void setLuckyDrawState(boolean luckyDrawState) {
            this.luckyDrawState = luckyDrawState;
        }

        public boolean isHiddenOnlineStatus() {
            return hiddenOnlineStatus;
        }

        public void setHiddenOnlineStatus(boolean hiddenOnlineStatus) {
            this.hiddenOnlineStatus = hiddenOnlineStatus;
        }

        public boolean isChangedAge() {
            return changedAge;
        }

        public void setChangedAge(boolean changedAge) {
            this.changedAge = changedAge;
        }

        public String getVerificationScore() {
            return verificationScore;
        }

        public void setVerificationScore(String verificationScore) {
            this.verificationScore = verificationScore;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }

        public String getVipExpireTime() {
            return vipExpireTime;
        }

        public void setVipExpireTime(String vipExpireTime) {
            this.vipExpireTime = vipExpireTime;
        }

        public String getRegistrationStatus() {
            return registrationStatus;
        }

        public String getExpect() {
            return expect;
        }

        public void setExpect(String expect) {
            this.expect = expect;
        }

        public void setRegistrationStatus(String registrationStatus) {
            this.registrationStatus = registrationStatus;
        }

        public int getCompassState() {
            return compassState;
        }

        public void setCompassState(int compassState) {
            this.compassState = compassState;
        }

        public String getHoroscope() {
            return horoscope;
        }

        public void setHoroscope(String horoscope) {
            this.horoscope = horoscope;
        }

        public String getLinkedinId() {
            return linkedinId;
        }

        public void setLinkedinId(String linkedinId) {
            this.linkedinId = linkedinId;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getLocationPreference() {
            return locationPreference;
        }

        public void setLocationPreference(String locationPreference) {
            this.locationPreference = locationPreference;
        }

        public String getAlcohol() {
            return alcohol;
        }

        public void setAlcohol(String alcohol) {
            this.alcohol = alcohol;
        }

        public String getAlcoholPreference() {
            return alcoholPreference;
        }

        public void setAlcoholPreference(String alcoholPreference) {
            this.alcoholPreference = alcoholPreference;
        }

        public String getSelfDescription() {
            return selfDescription;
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

        public void setHoroscopePreference(String horoscopePreference) {
            this.horoscopePreference = horoscopePreference;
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

        public void setEmotionalCompass(int emotionalCompass) {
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

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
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
         * The field starts with a capital letter, so the parameter hotpot differs from it in case
         * and the assignment needs no this qualifier. setHotpotPreference uses the same name for
         * field and parameter and so needs this.
         */
        public void setHotpot(String hotpot) {
            Hotpot = hotpot;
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

        public void set_cas(String _cas) {
            this._cas = _cas;
        }

        /**
         * Accepts any long, including zero or negative values; no range check is made before
         * storing.
         */
        public void setEmotionalCompassExpiry(long emotionalCompassExpiry) {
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

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public String getHoroscopePreference() {
            return horoscopePreference;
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

        public int getEmotionalCompass() {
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

        public String getDeviceType() {
            return deviceType;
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

        public String getPriority() {
            return priority;
        }

        public String getMessy() {
            return messy;
        }

        public String getDeviceToken() {
            return deviceToken;
        }

        public String getIntelligence() {
            return intelligence;
        }

        public String getSmokePreference() {
            return smokePreference;
        }

        public List<String> getHoroscopes() {
            return horoscopes;
        }

        public void setHoroscopes(List<String> horoscopes) {
            this.horoscopes = horoscopes;
        }

        public String get_cas() {
            return _cas;
        }

        public long getEmotionalCompassExpiry() {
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

        public String getMBTIQ2() {
            return MBTIQ2;
        }

        public String getSmoke() {
            return smoke;
        }

        public String getFullName() {
            return fullName;
        }

        public List<String> getAlbumPictures() {
            return albumPictures;
        }

        public String getAvatar() {
            return avatar;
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

        public String getMBTIQ8() {
            return MBTIQ8;
        }

        /**
         * Holds a front and a back String. As an inner class of DataEntity, it needs a DataEntity
         * instance to be created. Unlike its enclosing classes, it does not implement
         * Serializable.
         */
        public class IdPicturesEntity {
            private String back;
            private String front;

            public void setBack(String back) {
                this.back = back;
            }

            public void setFront(String front) {
                this.front = front;
            }

            public String getBack() {
                return back;
            }

            public String getFront() {
                return front;
            }
        }
    }
}
