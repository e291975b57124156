// Stand-in for the Skobbler map renderer (not served): a plain replacement that lets the app's map code run.
package com.skobbler.ngx.map;

import com.skobbler.ngx.SKCoordinate;

/** A pin on the map, known by its id; shown from its minimum zoom level up. */
public class SKAnnotation {
    private final int uniqueID;
    private SKCoordinate location;
    private int mininumZoomLevel;
    private SKScreenPoint offset = new SKScreenPoint(0, 0);
    private SKAnnotationView annotationView;
    private int annotationType;

    public SKAnnotation(int uniqueID) {
        this.uniqueID = uniqueID;
    }

    public int getUniqueID() { return uniqueID; }
    public SKCoordinate getLocation() { return location; }
    public void setLocation(SKCoordinate location) { this.location = location; }
    public int getMininumZoomLevel() { return mininumZoomLevel; }
    public void setMininumZoomLevel(int level) { mininumZoomLevel = level; }
    public SKScreenPoint getOffset() { return offset; }
    public void setOffset(SKScreenPoint offset) { this.offset = offset; }
    public SKAnnotationView getAnnotationView() { return annotationView; }
    public void setAnnotationView(SKAnnotationView view) { annotationView = view; }
    public int getAnnotationType() { return annotationType; }
    public void setAnnotationType(int type) { annotationType = type; }
}
