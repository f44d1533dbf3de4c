/*
 * Holds a friends list as a three-level tree of plain data objects. The outer bean wraps one
 * DataEntity, which holds the list of FriendsEntity rows plus a read flag, and each row points at
 * a ProfileEntity with the person's details and an empty ProfilesEntity. Every class only stores
 * and returns values through get/set pairs, with no checks, conversion or defaults beyond Java's
 * null, false and zero. Each nested type is an inner (non-static) class, so an instance can only
 * be built from an instance of the class around it, as in bean.new DataEntity(), and it keeps a
 * reference to that instance. Because all five classes implement Serializable, writing a nested
 * object with Java serialization also writes the objects that enclose it.
 */
package com.jalritec.nine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder for a friends list. It implements Serializable, and so do the classes nested
 * below.
 */
public class FriendsListBean implements Serializable{

    /**
     * Null until setData is called, so a caller reaching the rows through getData().getFriends()
     * has to check both levels for null.
     */
    private DataEntity data;

    /**
     * Replaces the whole DataEntity in one step; nothing from the previous one is merged or kept.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }



    /**
     * Holds the friend rows and one list-wide hasRead flag. That flag is separate from the field
     * of the same name on each row, and nothing here keeps the two in step.
     */
    public class DataEntity implements Serializable {
        /**
         * Stored as the very list reference passed to setFriends, so later changes the caller
         * makes to that list show up here; null when never set.
         */
        private List<FriendsEntity> friends;
        private boolean hasRead;

        public void setFriends(List<FriendsEntity> friends) {
            this.friends = friends;
        }

        public List<FriendsEntity> getFriends() {
            return friends;
        }
        /**
         * Named isHasRead rather than getHasRead, following the JavaBeans rule for boolean
         * getters, so bean tools see a property called hasRead.
         */
        public boolean isHasRead() {
            return hasRead;
        }

        public void setHasRead(boolean hasRead) {
            this.hasRead = hasRead;
        }

        /**
         * One row of the list: the friend's profile plus conversation state, namely the last
         * message text and time, the unread count, and the online and compass flags.
         */
        public class FriendsEntity implements Serializable {
            /**
             * Belongs to the row and hides DataEntity.hasRead inside this class, so a bare hasRead
             * in this class always means the row's own flag.
             */
            private boolean hasRead;

            private ProfileEntity profile;
            /**
             * A raw long; its unit and epoch are whatever the caller supplies, since nothing here
             * converts or checks it.
             */
            private long lastMessageAt;
            private boolean compass;
            private String lastMessage;
            private boolean online;
            /**
             * Plain int with no floor or ceiling; setUnreadCount stores any value, including a
             * negative one, unchanged.
             */
            private int unreadCount;
            /**
             * A long here, while ProfileEntity has a String field of the same name, so the two are
             * separate values of different types and are set independently.
             */
            private long emotionalCompassExpiry;

            public boolean isHasRead() {
                return hasRead;
            }

            public void setHasRead(boolean hasRead) {
                this.hasRead = hasRead;
            }

            public void setLastMessageAt(long lastMessageAt) {
                this.lastMessageAt = lastMessageAt;
            }

            public void setCompass(boolean compass) {
                this.compass = compass;
            }

            public void setProfile(ProfileEntity profile) {
                this.profile = profile;
            }

            public void setLastMessage(String lastMessage) {
                this.lastMessage = lastMessage;
            }

            public void setOnline(boolean online) {
                this.online = online;
            }

            public void setUnreadCount(int unreadCount) {
                this.unreadCount = unreadCount;
            }

            public void setEmotionalCompassExpiry(long emotionalCompassExpiry) {
                this.emotionalCompassExpiry = emotionalCompassExpiry;
            }

            public long getLastMessageAt() {
                return lastMessageAt;
            }

            public boolean isCompass() {
                return compass;
            }

            /**
             * Returns null when setProfile was never called, which is the default.
             */
            public ProfileEntity getProfile() {
                return profile;
            }

            public String getLastMessage() {
                return lastMessage;
            }

            public boolean isOnline() {
                return online;
            }

            public int getUnreadCount() {
                return unreadCount;
            }

            public long getEmotionalCompassExpiry() {
                return emotionalCompassExpiry;
            }

