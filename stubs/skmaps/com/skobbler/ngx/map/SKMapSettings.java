// Stand-in for the Skobbler map renderer (not served): a plain replacement that lets the app's map code run.
package com.skobbler.ngx.map;

public class SKMapSettings {
    private boolean currentPositionShown;
    private boolean compassShown;
    private SKScreenPoint compassPosition = new SKScreenPoint(0, 0);

    public boolean isCurrentPositionShown() { return currentPositionShown; }
    public void setCurrentPositionShown(boolean shown) { currentPositionShown = shown; }
    public boolean isCompassShown() { return compassShown; }
    public void setCompassShown(boolean shown) { compassShown = shown; }
    public SKScreenPoint getCompassPosition() { return compassPosition; }
    public void setCompassPosition(SKScreenPoint position) { compassPosition = position; }
}
