/*
 * Holds the parsed reply of a latest-friends query. Gson fills LatestFriendsBean from a JSON
 * object whose data member carries a more-results flag, an invitation summary, a numeric value and
 * a list of friend profiles. Each profile is a FriendsEntity, which also extends LitePalSupport,
 * so the object Gson builds can be saved to or loaded from the local SQLite database through
 * LitePal; its nested MetaEntity holds per-friend status flags. No method here does more than
 * store or return a field, so the shape of the data is set by field names, Gson annotations and
 * LitePal column rules. Missing JSON keys leave fields at Java defaults: null for references,
 * false for booleans and zero for numbers.
 */
package com.jalritec.nine.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * Top-level object that Gson creates through the implicit no-argument constructor. Its only member
 * is the payload under the JSON key data, which stays null when the reply has no such key, so
 * callers must check getData before walking further.
 */
public class LatestFriendsBean {

    private DataEntity data;

    /**
     * Replaces the payload reference as given; passing null makes getData return null.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Returns the DataEntity instance that was stored, not a copy, so changes made through it are
     * seen by every holder of this bean.
     */
    public DataEntity getData() {
        return data;
    }

    /**
     * Payload of the reply. Gson matches JSON keys to these field names exactly, including case
     * and underscores, because none of the fields in this class carries a SerializedName override.
     */
    public static class DataEntity {

        /**
         * Read through isHasMore, the JavaBean form for a primitive boolean getter; false when the
         * key is absent, which looks the same as an explicit false.
         */
        private boolean hasMore;
        private InviteMeDTO inviteMe;
        /**
         * Bound to a JSON key spelled exactly like the field; because the field is a double, a
         * JSON integer such as 3 is read as 3.0.
         */
        private double labore_58a;
        /**
         * An absent or null friends key leaves this null rather than empty. setFriends stores the
         * caller's list reference without copying it.
         */
        private List<FriendsEntity> friends;

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public InviteMeDTO getInviteMe() {
            return inviteMe;
        }

        public void setInviteMe(InviteMeDTO inviteMe) {
            this.inviteMe = inviteMe;
        }

        public void setLabore_58a(double labore_58a) {
            this.labore_58a = labore_58a;
        }

        public void setFriends(List<FriendsEntity> friends) {
            this.friends = friends;
        }

