/*
 * Holds a friends list as plain data: the outer object keeps a list of FriendsListEntity groups,
 * and each group pairs an initial string with a list of BaseFriendsEntity profiles. A
 * BaseFriendsEntity carries one person's profile text, preference fields, flags and timestamps,
 * plus a nested MetaEntity with chat state such as the last message and the online flag. Nothing
 * here validates or derives values: every setter stores its argument as given, and every getter
 * returns the stored field or reference. MetaEntity, ProfilesEntity and BaseFriendsEntity are
 * non-static inner classes, so creating one needs an enclosing instance, while FriendsListEntity
 * is static and can be built alone.
 */
package com.jalritec.nine.bean;

import java.util.List;

public class NewFriendsListBeanForBack {

    /**
     * Read and written only through setList and getList, and null until setList is called. The
     * field is named listEntities but the accessors are named list, so code that reflects on
     * fields sees listEntities while code that uses the accessors sees list.
     */
    private List<FriendsListEntity> listEntities;

    /**
     * Keeps the caller's list object itself, not a copy, so later changes to that list show
     * through getList.
     */
    public void setList(List<FriendsListEntity> listEntities) {
        this.listEntities = listEntities;
    }
    public List<FriendsListEntity> getList() {
        return listEntities;
    }

    /**
     * Outer-level chat-state holder. It is a different type from BaseFriendsEntity.MetaEntity,
     * which is the type the meta field of BaseFriendsEntity actually uses, so an instance of this
     * class cannot be passed to BaseFriendsEntity.setMeta. As a non-static inner class, it is
     * created through an outer instance, as in outer.new MetaEntity().
     */
    public class MetaEntity {
        private boolean compass;
        private String emotionalCompassExpiry;
        /**
         * Reached through setIsDeleted and isIsDeleted, whose doubled Is comes from the field
         * name. Unlike the nested MetaEntity, this class has no isDeleted() or setDeleted pair.
         */
        private boolean isDeleted;
        private String lastMessage;
        /**
         * Stored as a raw long with no unit conversion. It is 0 until set, so a 0 from
         * getLastMessageAt cannot be told apart from an explicit setLastMessageAt(0).
         */
        private long lastMessageAt;
        private boolean online;

