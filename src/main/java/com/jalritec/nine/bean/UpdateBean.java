/*
 * Holds occaecat_b and a DataEntity with download, appMinVersion and version Strings as plain
 * fields. Setters store values as given and getters return them, with no parsing or comparison
 * here.
 */
package com.jalritec.nine.bean;

public class UpdateBean {

    private String occaecat_b;
    private DataEntity data;

    public void setOccaecat_b(String occaecat_b) {
        this.occaecat_b = occaecat_b;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getOccaecat_b() {
        return occaecat_b;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing UpdateBean, as in bean.new
     * DataEntity().
     */
    public class DataEntity {

        private String download;
        /**
         * Versions are kept as text. String.compareTo puts "10.0" before "9.0", so comparing
         * versions needs parsing first.
         */
        private String appMinVersion;
        private String version;

        public void setDownload(String download) {
            this.download = download;
        }

        public void setAppMinVersion(String appMinVersion) {
            this.appMinVersion = appMinVersion;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDownload() {
            return download;
        }

        public String getAppMinVersion() {
            return appMinVersion;
        }

        public String getVersion() {
            return version;
        }
    }
}
