/*
 * Holds a three-level nested value: FriendsSentBean wraps one DataEntity, which wraps a list of
 * FriendsEntity records. Each record carries profile text fields, three boolean flags, two string
 * lists and two nested objects, ProfilesEntity and MetaEntity. Every field is reached through a
 * getter/setter pair that stores or returns the value exactly as given, with no validation,
 * copying or conversion. Nothing is computed here. No field has an initialiser, so callers reading
 * getData().getFriends() must check each level for null. Most attributes, including
 * numeric-sounding ones such as age, height and salary, are kept as strings.
 */
package com.jalritec.nine.bean;

import java.util.List;

public class FriendsSentBean{

    /**
     * This is the wrapper's only field, and it stays null until setData is called. On an unset
     * bean, getData().getFriends() throws NullPointerException.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Declared static, so it can be created without an outer FriendsSentBean instance.
     * ProfilesEntity and MetaEntity further down are inner classes and lack this freedom.
     */
    public static class DataEntity {

        /**
         * setFriends stores the list reference directly and getFriends returns that same object,
         * so a change made through either side is seen by the other. The field is null until set,
         * and callers must tell that apart from an empty list.
         */
        private List<FriendsEntity> friends;

        public void setFriends(List<FriendsEntity> friends) {
            this.friends = friends;
        }

        public List<FriendsEntity> getFriends() {
            return friends;
        }

        /**
         * One entry of the friends list, static like DataEntity, so it needs no enclosing object.
         * Its fields sit in two blocks, one above and one below the accessors. Java allows this
         * because field position inside a class does not limit which methods can use them.
         */
        public static class FriendsEntity {

            /**
             * age, like height and salary, is a String, so any ordering or arithmetic needs
             * explicit parsing by the caller. Compared as text, "9" sorts after "10" because '9'
             * is greater than '1'.
             */
            private String age;
            private String genderPreference;
            private String updatedAt;
            /**
             * MBTI holds one value, while MBTIQ1 to MBTIQ12 hold twelve separate strings. Nothing
             * here links them or derives one from the others.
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
            private String alcohol;
            private String smoke;
            private String alcoholPreference;
            private String heightPreference;
            private String nickName;
            private String school;
            private String education;
            private String educationPreference;
            private String work;
            private String workPosition;
            private String intelligence;
            private String intelligencePreference;
            private String salary;
            private String mostgratefulfor;
            private String terribleMemory;
            private String seriousnessPreference;
            private String messyPreference;
            private String smokePreference;
            private String height;
            private String hometown;
            private String seriousness;
            private String messy;
            private String salaryPreference;
            private String selfDescription;
            private String horoscopes;
            /**
             * These three flags default to false when never set, so an unset flag cannot be told
             * apart from an explicit false.
             */
            private boolean hidden;
            private boolean notifications;
            private boolean meetPreferenceShow;

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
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

            /**
             * Writes realPicture, a field declared in the second block further down. The same
             * holds for deviceId, skills, createdAt, id and the other members set before their
             * declaration.
             */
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

