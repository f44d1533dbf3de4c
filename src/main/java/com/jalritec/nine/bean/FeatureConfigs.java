/*
 * Models a configuration payload for paid or limited features as nested plain objects.
 * FeatureConfigs wraps one DataBean, and DataBean holds one small bean for each feature. Each
 * feature bean stores only Strings, such as a price, a quota or a count of hours or days, so
 * callers must parse them and treat null as absent. Every accessor reads or writes one field, with
 * no validation and no defaults, and nothing here is synchronized.
 */
package com.jalritec.nine.bean;

/**
 * data is null until setData runs, so guard getData() before reaching into any feature.
 */
public class FeatureConfigs {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, like every feature class inside it, so each bean can be built on its own
     * without an enclosing instance. All ten feature references start as null, and any feature
     * never set stays null.
     */
    public static class DataBean {

        private SignalBean signal;
        private SeenMeBean seenMe;
        /**
         * Holds a price and two quotas, one named basic and one named vip. Choosing which quota
         * applies is left to the caller.
         */
        private AccetpInviteBean accetpInvite;
        private DirectMessageBean directMessage;
        private AdvancedFilterBean advancedFilter;
        private PebbleBean pebble;
        private HiddenBean hidden;
        private BoostBean boost;
        private HiddenOnlineBean hiddenOnline;
        private Daily9Bean daily9;

        public SignalBean getSignal() {
            return signal;
        }

        public void setSignal(SignalBean signal) {
            this.signal = signal;
        }

        public SeenMeBean getSeenMe() {
            return seenMe;
        }

        public void setSeenMe(SeenMeBean seenMe) {
            this.seenMe = seenMe;
        }

        public AccetpInviteBean getAccetpInvite() {
            return accetpInvite;
        }

        public void setAccetpInvite(AccetpInviteBean accetpInvite) {
            this.accetpInvite = accetpInvite;
        }

        public DirectMessageBean getDirectMessage() {
            return directMessage;
        }

        public void setDirectMessage(DirectMessageBean directMessage) {
            this.directMessage = directMessage;
        }

        /**
         * getDirectMessageBean/setDirectMessageBean form a second pair over the same directMessage
         * field as getDirectMessage/setDirectMessage, so a value set through either pair is read
         * back through both.
         */
        public DirectMessageBean getDirectMessageBean() {
            return directMessage;
        }

        public void setDirectMessageBean(DirectMessageBean directMessage) {
            this.directMessage = directMessage;
        }

        public AdvancedFilterBean getAdvancedFilter() {
            return advancedFilter;
        }

        public void setAdvancedFilter(AdvancedFilterBean advancedFilter) {
            this.advancedFilter = advancedFilter;
        }

        public PebbleBean getPebble() {
            return pebble;
        }

        public void setPebble(PebbleBean pebble) {
            this.pebble = pebble;
        }

        public HiddenBean getHidden() {
            return hidden;
        }

        public void setHidden(HiddenBean hidden) {
            this.hidden = hidden;
        }

        public BoostBean getBoost() {
            return boost;
        }

        public void setBoost(BoostBean boost) {
            this.boost = boost;
        }

        public HiddenOnlineBean getHiddenOnline() {
            return hiddenOnline;
        }

        public void setHiddenOnline(HiddenOnlineBean hiddenOnline) {
            this.hiddenOnline = hiddenOnline;
        }

        public Daily9Bean getDaily9() {
            return daily9;
        }

        public void setDaily9(Daily9Bean daily9) {
            this.daily9 = daily9;
        }



        /**
         * A single price string; a missing price is null, not 0.
         */
        public static class DirectMessageBean {
            private String price;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
        /**
         * Both hours and price are text. To use hours as a number, parse it first: for example,
         * "24" gives 24 with Integer.parseInt, while null or an empty string makes parseInt throw
         * NumberFormatException.
         */
        public static class SignalBean {
            private String hours;
            private String price;

            public String getHours() {
                return hours;
            }

            public void setHours(String hours) {
                this.hours = hours;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
        /**
         * price and quota are independent strings, and nothing here checks that the quota is
         * numeric or non-negative.
         */
        public static class SeenMeBean {
            private String price;
            private String quota;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getQuota() {
                return quota;
            }

            public void setQuota(String quota) {
                this.quota = quota;
            }
        }
        public static class AccetpInviteBean {
            private String price;
            private String basicQuota;
            private String vipQuota;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getBasicQuota() {
                return basicQuota;
            }

            public void setBasicQuota(String basicQuota) {
                this.basicQuota = basicQuota;
            }

            public String getVipQuota() {
                return vipQuota;
            }

            public void setVipQuota(String vipQuota) {
                this.vipQuota = vipQuota;
            }
        }



        /**
         * Five independent strings: a quota and a price for shuffle, a quota and a price for
         * invite, and a free quota. No value is derived from another, so updating one price leaves
         * the matching quota untouched.
         */
        public static class Daily9Bean {
            private String shuffleQuota;
            private String shufflePrice;
            private String inviteQuota;
            private String invitePrice;
            private String freeQuota;

            public String getShuffleQuota() {
                return shuffleQuota;
            }

            public void setShuffleQuota(String shuffleQuota) {
                this.shuffleQuota = shuffleQuota;
            }

            public String getInviteQuota() {
                return inviteQuota;
            }

            public void setInviteQuota(String inviteQuota) {
                this.inviteQuota = inviteQuota;
            }

            public String getFreeQuota() {
                return freeQuota;
            }

            public void setFreeQuota(String freeQuota) {
                this.freeQuota = freeQuota;
            }

            public String getShufflePrice() {
                return shufflePrice;
            }

            public void setShufflePrice(String shufflePrice) {
                this.shufflePrice = shufflePrice;
            }

            public String getInvitePrice() {
                return invitePrice;
            }

            public void setInvitePrice(String invitePrice) {
                this.invitePrice = invitePrice;
            }
        }


        /**
         * Like HiddenBean, this carries a single price, but the two are stored in separate
         * DataBean fields, so setting one leaves the other null.
         */
        public static class HiddenOnlineBean {

            private String price;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * Two separate prices, boostPrice and superBoostPrice; neither is derived from the other.
         */
        public static class BoostBean {
            private String boostPrice;
            private String superBoostPrice;

            public String getBoostPrice() {
                return boostPrice;
            }

            public void setBoostPrice(String boostPrice) {
                this.boostPrice = boostPrice;
            }

            public String getSuperBoostPrice() {
                return superBoostPrice;
            }

            public void setSuperBoostPrice(String superBoostPrice) {
                this.superBoostPrice = superBoostPrice;
            }
        }

        public static class HiddenBean {


            private String price;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * Carries a seen price and a seen quota as well as a plain price. All three are separate
         * fields, and setting price does not change seenPrice.
         */
        public static class PebbleBean {

            private String seenPrice;
            private String seenQuota;
            private String price;

            public String getSeenPrice() {
                return seenPrice;
            }

            public void setSeenPrice(String seenPrice) {
                this.seenPrice = seenPrice;
            }

            public String getSeenQuota() {
                return seenQuota;
            }

            public void setSeenQuota(String seenQuota) {
                this.seenQuota = seenQuota;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * days is text like every other value here. For example, "7" must be parsed to 7 before it
         * is used in date arithmetic, and null means it was never set.
         */
        public static class AdvancedFilterBean {

            private String price;
            private String days;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDays() {
                return days;
            }

            public void setDays(String days) {
                this.days = days;
            }
        }
    }
}
