/*
 * Wraps eight strings for a payment order: appid, partnerId, prepayId, packageValue, noncestr,
 * timestamp, sign and orderId. BoostWechatBean reuses DataDTO, so changes here affect both
 * classes.
 */
package com.jalritec.nine.bean;

public class WeChatPayBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String appid;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String noncestr;
        /**
         * Kept as a string, so numeric use needs parsing, which throws NumberFormatException on
         * non-digit text.
         */
        private String timestamp;
        private String sign;
        private String orderId;

        public String getAppid() {
            return appid;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
