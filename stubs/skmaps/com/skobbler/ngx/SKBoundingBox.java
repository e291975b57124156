// Stand-in for the Skobbler map renderer (not served): a plain replacement that lets the app's map code run.
package com.skobbler.ngx;

public class SKBoundingBox {
    private final SKCoordinate topLeft;
    private final SKCoordinate bottomRight;

    public SKBoundingBox(SKCoordinate topLeft, SKCoordinate bottomRight) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
    }

    public SKCoordinate getTopLeft() { return topLeft; }
    public SKCoordinate getBottomRight() { return bottomRight; }
}
