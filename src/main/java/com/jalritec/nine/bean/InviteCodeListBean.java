/*
 * Holds a list of invite-code records under one DataEntity, which also carries a single expiresAt
 * value for the whole list. Each field is reached through a getter and setter with no checks or
 * copying. Every nested class is an inner class, so objects are built from the outside in: a
 * DataEntity needs an InviteCodeListBean instance, and an InviteCodesEntity needs a DataEntity.
 */
package com.jalritec.nine.bean;

import java.util.List;

public class InviteCodeListBean{

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Not static, so it is created as bean.new DataEntity(). FriendsSentBean.DataEntity, by
     * contrast, is static.
     */
    public class DataEntity {

        /**
         * A long that defaults to 0 when unset. It is one value for the whole list, not one per
         * code.
         */
        private long expiresAt;
        private List<InviteCodesEntity> inviteCodes;

        public void setExpiresAt(long expiresAt) {
            this.expiresAt = expiresAt;
        }

        public void setInviteCodes(List<InviteCodesEntity> inviteCodes) {
            this.inviteCodes = inviteCodes;
        }

        public long getExpiresAt() {
            return expiresAt;
        }

        public List<InviteCodesEntity> getInviteCodes() {
            return inviteCodes;
        }

        public class InviteCodesEntity {

            private String createdAt;
            private String code;
            private String id;
            private String userId;
            /**
             * Stays null until set. Nothing here ties it to userId or checks that the two differ.
             */
            private String usedBy;
            /**
             * Defaults to 0 and is held separately from the createdAt string. Nothing here keeps
             * the two in step.
             */
            private long createdAtTimeStamp;
            private String updatedAt;

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUsedBy(String usedBy) {
                this.usedBy = usedBy;
            }

            public void setCreatedAtTimeStamp(long createdAtTimeStamp) {
                this.createdAtTimeStamp = createdAtTimeStamp;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getCode() {
                return code;
            }

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getUsedBy() {
                return usedBy;
            }

            public long getCreatedAtTimeStamp() {
                return createdAtTimeStamp;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }
        }
    }
}
