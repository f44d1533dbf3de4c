/*
 * Holds a discovery response as plain data. The outer object wraps one DataEntity, which carries a
 * refresh flag, a count kept as text and a list of DiscoveriesEntity profiles. Each profile is a
 * mutable record of strings, flags, string lists and two longs, plus an optional
 * CompatibilityMeterBean of integer scores with a MessageBean of two strings. No method computes
 * anything: every accessor reads or writes a single field. Parsing text values such as count, age
 * or height, and checking for null, are left to the caller. Nothing is synchronized, so an
 * instance changed on one thread and read on another needs outside coordination.
 */
package com.jalritec.nine.bean;

import java.util.List;

/**
 * The top-level wrapper; data stays null until setData is called, so code reading getData() must
 * handle null before reaching into the list.
 */
public class DiscoverFriendsBean {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Static nested, so it can be created without an outer DiscoverFriendsBean instance. Its three
     * fields start at Java defaults (false, null, null) until their setters run.
     */
    public static class DataEntity {
        private boolean forceRefreshSuccess;
        /**
         * count is a String, not a number, so compare or add it only after parsing, and expect
         * null when it was never set. Nothing in this class ties its value to the size of
         * discoveries.
         */
        private String count;
        /**
         * The list reference is stored and returned exactly as given, so changes made through
         * getDiscoveries() are seen by every holder of this DataEntity.
         */
        private List<DiscoveriesEntity> discoveries;

        public boolean isForceRefreshSuccess() {
            return forceRefreshSuccess;
        }