            /**
             * Stores the caller's list itself, not a copy, just as setFriends does.
             * setAlbumPictures behaves the same way, so later edits to the passed list show up
             * here.
             */
            public void setSkills(List<String> skills) {
                this.skills = skills;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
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
             * The spelling priortyPreference is shared by the field and both accessors, so
             * renaming any one of them means renaming all three to keep the pair working together.
             */
            public void setPriortyPreference(String priortyPreference) {
                this.priortyPreference = priortyPreference;
            }

            /**
             * Assigns the capitalised field Hotpot without "this.". That works only because the
             * parameter hotpot differs in case. If the parameter were renamed to Hotpot, the line
             * would assign the parameter to itself and leave the field null.
             */
            public void setHotpot(String hotpot) {
                Hotpot = hotpot;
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
             * The accessor pair uses the singular name Horoscope but reads and writes the field
             * horoscopes. As a result, the property name implied by the accessors differs from the
             * field name.
             */
            public void setHoroscope(String horoscope) {
                this.horoscopes = horoscope;
            }

            public void setMeta(MetaEntity meta) {
                this.meta = meta;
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

            public void setMBTI(String MBTI) {
                this.MBTI = MBTI;
            }

            /**
             * Like setHotpot, this relies on the case difference between the parameter and the
             * capitalised field HotpotPreference to reach the field without "this.".
             */
            public void setHotpotPreference(String hotpotPreference) {
                HotpotPreference = hotpotPreference;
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

            public String getPriortyPreference() {
                return priortyPreference;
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

            public String getHoroscope() {
                return horoscopes;
            }

            public MetaEntity getMeta() {
                return meta;
            }

            public String getEmotionalCompassExpiry() {
                return emotionalCompassExpiry;
            }

            /**
             * Boolean fields are read with an "is" prefix and written with "set", as in
             * isHidden/setHidden. Every other field uses get/set.
             */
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
            /**
             * An inner (non-static) class with no members. An instance carries only its hidden
             * link to the FriendsEntity that created it, and it can only be built from an existing
             * entry, as in entity.new ProfilesEntity().
             */
            public class ProfilesEntity{

            }
            private String id;
            private String fullName;
            private String createdAt;
            /**
             * A long that defaults to 0 when unset, held separately from the createdAt string.
             * Nothing here keeps the two values in step.
             */
            private long createdAtTimeStamp;
            private String gender;
            private String realPicture;
            /**
             * skills and albumPictures are null until set. Iterating them without a check throws
             * NullPointerException, which an empty list would not.
             */
            private List<String> skills;
            private List<String> albumPictures;
            private String HotpotPreference;
            private String Hotpot;
            private String priority;
            private ProfilesEntity profiles;
            private String priortyPreference;
            private String deviceId;
            private String deviceToken;
            private String deviceType;
            private String emotionalCompass;
            /**
             * Kept as plain text with no parsing, like emotionalCompass above it, so any
             * comparison against a time needs conversion by the caller.
             */
            private String emotionalCompassExpiry;
            /**
             * Also an inner class, so each MetaEntity is tied to an enclosing FriendsEntity and is
             * created as entity.new MetaEntity(). It holds friendId, relationship, online and
             * sentAt, plus three more strings declared after its accessors.
             */
            public class MetaEntity{
                private String friendId;
                private String relationship;
                /**
                 * Defaults to false, so a MetaEntity whose flag was never set returns false from
                 * isOnline.
                 */
                private boolean online;
                /**
                 * Stored as a String only. Unlike the friend entry, this object has no numeric
                 * timestamp alongside it.
                 */
                private String sentAt;

                public String getBoostType() {
                    return boostType;
                }

                public void setBoostType(String boostType) {
                    this.boostType = boostType;
                }

                /**
                 * Returns the stored text as is. It is not recomputed from sentAt or from any
                 * clock here.
                 */
                public String getRemainderTime() {
                    return remainderTime;
                }

                public void setRemainderTime(String remainderTime) {
                    this.remainderTime = remainderTime;
                }

                public String getBoostMessage() {
                    return boostMessage;
                }

                public void setBoostMessage(String boostMessage) {
                    this.boostMessage = boostMessage;
                }

                public String getFriendId() {
                    return friendId;
                }

                public void setFriendId(String friendId) {
                    this.friendId = friendId;
                }

                public String getRelationship() {
                    return relationship;
                }

                public void setRelationship(String relationship) {
                    this.relationship = relationship;
                }

                public void setOnline(boolean online) {
                    this.online = online;
                }

                public void setSentAt(String sentAt) {
                    this.sentAt = sentAt;
                }

                public boolean isOnline() {
                    return online;
                }

                public String getSentAt() {
                    return sentAt;
                }

                /**
                 * Declared after the accessors that use it, which Java permits. Like every
                 * reference field here, it is null until its setter runs.
                 */
                private String boostType;

                private String remainderTime;
                private String boostMessage;

            }
            /**
             * Null until setMeta is called. MetaEntity is an inner class and the setter does not
             * check the enclosing instance, so the object passed in may belong to a different
             * FriendsEntity than this one.
             */
            private MetaEntity meta;
        }
    }
}
