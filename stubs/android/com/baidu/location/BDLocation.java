// Stand-in for Baidu location (com.baidu.location): a location report; without a fix, latitude and longitude are 4.9E-324 and the type is 62.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeOffLineLocation = 66;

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