        public void setForceRefreshSuccess(boolean forceRefreshSuccess) {
            this.forceRefreshSuccess = forceRefreshSuccess;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setDiscoveries(List<DiscoveriesEntity> discoveries) {
            this.discoveries = discoveries;
        }

        public List<DiscoveriesEntity> getDiscoveries() {
            return discoveries;
        }

        /**
         * A static nested profile record. Its only constructor takes the last-entry flag, so the
         * compiler supplies no no-argument constructor and every new DiscoveriesEntity(...) must
         * pass that flag. For example, new DiscoveriesEntity(true) gives isLastOne() == true and
         * leaves every other field at its default.
         */
        public static class DiscoveriesEntity {
            /**
             * isBlocked is public and is also reachable through isBlocked()/setBlocked(). Both
             * paths touch this one field, so a direct write is visible to the getter at once.
             */
            public boolean isBlocked;
            /**
             * isFriend has two accessor pairs, isFriend/setFriend and isIsFriend/setIsFriend, and
             * all four read or write this one field. A value set through one pair is returned by
             * the other.
             */
            private boolean isFriend;
            /**
             * The false initializer runs before the constructor body, which then overwrites it
             * with the argument, so after construction the flag always equals the value passed in.
             */
            private boolean isLastOne = false;
            /**
             * A long whose unit is not fixed anywhere in this class; nothing here compares it with
             * emotionalCompass or with any clock.
             */
            private long emotionalCompassExpiry;
            private boolean requested;
            private String mostgratefulfor;
            private boolean hidden;
            /**
             * age, like height and salary, is kept as text. Numeric comparisons need parsing
             * first, and an unset value is null rather than 0.
             */
            private String age;
            private String education;
            private String work;
            private String smoke;
            /**
             * answer, skills and albumPictures are stored by reference and returned as is. Each is
             * null until set, so check for null before iterating.
             */
            private List<String> answer;
            private String MBTI;
            private String _cas;
            private List<String> skills;
            /**
             * createdAt is a String while createdAtTimeStamp is a long. They are set
             * independently, and nothing here keeps the two consistent.
             */
            private String createdAt;
            private String terribleMemory;
            private long createdAtTimeStamp;
            private String hometown;
            private String gender;
            private String alcohol;
            private String fullName;
            /**
             * nickName and nickname differ only in letter case and are separate fields with
             * separate accessors. getNickName returns this one and getNickname returns the other,
             * and setting one leaves the other unchanged.
             */
            private String nickName;
            private String updatedAt;
            private String deviceType;
            private String salary;
            private String realPicture;
            private String smokePreference;
            private boolean meetPreferenceShow;
            private String school;
            private String id;
            private String deviceToken;
            private String nickname;
            private int emotionalCompass;
            private String workPosition;
            private String deviceId;
            private String key;
            private List<String> albumPictures;
            private boolean notifications;
            private String height;
            /**
             * selfDescription is a boolean flag here, not a text body.
             */
            private boolean selfDescription;
            private String educationPreference;
            private String alcoholPreference;
            private String salaryPreference;
            private String heightPreference;
            private String locationPreference;
            /**
             * viewed is public and also has isViewed/setViewed. A direct field write skips the
             * setter but lands in the same field, so the getter sees it.
             */
            public boolean viewed;

            public boolean isViewed() {
                return viewed;
            }

            public void setViewed(boolean viewed) {
                this.viewed = viewed;
            }

            /**
             * Null until set. Its type is an inner (non-static) class, so creating one directly
             * needs an enclosing DiscoveriesEntity, as in entity.new CompatibilityMeterBean().
             */
            public CompatibilityMeterBean compatibilityMeter;

            public CompatibilityMeterBean getCompatibilityMeter() {
                return compatibilityMeter;
            }

            public void setCompatibilityMeter(CompatibilityMeterBean compatibilityMeter) {
                this.compatibilityMeter = compatibilityMeter;
            }

            public String getMBTI() {
                return MBTI;
            }

            public void setMBTI(String MBTI) {
                this.MBTI = MBTI;
            }

            /**
             * Sets only the last-entry flag; every other field keeps its default (null, false or
             * 0) until a setter runs.
             */
            public DiscoveriesEntity(boolean isLast) {
                this.isLastOne = isLast;
            }


            public boolean isLastOne() {
                return isLastOne;
            }

            /**
             * Lets the flag change after construction, so an item built with false can later be
             * marked as the last one.
             */
            public void setLastOne(boolean lastOne) {
                isLastOne = lastOne;
            }

            public boolean isBlocked() {
                return isBlocked;
            }

            public void setBlocked(boolean blocked) {
                isBlocked = blocked;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public boolean isFriend() {
                return isFriend;
            }

            public void setFriend(boolean friend) {
                isFriend = friend;
            }


            public void setEducation(String education) {
                this.education = education;
            }

            public void setHidden(boolean hidden) {
                this.hidden = hidden;
            }

            public void setRealPicture(String realPicture) {
                this.realPicture = realPicture;
            }

            public void setMeetPreferenceShow(boolean meetPreferenceShow) {
                this.meetPreferenceShow = meetPreferenceShow;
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

            public void setSchool(String school) {
                this.school = school;
            }

            public void setTerribleMemory(String terribleMemory) {
                this.terribleMemory = terribleMemory;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setEducationPreference(String educationPreference) {
                this.educationPreference = educationPreference;
            }

            /**
             * Writes the same field as setFriend, so either setter can be used.
             */
            public void setIsFriend(boolean isFriend) {
                this.isFriend = isFriend;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setCreatedAtTimeStamp(long createdAtTimeStamp) {
                this.createdAtTimeStamp = createdAtTimeStamp;
            }

            public void setKey(String key) {
                this.key = key;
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

            public void setAlcohol(String alcohol) {
                this.alcohol = alcohol;
            }

            public void setHometown(String hometown) {
                this.hometown = hometown;
            }

            public void setWorkPosition(String workPosition) {
                this.workPosition = workPosition;
            }

            public void setLocationPreference(String locationPreference) {
                this.locationPreference = locationPreference;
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


            public void setSmoke(String smoke) {
                this.smoke = smoke;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public void setAlbumPictures(List<String> albumPictures) {
                this.albumPictures = albumPictures;
            }

            public void setDeviceToken(String deviceToken) {
                this.deviceToken = deviceToken;
            }

            public void setSelfDescription(boolean selfDescription) {
                this.selfDescription = selfDescription;
            }

            public void setSmokePreference(String smokePreference) {
                this.smokePreference = smokePreference;
            }

            public void setRequested(boolean requested) {
                this.requested = requested;
            }

            public void setAnswer(List<String> answer) {
                this.answer = answer;
            }

            public void setMostgratefulfor(String mostgratefulfor) {
                this.mostgratefulfor = mostgratefulfor;
            }

            public void set_cas(String _cas) {
                this._cas = _cas;
            }

            public void setEmotionalCompassExpiry(long emotionalCompassExpiry) {
                this.emotionalCompassExpiry = emotionalCompassExpiry;
            }

            public void setNotifications(boolean notifications) {
                this.notifications = notifications;
            }

            public void setHeightPreference(String heightPreference) {
                this.heightPreference = heightPreference;
            }


            public void setAlcoholPreference(String alcoholPreference) {
                this.alcoholPreference = alcoholPreference;
            }


            public String getEducation() {
                return education;
            }

            public boolean isHidden() {
                return hidden;
            }

            public String getRealPicture() {
                return realPicture;
            }

            public boolean isMeetPreferenceShow() {
                return meetPreferenceShow;
            }

            public String getSalary() {
                return salary;
            }

            public String getDeviceId() {
                return deviceId;
            }

            /**
             * Being an int, this returns 0 both when the value was never set and when it was set
             * to 0; the two cases cannot be told apart here.
             */
            public int getEmotionalCompass() {
                return emotionalCompass;
            }

            public List<String> getSkills() {
                return skills;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getSchool() {
                return school;
            }

            public String getTerribleMemory() {
                return terribleMemory;
            }

            /**
             * Returns nickname, the field with a lower-case n, not nickName.
             */
            public String getNickname() {
                return nickname;
            }

            public String getEducationPreference() {
                return educationPreference;
            }

            /**
             * Reads the same field as isFriend().
             */
            public boolean isIsFriend() {
                return isFriend;
            }

            public String getId() {
                return id;
            }

            public long getCreatedAtTimeStamp() {
                return createdAtTimeStamp;
            }

            public String getKey() {
                return key;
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

            public String getAlcohol() {
                return alcohol;
            }

            public String getHometown() {
                return hometown;
            }

            public String getWorkPosition() {
                return workPosition;
            }

            public String getLocationPreference() {
                return locationPreference;
            }

            /**
             * Returns nickName, the field with an upper-case N, not nickname.
             */
            public String getNickName() {
                return nickName;
            }

            public String getWork() {
                return work;
            }

            public String getSalaryPreference() {
                return salaryPreference;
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

            public String getDeviceToken() {
                return deviceToken;
            }

            public boolean isSelfDescription() {
                return selfDescription;
            }

            public String getSmokePreference() {
                return smokePreference;
            }

            public boolean isRequested() {
                return requested;
            }

            public List<String> getAnswer() {
                return answer;
            }

            public String getMostgratefulfor() {
                return mostgratefulfor;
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

            public String getHeightPreference() {
                return heightPreference;
            }

            public String getAlcoholPreference() {
                return alcoholPreference;
            }

            /**
             * An inner (non-static) class holding two strings, back and front. An instance can
             * only be made through an enclosing DiscoveriesEntity, for example entity.new
             * IdPicturesEntity().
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

            /**
             * Every field is public and has no accessors. The four ints default to 0, and average
             * is stored as given rather than worked out from layerOne, layerTwo and layerThree.
             */
            public class CompatibilityMeterBean {

                /**
                 * Null until assigned, so check it before reading en or zh.
                 */
                public MessageBean message;
                public int average;
                public int layerOne;
                public int layerTwo;
                public int layerThree;

                /**
                 * An inner class of CompatibilityMeterBean, so creating a MessageBean needs a
                 * meter instance (meter.new MessageBean()). Both strings start as null.
                 */
                public class MessageBean {

                    public String en;
                    public String zh;
                }
            }
        }
    }
}
