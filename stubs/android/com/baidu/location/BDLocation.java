// Stand-in for Baidu location (com.baidu.location): a location report; without a fix, latitude and longitude are 4.9E-324 and the type is 62.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final int locType;

    /** locType 61: a fix; 62: no location could be found. */
    BDLocation(double latitude, double longitude, int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The setting gives no accuracy. */
    public float getRadius() {
        return 0f;
    }

    /** The setting's coordinates are plain GPS ones. */
    public String getCoorType() {
        return "wgs84";
    }

    public int getLocType() {
        return locType;
    }
}
