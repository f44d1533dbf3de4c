/*
 * Models a response envelope made of a numeric code, a message and a Data payload, where Data
 * splits the content into a cn and an en section. Cn and En are separate classes with identical
 * members, each holding lists of Rights, Offerings and Crayons. Code handling both sections must
 * therefore treat them as different types or repeat the same logic. All nested classes are
 * non-static inner classes of VIpStringBean, so their instances need an enclosing VIpStringBean.
 * Every member is a plain field with a getter and setter and no validation.
 */
package com.jalritec.nine.bean;

import java.util.List;

public class VIpStringBean {

    /**
     * code defaults to 0 and message to null until set. Nothing here interprets code, so callers
     * decide which values mean success.
     */
    private int code;
    private String message;
    private Data data;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * Either section may be null if it was never set, so read getCn() or getEn() with a null
     * check.
     */
    public class Data {
        private Cn cn;
        private En en;

        public void setEn(En en) {
            this.en = en;
        }

        public En getEn() {
            return en;
        }

        public void setCn(Cn cn) {
            this.cn = cn;
        }

        public Cn getCn() {
            return cn;
        }
    }

    /**
     * The three lists are stored and returned by reference with no copy. They are null, not empty,
     * until set.
     */
    public class Cn {
        private List<Rights> rights;
        private List<Offerings> offerings;
        private List<Crayons> crayons;

        public void setRights(List<Rights> rights) {
            this.rights = rights;
        }

        public List<Rights> getRights() {
            return rights;
        }

        public void setOfferings(List<Offerings> offerings) {
            this.offerings = offerings;
        }

        public List<Offerings> getOfferings() {
            return offerings;
        }

        public void setCrayons(List<Crayons> crayons) {
            this.crayons = crayons;
        }

        public List<Crayons> getCrayons() {
            return crayons;
        }
    }

    /**
     * Holds the same three lists as Cn but is a separate type, so a value of one cannot be passed
     * where the other is expected.
     */
    public class En {
        private List<Rights> rights;
        private List<Offerings> offerings;
        private List<Crayons> crayons;

        public void setRights(List<Rights> rights) {
            this.rights = rights;
        }

        public List<Rights> getRights() {
            return rights;
        }

        public void setOfferings(List<Offerings> offerings) {
            this.offerings = offerings;
        }

        public List<Offerings> getOfferings() {
            return offerings;
        }

        public void setCrayons(List<Crayons> crayons) {
            this.crayons = crayons;
        }

        public List<Crayons> getCrayons() {
            return crayons;
        }
    }

    public class Crayons {
        private String productId;
        private String name;
        /**
         * iosPrice and androidPrice are stored independently as ints. Callers pick the one for the
         * running platform; neither value is derived from the other.
         */
        private int iosPrice;
        private int androidPrice;
        private String usedTip;

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductId() {
            return productId;
        }

        public void setIosPrice(int iosPrice) {
            this.iosPrice = iosPrice;
        }

        public int getIosPrice() {
            return iosPrice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setAndroidPrice(int androidPrice) {
            this.androidPrice = androidPrice;
        }

        public int getAndroidPrice() {
            return androidPrice;
        }

        public void setUsedTip(String usedTip) {
            this.usedTip = usedTip;
        }

        public String getUsedTip() {
            return usedTip;
        }
    }

    public class Offerings {
        private String id;
        private String productId;
        private String name;
        /**
         * days is a plain int with no range check, so zero or negative values are stored as given.
         * id and productId are separate Strings with no link between them.
         */
        private int days;
        private int iosPrice;
        private int androidPrice;
        private String gift;
        private String usedTip;

        public void setGift(String gift) {
            this.gift = gift;
        }

        public String getGift() {
            return gift;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductId() {
            return productId;
        }

        public void setIosPrice(int iosPrice) {
            this.iosPrice = iosPrice;
        }

        public int getIosPrice() {
            return iosPrice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getDays() {
            return days;
        }

        public void setAndroidPrice(int androidPrice) {
            this.androidPrice = androidPrice;
        }

        public int getAndroidPrice() {
            return androidPrice;
        }

        public void setUsedTip(String usedTip) {
            this.usedTip = usedTip;
        }

        public String getUsedTip() {
            return usedTip;
        }
    }

    /**
     * Holds a name and a type together with basicRight and vipRight texts. All four are Strings
     * that are stored as given, with no checks.
     */
    public class Rights {
        private String name;
        private String type;
        private String basicRight;
        private String vipRight;

        public void setVipRight(String vipRight) {
            this.vipRight = vipRight;
        }

        public String getVipRight() {
            return vipRight;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setBasicRight(String basicRight) {
            this.basicRight = basicRight;
        }

        public String getBasicRight() {
            return basicRight;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
