// Stand-in for the Skobbler map renderer (not served): a plain replacement that lets the app's map code run.
package com.skobbler.ngx;

public class SKCoordinate {
    private final double latitude;
    private final double longitude;

    public SKCoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
}