            /**
             * The friend's profile details. Most of them are free-form strings, including age,
             * height and salary and their preference counterparts, so they are text and not
             * numbers. Alongside them are a few boolean flags, the int emotionalCompass, the long
             * creation stamp, the list of album picture strings and a nested ProfilesEntity.
             */
            public class ProfileEntity implements Serializable {
                private String salaryPreference;
                private String agePreference;
                /**
                 * The only numeric timestamp in the profile; createdAt and updatedAt are kept as
                 * strings, and no code here derives either of them from this value or this value
                 * from them.
                 */
                private long createdAtTimeStamp;
                private String smoke;
                private String gender;
                /**
                 * A String, unlike the long of the same name on FriendsEntity; each is written
                 * only through its own class's setter.
                 */
                private String emotionalCompassExpiry;
                private String nickName;
                private String salary;
                private String deviceToken;
                private String deviceType;
                private String id;
                private String smokePreference;
                private String updatedAt;
                private boolean hidden;
                private boolean compass;
                private String genderPreference;
                private boolean notifications;
                private String work;
                private String alcohol;
                private String education;
                private String createdAt;
                private String alcoholPreference;
                private String fullName;
                private String height;
                private String locationPreference;
                /**
                 * Stored as text, so any ordering or arithmetic on age has to parse it first;
                 * nothing here does that parsing.
                 */
                private String age;
                private String heightPreference;
                private String hometown;
                private int emotionalCompass;
                private String school;
                private String realPicture;
                private boolean meetPreferenceShow;
                private String workPosition;
                private ProfilesEntity profiles;
                /**
                 * Holds the list reference given to setAlbumPictures, not a copy; null when unset.
                 */
                private List<String> albumPictures;

                public void setEducation(String education) {
                    this.education = education;
                }

                public void setGenderPreference(String genderPreference) {
                    this.genderPreference = genderPreference;
                }

                public void setGender(String gender) {
                    this.gender = gender;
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

                /**
                 * Writes deviceId, which is declared near the end of the class; Java lets methods
                 * use fields declared later in the body.
                 */
                public void setDeviceId(String deviceId) {
                    this.deviceId = deviceId;
                }

                public void setEmotionalCompass(int emotionalCompass) {
                    this.emotionalCompass = emotionalCompass;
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

                /**
                 * Like setDeviceId, this writes a field declared further down,
                 * educationPreference.
                 */
                public void setEducationPreference(String educationPreference) {
                    this.educationPreference = educationPreference;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setCreatedAtTimeStamp(long createdAtTimeStamp) {
                    this.createdAtTimeStamp = createdAtTimeStamp;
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

                /**
                 * Stores the ProfilesEntity reference as given; because that class declares no
                 * members, it carries no data of its own.
                 */
                public void setProfiles(ProfilesEntity profiles) {
                    this.profiles = profiles;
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

                public void setSmokePreference(String smokePreference) {
                    this.smokePreference = smokePreference;
                }

                public void setCompass(boolean compass) {
                    this.compass = compass;
                }

                public void setEmotionalCompassExpiry(String emotionalCompassExpiry) {
                    this.emotionalCompassExpiry = emotionalCompassExpiry;
                }

                public void setAge(String age) {
                    this.age = age;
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

                public String getGenderPreference() {
                    return genderPreference;
                }

                public String getGender() {
                    return gender;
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

                public int getEmotionalCompass() {
                    return emotionalCompass;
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

                public long getCreatedAtTimeStamp() {
                    return createdAtTimeStamp;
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

                public String getNickName() {
                    return nickName;
                }

                public String getWork() {
                    return work;
                }

                public String getSalaryPreference() {
                    return salaryPreference;
                }

                public ProfilesEntity getProfiles() {
                    return profiles;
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

                public String getSmokePreference() {
                    return smokePreference;
                }

                public boolean isCompass() {
                    return compass;
                }

                public String getEmotionalCompassExpiry() {
                    return emotionalCompassExpiry;
                }

                public String getAge() {
                    return age;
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
                 * These two fields sit apart from the rest of the field list but work the same
                 * way, read and written only through their get/set pairs above.
                 */
                private String educationPreference;
                private String deviceId;

                /**
                 * Declares no fields or methods. An instance carries nothing beyond its hidden
                 * link to the enclosing ProfileEntity, and it can only be created as profile.new
                 * ProfilesEntity().
                 */
                public class ProfilesEntity implements Serializable {
                }
            }
        }
    }
}
