// Stand-in for the Skobbler map renderer (not served): a plain replacement that lets the app's map code run.
package com.skobbler.ngx.map;

import com.skobbler.ngx.SKCoordinate;

/** A circle of a radius in metres, drawn as a polygon of numberOfPoints points. */
public class SKCircle extends SKOverlay {
    private SKCoordinate circleCenter;
    private float radius;
    private int numberOfPoints;

    public SKCoordinate getCircleCenter() { return circleCenter; }
    public void setCircleCenter(SKCoordinate center) { circleCenter = center; }
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
    public int getNumberOfPoints() { return numberOfPoints; }
    public void setNumberOfPoints(int points) { numberOfPoints = points; }
}