        public void setLastMessageAt(long lastMessageAt) {
            this.lastMessageAt = lastMessageAt;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setCompass(boolean compass) {
            this.compass = compass;
        }

        public void setLastMessage(String lastMessage) {
            this.lastMessage = lastMessage;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public void setEmotionalCompassExpiry(String emotionalCompassExpiry) {
            this.emotionalCompassExpiry = emotionalCompassExpiry;
        }

        public long getLastMessageAt() {
            return lastMessageAt;
        }

        public boolean isIsDeleted() {
            return isDeleted;
        }

        public boolean isCompass() {
            return compass;
        }

        public String getLastMessage() {
            return lastMessage;
        }

        public boolean isOnline() {
            return online;
        }

        public String getEmotionalCompassExpiry() {
            return emotionalCompassExpiry;
        }
    }

    /**
     * Has no fields, so it carries no data. BaseFriendsEntity's profiles field uses its own nested
     * ProfilesEntity, which is a separate type from this one.
     */
    public class ProfilesEntity {
    }

    /**
     * One group of the list: an initial paired with the profiles filed under it. Because it is
     * static, it can be built without an outer instance. It declares only the two-argument
     * constructor, so it has no no-argument constructor.
     */
    public static class FriendsListEntity {
        private String initial;
        /**
         * Holds the caller's list reference. Nothing here checks that the entries belong under
         * initial, so the grouping is only as correct as the code that built it.
         */
        private List<BaseFriendsEntity> friendsEntities;

        public String getInitial() {
            return initial;
        }

        public void setInitial(String initial) {
            this.initial = initial;
        }

        public List<BaseFriendsEntity> getFriendsEntities() {
            return friendsEntities;
        }

        public void setFriendsEntities(List<BaseFriendsEntity> friendsEntities) {
            this.friendsEntities = friendsEntities;
        }

        /**
         * Stores both arguments as given, null included. For example, new FriendsListEntity("A",
         * list) keeps that same list object, so adding to list afterwards also adds to this group.
         */
        public FriendsListEntity(String initial, List<BaseFriendsEntity> friendsEntities) {
            this.initial = initial;
            this.friendsEntities = friendsEntities;
        }
    }
    /**
     * One person's profile record. As a non-static inner class, each instance holds a reference to
     * a NewFriendsListBeanForBack and is created as outer.new BaseFriendsEntity(). It has no
     * constructor of its own, so a new instance starts with every String and list null, every
     * boolean false and every number 0.
     */
    public class BaseFriendsEntity {

        /**
         * Hotpot and HotpotPreference begin with capitals, like the MBTI fields. setHotpot and
         * setHotpotPreference can assign them without this. because Java names are case-sensitive,
         * so the lowercase parameter does not hide the field.
         */
        private String Hotpot;
        private String HotpotPreference;
        /**
         * MBTI and the twelve answers MBTIQ1 to MBTIQ12 are independent Strings; nothing here
         * derives MBTI from the answers or checks that they agree. The fields are declared in text
         * order (1, 10, 11, 12, 2 … 9), while the accessors follow numeric order.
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
         * Age and other measurable values such as height and salary are kept as Strings, so any
         * numeric use must parse them and handle null when they are unset.
         */
        private String age;
        private String agePreference;
        /**
         * albumPictures and skills store the exact list passed to their setters, and the getters
         * return that same list, so edits made by a caller change this record.
         */
        private List<String> albumPictures;
        /**
         * The boolean compass, the int emotionalCompass, emotionalCompassExpiry, and the meta
         * object's compass and compassState are each set separately. No method keeps them in step,
         * so changing one leaves the others as they were.
         */
        private boolean compass;
        private String createdAt;
        /**
         * createdAt (text) and createdAtTimeStamp (long) are separate fields with no conversion
         * between them, so setting one does not update the other. updatedAt has no timestamp
         * partner.
         */
        private long createdAtTimeStamp;
        private String deviceId;
        private String deviceToken;
        private String deviceType;
        private String education;
        private String educationPreference;
        private int emotionalCompass;
        private String emotionalCompassExpiry;
        private String fullName;  //姓名
        private String gender;
        private String genderPreference;
        private String height;
        private String heightPreference;
        private boolean hidden;
        private String hometown;
        /**
         * The field is named horoscopes, but its accessors are getHoroscope and setHoroscope, so
         * field-based mapping and accessor-based mapping see different names.
         */
        private String horoscopes;
        private String id;
        private String intelligence;
        private String intelligencePreference;
        private String locationPreference;
        private boolean meetPreferenceShow;
        private String messy;
        private String messyPreference;
        /**
         * Typed as BaseFriendsEntity.MetaEntity, the nested class declared below, because inside
         * this class body that member type hides the outer-level MetaEntity.
         */
        private MetaEntity meta;
        private String mostgratefulfor;
        private String nickName;
        private boolean notifications;
        private String priority;
        private String priorityPreference;
        /**
         * In the same way, this resolves to the nested BaseFriendsEntity.ProfilesEntity, which has
         * no fields.
         */
        private ProfilesEntity profiles;
        private String realPicture;
        private String salary;
        private String salaryPreference;
        private String school;
        private String selfDescription;
        private String seriousness;
        private String seriousnessPreference;
        private List<String> skills;
        private String terribleMemory;
        private String updatedAt;
        private String work;
        private String workPosition;

        public boolean isCompass() {
            return compass;
        }

        public void setCompass(boolean compass) {
            this.compass = compass;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public List<String> getSkills() {
            return skills;
        }

        public void setSkills(List<String> skills) {
            this.skills = skills;
        }

        public String getHoroscope() {
            return horoscopes;
        }

        public void setHoroscope(String horoscopes) {
            this.horoscopes = horoscopes;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getMBTI() {
            return MBTI;
        }

        public void setMBTI(String mbti) {
            this.MBTI = mbti;
        }

        public String getHeightPreference() {
            return heightPreference;
        }

        public void setHeightPreference(String heightPreference) {
            this.heightPreference = heightPreference;
        }

        public String getSalaryPreference() {
            return salaryPreference;
        }

        public void setSalaryPreference(String salaryPreference) {
            this.salaryPreference = salaryPreference;
        }

        public String getMostgratefulfor() {
            return mostgratefulfor;
        }

        public void setMostgratefulfor(String mostgratefulfor) {
            this.mostgratefulfor = mostgratefulfor;
        }

        public String getTerribleMemory() {
            return terribleMemory;
        }

        public void setTerribleMemory(String terribleMemory) {
            this.terribleMemory = terribleMemory;
        }

        public String getSelfDescription() {
            return selfDescription;
        }

        public void setSelfDescription(String selfDescription) {
            this.selfDescription = selfDescription;
        }

        public String getSeriousness() {
            return seriousness;
        }

        public void setSeriousness(String seriousness) {
            this.seriousness = seriousness;
        }

        public String getSeriousnessPreference() {
            return seriousnessPreference;
        }

        public void setSeriousnessPreference(String seriousnessPreference) {
            this.seriousnessPreference = seriousnessPreference;
        }

        public String getPriority() {
            return priority;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        public String getPriorityPreference() {
            return priorityPreference;
        }

        public void setPriorityPreference(String priorityPreference) {
            this.priorityPreference = priorityPreference;
        }

        public String getMessy() {
            return messy;
        }

        public void setMessy(String messy) {
            this.messy = messy;
        }

        public String getMessyPreference() {
            return messyPreference;
        }

        public void setMessyPreference(String messyPreference) {
            this.messyPreference = messyPreference;
        }

        public String getHotpot() {
            return Hotpot;
        }

        public void setHotpot(String hotpot) {
            Hotpot = hotpot;
        }

        public String getHotpotPreference() {
            return HotpotPreference;
        }

        public void setHotpotPreference(String hotpotPreference) {
            HotpotPreference = hotpotPreference;
        }

        public String getIntelligence() {
            return intelligence;
        }

        public void setIntelligence(String intelligence) {
            this.intelligence = intelligence;
        }

        public String getIntelligencePreference() {
            return intelligencePreference;
        }

        public void setIntelligencePreference(String intelligencePreference) {
            this.intelligencePreference = intelligencePreference;
        }

        public String getMBTIQ1() {
            return MBTIQ1;
        }

        public void setMBTIQ1(String mbtiq1) {
            this.MBTIQ1 = mbtiq1;
        }

        public String getMBTIQ2() {
            return MBTIQ2;
        }

        public void setMBTIQ2(String mbtiq2) {
            this.MBTIQ2 = mbtiq2;
        }

        public String getMBTIQ3() {
            return MBTIQ3;
        }

        public void setMBTIQ3(String mbtiq3) {
            this.MBTIQ3 = mbtiq3;
        }

        public String getMBTIQ4() {
            return MBTIQ4;
        }

        public void setMBTIQ4(String mbtiq4) {
            this.MBTIQ4 = mbtiq4;
        }

        public String getMBTIQ5() {
            return MBTIQ5;
        }

        public void setMBTIQ5(String mbtiq5) {
            this.MBTIQ5 = mbtiq5;
        }

        public String getMBTIQ6() {
            return MBTIQ6;
        }

        public void setMBTIQ6(String mbtiq6) {
            this.MBTIQ6 = mbtiq6;
        }

        public String getMBTIQ7() {
            return MBTIQ7;
        }

        public void setMBTIQ7(String mbtiq7) {
            this.MBTIQ7 = mbtiq7;
        }

        public String getMBTIQ8() {
            return MBTIQ8;
        }

        public void setMBTIQ8(String mbtiq8) {
            this.MBTIQ8 = mbtiq8;
        }

        public String getMBTIQ9() {
            return MBTIQ9;
        }

        public void setMBTIQ9(String mbtiq9) {
            this.MBTIQ9 = mbtiq9;
        }

        public String getMBTIQ10() {
            return MBTIQ10;
        }

        public void setMBTIQ10(String mbtiq10) {
            this.MBTIQ10 = mbtiq10;
        }

        public String getMBTIQ11() {
            return MBTIQ11;
        }

        public void setMBTIQ11(String mbtiq11) {
            this.MBTIQ11 = mbtiq11;
        }

        public String getMBTIQ12() {
            return MBTIQ12;
        }

        public void setMBTIQ12(String mbtiq12) {
            this.MBTIQ12 = mbtiq12;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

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

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        /**
         * Stores any int without a range check. An unset value is also 0, so getEmotionalCompass
         * cannot distinguish "never set" from "set to 0".
         */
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

        public void setEducationPreference(String educationPreference) {
            this.educationPreference = educationPreference;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCreatedAtTimeStamp(long createdAtTimeStamp) {
            this.createdAtTimeStamp = createdAtTimeStamp;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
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

        /**
         * Takes the nested ProfilesEntity type, so an instance of the outer-level ProfilesEntity
         * does not fit this parameter.
         */
        public void setProfiles(ProfilesEntity profiles) {
            this.profiles = profiles;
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

        /**
         * Takes the nested MetaEntity. Because that type is a non-static inner class of
         * BaseFriendsEntity, its instance must be created from some BaseFriendsEntity, as in
         * friend.new MetaEntity().
         */
        public void setMeta(MetaEntity meta) {
            this.meta = meta;
        }

        public void setEmotionalCompassExpiry(String emotionalCompassExpiry) {
            this.emotionalCompassExpiry = emotionalCompassExpiry;
        }

        public void setNotifications(boolean notifications) {
            this.notifications = notifications;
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

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getDeviceType() {
            return deviceType;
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

        public ProfilesEntity getProfiles() {
            return profiles;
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

        public MetaEntity getMeta() {
            return meta;
        }

        public String getEmotionalCompassExpiry() {
            return emotionalCompassExpiry;
        }

        public boolean isNotifications() {
            return notifications;
        }

        /**
         * Empty nested type used by the profiles field. It is separate from the outer-level
         * ProfilesEntity of the same name.
         */
        public class ProfilesEntity {
        }

        /**
         * Chat state attached to one friend through the meta field. It has the outer MetaEntity's
         * fields plus compassState, and it offers two accessor pairs over isDeleted.
         */
        public class MetaEntity {
            private boolean compass;
            /**
             * An int kept apart from the boolean compass. Nothing links the two, so compass can be
             * true while compassState is still 0.
             */
            private int compassState;

            /**
             * isDeleted()/setDeleted and isIsDeleted()/setIsDeleted read and write the same
             * isDeleted field, so each pair sees the other's writes. These methods sit above the
             * field declaration, which Java allows because method bodies can use fields declared
             * later.
             */
            public boolean isDeleted() {
                return isDeleted;
            }

            public void setDeleted(boolean deleted) {
                isDeleted = deleted;
            }

            private String emotionalCompassExpiry;
            private boolean isDeleted;
            private String lastMessage;
            private long lastMessageAt;
            private boolean online;


            public int getCompassState() {
                return compassState;
            }

            public void setCompassState(int compassState) {
                this.compassState = compassState;
            }

            public void setLastMessageAt(long lastMessageAt) {
                this.lastMessageAt = lastMessageAt;
            }

            public void setIsDeleted(boolean isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setCompass(boolean compass) {
                this.compass = compass;
            }

            public void setLastMessage(String lastMessage) {
                this.lastMessage = lastMessage;
            }

            public void setOnline(boolean online) {
                this.online = online;
            }

            public void setEmotionalCompassExpiry(String emotionalCompassExpiry) {
                this.emotionalCompassExpiry = emotionalCompassExpiry;
            }

            public long getLastMessageAt() {
                return lastMessageAt;
            }

            public boolean isIsDeleted() {
                return isDeleted;
            }

            public boolean isCompass() {
                return compass;
            }

            public String getLastMessage() {
                return lastMessage;
            }

            public boolean isOnline() {
                return online;
            }

            public String getEmotionalCompassExpiry() {
                return emotionalCompassExpiry;
            }
        }
    }
}
