/*
 * Wraps a goods list in which each GoodsListDTO has an id, level, nameEn, show and enable flags,
 * and lists of prices and rights. Prices hold an Android price, a count and a nullable expiry,
 * plus a choose flag that is the only field in this tree with a setter, so selection state lives
 * in these objects. Rights hold Cn and En text, an icon and their own enable flag.
 */
package com.jalritec.nine.bean;

import java.util.List;

public class MemberListBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<GoodsListDTO> goodsList;

        public List<GoodsListDTO> getGoodsList() {
            return goodsList;
        }

        public static class GoodsListDTO {

            private String id;
            private String level;
            private String nameEn;
            private boolean show;
            /**
             * Show and enable are separate primitive flags, each false when unset, so hidden and
             * disabled are tracked apart.
             */
            private boolean enable;
            private List<PricesDTO> prices;
            private List<RightsDTO> rights;

            public String getId() {
                return id;
            }

            public String getLevel() {
                return level;
            }

            public String getNameEn() {
                return nameEn;
            }

            public boolean getShow() {
                return show;
            }

            public boolean getEnable() {
                return enable;
            }

            public List<PricesDTO> getPrices() {
                return prices;
            }

            public List<RightsDTO> getRights() {
                return rights;
            }

            public static class PricesDTO {

                private String priceAndroid;
                private String count;
                /**
                 * Boxed Long that can be null, and unboxing it into a long throws
                 * NullPointerException.
                 */
                private Long expireTime;
                /**
                 * Mutable through setChoose; nothing here clears the flags of the other prices, so
                 * a single-choice selection must be kept by the caller.
                 */
                private boolean choose;

                public String getPriceAndroid() {
                    return priceAndroid;
                }

                public String getCount() {
                    return count;
                }

                public Long getExpireTime() {
                    return expireTime;
                }

                public boolean isChoose() {
                    return choose;
                }

                public void setChoose(boolean choose) {
                    this.choose = choose;
                }
            }

            public static class RightsDTO {

                private String rightsTextCn;
                private String rightsTextEn;
                private String icon;
                /**
                 * A per-right enable flag, distinct from the goods-level enable above.
                 */
                private boolean enable;

                public String getRightsTextCn() {
                    return rightsTextCn;
                }

                public String getRightsTextEn() {
                    return rightsTextEn;
                }

                public String getIcon() {
                    return icon;
                }

                public boolean getEnable() {
                    return enable;
                }
            }
        }
    }
}
