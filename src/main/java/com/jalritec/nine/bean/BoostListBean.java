/*
 * Holds a list of entries, each pairing a list of prices with a list of rights, and every price
 * and text value is a string. Rights carry separate Cn and En text fields, so a caller picks one
 * of the two to show.
 */
package com.jalritec.nine.bean;

import java.util.List;

public class BoostListBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private List<PricesDTO> prices;
        private List<RightsDTO> rights;

        public List<PricesDTO> getPrices() {
            return prices;
        }

        public List<RightsDTO> getRights() {
            return rights;
        }

        public static class PricesDTO {

            private String productId;
            /**
             * A string, so numeric comparison needs parsing first, which throws
             * NumberFormatException on non-numeric text.
             */
            private String priceAndroid;

            public String getProductId() {
                return productId;
            }

            public String getPriceAndroid() {
                return priceAndroid;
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