        public double getLabore_58a() {
            return labore_58a;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through the result changes
         * this payload; may be null, as described at the field.
         */
        public List<FriendsEntity> getFriends() {
            return friends;
        }

        /**
         * Invitation summary parsed by Gson. Unlike FriendsEntity and MetaEntity it does not
         * extend LitePalSupport, so it is not a LitePal model.
         */
        public static class InviteMeDTO {

            /**
             * The annotation fixes the JSON key as inviteMeNumber independently of the Java field
             * name; an absent key leaves the count at zero.
             */
            @SerializedName("inviteMeNumber")
            private int inviteMeNumber;
            /**
             * The annotation value must match the JSON key letter for letter; if it differs, Gson
             * skips the key and the field stays null.
             */
            @SerializedName("lastInviteMeUserAvtar")
            private String lastInviteMeUserAvtar;

            public int getInviteMeNumber() {
                return inviteMeNumber;
            }

            public void setInviteMeNumber(int inviteMeNumber) {
                this.inviteMeNumber = inviteMeNumber;
            }

            public String getLastInviteMeUserAvtar() {
                return lastInviteMeUserAvtar;
            }

            public void setLastInviteMeUserAvtar(String lastInviteMeUserAvtar) {
                this.lastInviteMeUserAvtar = lastInviteMeUserAvtar;
            }
        }

        /**
         * One friend profile, filled by Gson and stored by LitePal as a table row. Each field name
         * serves both as a JSON key and as a column name, so renaming a field changes the accepted
         * JSON and the database schema together.
         */
        public static class FriendsEntity extends LitePalSupport {

            /**
             * The JSON key id is read into userId, so the server identifier lives in its own
             * column, separate from the row id that LitePalSupport manages. The unique constraint
             * makes a second insert with a userId already stored fail at the database, and unknown
             * is the column default SQLite uses when an insert leaves the column out.
             */
            @Column(unique = true, defaultValue = "unknown")
            @SerializedName("id")
            private String userId;
            /**
             * age, salary and height are kept as text exactly as received, so any numeric
             * comparison needs parsing by the caller.
             */
            private String age;
            /**
             * Capitalized fields such as HotpotPreference and Hotpot bind to capitalized JSON
             * keys, because Gson uses the field name as written.
             */
            private String HotpotPreference;
            private String deviceToken;
            private String gender;
            /**
             * Nested status record for this friend; it stays null when the JSON has no meta
             * object.
             */
            private MetaEntity meta;
            private String Hotpot;
            private String realPicture;
            /**
             * Twelve MBTIQ fields, MBTIQ1 to MBTIQ12, are independent strings, each bound to a key
             * of the same name; nothing here orders or validates them.
             */
            private String MBTIQ11;
            private String MBTIQ7;
            private String MBTIQ10;
            private String alcohol;
            /**
             * Both emotionalCompassExpiry and emotionalCompass are doubles, so an integer JSON
             * value arrives with a zero fraction; for example, 5 becomes 5.0.
             */
            private double emotionalCompassExpiry;
            private String salary;
            private String hometown;
            private String priority;
            private String deviceId;
            private String location;
            private String alcoholPreference;
            /**
             * priortyPreference and priorityPreference are two distinct fields and keys. Each
             * setter and getter touches only its own field, so a value sent under one key is not
             * visible through the other.
             */
            private String priortyPreference;
            private String updatedAt;
            private String MBTIQ3;
            private String MBTIQ9;
            private String mostgratefulfor;
            private String fullName;
            private String intelligencePreference;
            private String MBTI;
            private String work;
            private String language;
            /**
             * workPosition and workposition differ only in case. Gson treats them as separate
             * keys, and each accessor pair reads and writes just its own field.
             */
            private String workPosition;
            private String genderPreference;
            private String workposition;
            /**
             * hidden, notifications, meetPreferenceShow and verified default to false when their
             * key is missing, which cannot be told apart from an explicit false.
             */
            private boolean hidden;
            private String MBTIQ8;
            private String MBTIQ6;
            private String MBTIQ12;
            private String linkedinId;
            private String education;
            private String salaryPreference;
            private String MBTIQ1;
            private String heightPreference;
            private String intelligence;
            private boolean notifications;
            private String horoscope;
            private boolean meetPreferenceShow;
            private String MBTIQ2;
            private String MBTIQ5;
            private String agePreference;
            private String seriousness;
            private String MBTIQ4;
            private String deviceType;
            private String seriousnessPreference;
            private double emotionalCompass;
            private String nickName;
            private String school;
            private String educationPreference;
            /**
             * Gson reads this long with JsonReader.nextLong, which rejects a JSON number with a
             * nonzero fraction such as 1.5 instead of truncating it, so the whole parse fails on
             * such input.
             */
            private long createdAtTimeStamp;
            private String messy;
            private String terribleMemory;
            private String priorityPreference;
            private String messyPreference;
            private String locationPreference;
            private boolean verified;
            private String height;
            private String smoke;
            /**
             * albumPictures and skills are filled by Gson from JSON arrays in array order. They
             * stay null when the key is absent, and their setters keep the caller's list instead
             * of copying it.
             */
            private List<String> albumPictures;
            private List<String> skills;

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

            public void setLanguage(String language) {
                this.language = language;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setEmotionalCompass(double emotionalCompass) {
                this.emotionalCompass = emotionalCompass;
            }

            public void setSkills(List<String> skills) {
                this.skills = skills;
            }

            /**
             * Writes createdAt, which is declared near the end of the class; Java lets a method
             * refer to a field declared later in the class body.
             */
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

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setHeight(String height) {
                this.height = height;
            }


            public void setAlcohol(String alcohol) {
                this.alcohol = alcohol;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public void setWorkPosition(String workPosition) {
                this.workPosition = workPosition;
            }

            public void setWorkposition(String workposition) {
                this.workposition = workposition;
            }

            public void setSalaryPreference(String salaryPreference) {
                this.salaryPreference = salaryPreference;
            }

            public void setWork(String work) {
                this.work = work;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPriortyPreference(String priortyPreference) {
                this.priortyPreference = priortyPreference;
            }

            /**
             * The parameter is lowercase hotpot, so the bare name Hotpot can only mean the field,
             * and no this prefix is needed.
             */
            public void setHotpot(String hotpot) {
                Hotpot = hotpot;
            }

            public void setPriority(String priority) {
                this.priority = priority;
            }

            public void setLinkedinId(String linkedinId) {
                this.linkedinId = linkedinId;
            }

            public void setMessy(String messy) {
                this.messy = messy;
            }

            public void setIntelligence(String intelligence) {
                this.intelligence = intelligence;
            }

            public void setDeviceToken(String deviceToken) {
                this.deviceToken = deviceToken;
            }

            /**
             * selfDescription and smokePreference are declared at the bottom of the class rather
             * than in the main field block, but they act like any other field for Gson and
             * LitePal.
             */
            public void setSelfDescription(String selfDescription) {
                this.selfDescription = selfDescription;
            }

            public void setSmokePreference(String smokePreference) {
                this.smokePreference = smokePreference;
            }

            public void setHoroscope(String horoscope) {
                this.horoscope = horoscope;
            }

            /**
             * Stores the reference as given; a null argument clears the friend's status record.
             */
            public void setMeta(MetaEntity meta) {
                this.meta = meta;
            }

            public void setEmotionalCompassExpiry(double emotionalCompassExpiry) {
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

            public void setLocationPreference(String locationPreference) {
                this.locationPreference = locationPreference;
            }

            public void setMBTIQ2(String MBTIQ2) {
                this.MBTIQ2 = MBTIQ2;
            }

            public void setVerified(boolean verified) {
                this.verified = verified;
            }

            public void setSmoke(String smoke) {
                this.smoke = smoke;
            }

            public void setAlbumPictures(List<String> albumPictures) {
                this.albumPictures = albumPictures;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public void setMBTI(String MBTI) {
                this.MBTI = MBTI;
            }

            /**
             * Writes the capitalized HotpotPreference field. The lowercase parameter keeps the two
             * names distinct even though the assignment also uses this.
             */
            public void setHotpotPreference(String hotpotPreference) {
                this.HotpotPreference = hotpotPreference;
            }

            public void setSeriousness(String seriousness) {
                this.seriousness = seriousness;
            }

            public void setMostgratefulfor(String mostgratefulfor) {
                this.mostgratefulfor = mostgratefulfor;
            }
            public void setLocation(String location) {
                this.location = location;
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

            public void setMBTIQ8(String MBTIQ8) {
                this.MBTIQ8 = MBTIQ8;
            }

            public void setAlcoholPreference(String alcoholPreference) {
                this.alcoholPreference = alcoholPreference;
             }
            public void setHeightPreference(String heightPreference) {
                this.heightPreference = heightPreference;
            }

            /**
             * Getters return field values unchanged. String and List getters may yield null for
             * keys the JSON lacked, while primitive getters yield false or zero.
             */
            public  String getIntelligencePreference() {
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

            public String getMBTIQ9() {
                return MBTIQ9;
            }

            public String getMBTIQ10() {
                return MBTIQ10;
            }

            public String getMBTIQ12() {
                return MBTIQ12;
            }

            public String getLanguage() {
                return language;
            }

            public String getSalary() {
                return salary;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public double getEmotionalCompass() {
                return emotionalCompass;
            }

            /**
             * Returns the stored list itself, so edits through the result change this profile.
             */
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

            /**
             * Returns the value read from the JSON key id. This is the column that carries the
             * unique constraint, so at most one stored row holds any given userId.
             */
            public String getUserId() {
                return userId;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public String getHeight() {
                return height;
            }

            public String getAlcohol() {
                return alcohol;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public String getWorkPosition() {
                return workPosition;
            }

            /**
             * Returns the lowercase workposition field only, never the value held in workPosition.
             */
            public String getWorkposition() {
                return workposition;
            }

            public String getSalaryPreference() {
                return salaryPreference;
            }

            public String getWork() {
                return work;
            }

            public String getNickName() {
                return nickName;
            }

            /**
             * Returns only priortyPreference; getPriorityPreference reads the other field.
             */
            public String getPriortyPreference() {
                return priortyPreference;
            }

            public String getHotpot() {
                return Hotpot;
            }

            public String getPriority() {
                return priority;
            }

            public String getLinkedinId() {
                return linkedinId;
            }

            public String getMessy() {
                return messy;
            }

            public String getIntelligence() {
                return intelligence;
            }

            public String getDeviceToken() {
                return deviceToken;
            }

            /**
             * Reads a field declared at the end of the class; it is null until set or filled from
             * the selfDescription key.
             */
            public String getSelfDescription() {
                return selfDescription;
            }

            public String getSmokePreference() {
                return smokePreference;
            }

            public String getHoroscope() {
                return horoscope;
            }

            public MetaEntity getMeta() {
                return meta;
            }

            public double getEmotionalCompassExpiry() {
                return emotionalCompassExpiry;
            }

            /**
             * isNotifications and the other is-prefixed getters follow JavaBean naming for
             * primitive booleans.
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
             * Returns the raw long from the JSON; no unit or time zone is applied here.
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

            public boolean isVerified() {
                return verified;
            }

            public String getSmoke() {
                return smoke;
            }

            public List<String> getAlbumPictures() {
                return albumPictures;
            }

            public String getFullName() {
                return fullName;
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

            public String getLocation() {
                return location;
            }

            public String getAge() {
                return age;
            }
            public String getMBTIQ7() {
                return MBTIQ7;
            }
            public String getMBTIQ8() {
                return MBTIQ8;
            }

            public String getAlcoholPreference() {
                return alcoholPreference;
            }

            public String getHeightPreference() {
                return heightPreference;
            }


            /**
             * Per-friend status flags, filled by Gson from the friend's meta object. It is also a
             * LitePalSupport model, so it can be stored as its own rows.
             */
            public static class MetaEntity extends LitePalSupport{

                private boolean online;
                /**
                 * Kept as a double, so a whole-number JSON value is read with a zero fraction, and
                 * an integer above 2 to the 53rd power can lose precision.
                 */
                private double sentAt;
                /**
                 * Gson reads the JSON key isNew into showNew and writes it back out as isNew when
                 * serializing. The Java-side accessors are isShowNew and setShowNew.
                 */
                @SerializedName("isNew")
                private boolean showNew;
                /**
                 * False when the key is missing, with the same ambiguity as the other primitive
                 * flags.
                 */
                private boolean luckyDraw;

                public boolean isLuckyDraw() {
                    return luckyDraw;
                }

                public void setLuckyDraw(boolean luckyDraw) {
                    this.luckyDraw = luckyDraw;
                }

                public boolean isShowNew() {
                    return showNew;
                }

                public void setShowNew(boolean showNew) {
                    this.showNew = showNew;
                }

                public void setOnline(boolean online) {
                    this.online = online;
                }

                public void setSentAt(double sentAt) {
                    this.sentAt = sentAt;
                }

                public boolean isOnline() {
                    return online;
                }

                public double getSentAt() {
                    return sentAt;
                }
            }

            /**
             * These three fields come after the nested MetaEntity class but belong to
             * FriendsEntity. Their position in the class body has no effect on Gson, LitePal or
             * the accessors defined above.
             */
            private String selfDescription;
            private String smokePreference;
            private String createdAt;
        }
    }
}
