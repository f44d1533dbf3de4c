/*
 * Holds friend search results as a tree of plain data objects. The outer bean wraps one
 * DataEntity, which holds a list of FriendsEntity results, and each result carries profile text,
 * lists of skills and album pictures, and a MetaEntity with conversation and status state. The
 * classes only store and return values through get/set pairs, with no checks or defaults beyond
 * Java's null, false and zero. Each nested type is an inner (non-static) class, so it has to be
 * created from an instance of its enclosing class, as in bean.new DataEntity(). Unlike
 * FriendsListBean, none of these classes implements Serializable, so Java serialization rejects
 * them with NotSerializableException.
 */
package com.jalritec.nine.bean;

import java.util.List;

public class FriendsSearchBean {

    /**
     * Null until setData is called; callers must check it before reaching the friend list.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Carries only the friend list, without the list-wide hasRead flag that FriendsListBean's
     * DataEntity has.
     */
    public class DataEntity {
        /**
         * Kept as the list reference passed to setFriends, not a copy; null when never set.
         */
        private List<FriendsEntity> friends;

        public void setFriends(List<FriendsEntity> friends) {
            this.friends = friends;
        }

        public List<FriendsEntity> getFriends() {
            return friends;
        }

        /**
         * One search hit. Profile details of the kind FriendsListBean keeps on ProfileEntity sit
         * directly on this class, and the conversation state sits in a separate meta object.
         */
        public class FriendsEntity {
            private String workPosition;
            private String gender;
            private String nickName;
            private boolean verified;
            /**
             * Null until setMeta is called; this result's last message, online flag and compass
             * flag are reached only through it.
             */
            private MetaEntity meta;
            private String location;
            private String alcohol;
            private String linkedinId;
            private String terribleMemory;
            private String hometown;
            private String education;
            private String mostgratefulfor;
            private String fullName;
            private String smoke;
            private String selfDescription;
            private String work;
            private String school;
            private String height;
            private String id;
            /**
             * Both lists are stored as the references passed to their setters, so the caller's
             * later edits show through; each is null when unset.
             */
            private List<String> skills;
            private List<String> albumPictures;
            /**
             * Age and height are strings, as on FriendsListBean's ProfileEntity, so numeric use
             * needs parsing by the caller.
             */
            private String age;

            public void setAlcohol(String alcohol) {
                this.alcohol = alcohol;
            }

            public void setHometown(String hometown) {
                this.hometown = hometown;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public void setWorkPosition(String workPosition) {
                this.workPosition = workPosition;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setWork(String work) {
                this.work = work;
            }

            public void setVerified(boolean verified) {
                this.verified = verified;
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

            public void setLinkedinId(String linkedinId) {
                this.linkedinId = linkedinId;
            }

            public void setSelfDescription(String selfDescription) {
                this.selfDescription = selfDescription;
            }

            public void setSkills(List<String> skills) {
                this.skills = skills;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public void setTerribleMemory(String terribleMemory) {
                this.terribleMemory = terribleMemory;
            }

            public void setMeta(MetaEntity meta) {
                this.meta = meta;
            }

            public void setMostgratefulfor(String mostgratefulfor) {
                this.mostgratefulfor = mostgratefulfor;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getAlcohol() {
                return alcohol;
            }

            public String getHometown() {
                return hometown;
            }

            public String getEducation() {
                return education;
            }

            public String getWorkPosition() {
                return workPosition;
            }

            public String getGender() {
                return gender;
            }

            public String getNickName() {
                return nickName;
            }

            public String getWork() {
                return work;
            }

            public boolean isVerified() {
                return verified;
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

            public String getLinkedinId() {
                return linkedinId;
            }

            public String getSelfDescription() {
                return selfDescription;
            }

            public List<String> getSkills() {
                return skills;
            }

            public String getSchool() {
                return school;
            }

            public String getTerribleMemory() {
                return terribleMemory;
            }

            public MetaEntity getMeta() {
                return meta;
            }

            public String getMostgratefulfor() {
                return mostgratefulfor;
            }

            public String getLocation() {
                return location;
            }

            public String getId() {
                return id;
            }

            public String getAge() {
                return age;
            }

            public String getHeight() {
                return height;
            }

            /**
             * Per-result status: deletion and admin flags, online and compass flags, and the last
             * message with two long times.
             */
            public class MetaEntity {
                /**
                 * The isDeleted and isAdmin fields keep their is prefix, so their accessors are
                 * setIsDeleted/isIsDeleted and setIsAdmin/isIsAdmin. Bean tools reading these
                 * methods therefore see properties named isDeleted and isAdmin.
                 */
                private boolean isDeleted;
                private String lastMessage;
                private boolean compass;
                private boolean isAdmin;
                /**
                 * sentAt and lastMessageAt are separate longs; nothing here sets one from the
                 * other or checks their order.
                 */
                private long sentAt;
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

                public void setIsAdmin(boolean isAdmin) {
                    this.isAdmin = isAdmin;
                }

                public void setSentAt(long sentAt) {
                    this.sentAt = sentAt;
                }

                public long getLastMessageAt() {
                    return lastMessageAt;
                }

                /**
                 * The doubled prefix comes from applying the boolean is getter rule to a field
                 * already named isDeleted; renaming either one changes the property name that bean
                 * tools derive.
                 */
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

                public boolean isIsAdmin() {
                    return isAdmin;
                }

                public long getSentAt() {
                    return sentAt;
                }
            }
        }
    }



}
