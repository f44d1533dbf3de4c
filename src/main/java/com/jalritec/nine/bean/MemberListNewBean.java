/*
 * Wraps a single goods object rather than a list: an id, a list of prices with days, Android
 * price, count and expiry, and a list of rights with Cn and En text. Unlike MemberListBean, its
 * prices carry no choose flag and nothing here has a setter.
 */
package com.jalritec.nine.bean;

import java.util.List;

public class MemberListNewBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private GoodsDTO goods;

        public GoodsDTO getGoods() {
            return goods;
        }

        public static class GoodsDTO {

            private String id;
            private List<PricesDTO> prices;
            private List<RightsDTO> rights;

            public String getId() {
                return id;
            }

            public List<PricesDTO> getPrices() {
                return prices;
            }

            public List<RightsDTO> getRights() {
                return rights;
            }

            public static class PricesDTO {

                /**
                 * Days, price and count are strings, so numeric use needs parsing, which throws
                 * NumberFormatException on non-numeric text.
                 */
                private String days;
                private String priceAndroid;
                private String count;
                /**
                 * Boxed Long that may be null, so unbox it only after a null check.
                 */
                private Long expireTime;

                public String getDays() {
                    return days;
                }

                public String getPriceAndroid() {
                    return priceAndroid;
                }

                public String getCount() {
                    return count;
                }

                public Long getExpireTime() {
                    return expireTime;
                }
            }

            public static class RightsDTO {

                private String rightsTextCn;
                private String rightsTextEn;

                public String getRightsTextCn() {
                    return rightsTextCn;
                }

                public String getRightsTextEn() {
                    return rightsTextEn;
                }
            }
        }
    }
}
