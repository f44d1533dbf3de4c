/*
 * Holds a list of entries, each with a list of priced products whose id, count and Android price
 * are all strings.
 */
package com.jalritec.nine.bean;

import java.util.List;

public class CrayonsBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private List<PricesDTO> prices;

        public List<PricesDTO> getPrices() {
            return prices;
        }

        public static class PricesDTO {

            private String productId;
            /**
             * Count is a string, so arithmetic needs Integer.parseInt, which throws
             * NumberFormatException on non-numeric text.
             */
            private String count;
            private String priceAndroid;

            public String getProductId() {
                return productId;
            }

            public String getCount() {
                return count;
            }

            public String getPriceAndroid() {
                return priceAndroid;
            }
        }
    }
}
