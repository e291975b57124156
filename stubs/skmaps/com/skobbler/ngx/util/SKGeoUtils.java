// Stand-in for the Skobbler map renderer (not served): a plain replacement that lets the app's map code run.
package com.skobbler.ngx.util;

import com.skobbler.ngx.SKBoundingBox;
import com.skobbler.ngx.SKCoordinate;

public class SKGeoUtils {
    private static final double EARTH_RADIUS = 6371000;

    /** The box that holds the circle of the given radius in metres around the point. */
    public static SKBoundingBox getBoundingBoxForPointAndRadius(double latitude, double longitude, double radius) {
        double dLat = Math.toDegrees(radius / EARTH_RADIUS);
        double dLon = dLat / Math.cos(Math.toRadians(latitude));
        return new SKBoundingBox(new SKCoordinate(latitude + dLat, longitude - dLon),
                new SKCoordinate(latitude - dLat, longitude + dLon));
    }
}
