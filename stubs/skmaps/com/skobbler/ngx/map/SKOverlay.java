// Stand-in for the Skobbler map renderer (not served): a plain replacement that lets the app's map code run.
package com.skobbler.ngx.map;

/** A shape drawn over the map, known by its identifier; colours are red, green, blue, alpha from 0 to 1. */
public class SKOverlay {
    private int identifier;
    private float[] color;
    private float[] outlineColor;
    private int outlineSize;

    public int getIdentifier() { return identifier; }
    public void setIdentifier(int identifier) { this.identifier = identifier; }
    public float[] getColor() { return color; }
    public void setColor(float[] color) { this.color = color; }
    public float[] getOutlineColor() { return outlineColor; }
    public void setOutlineColor(float[] color) { outlineColor = color; }
    public int getOutlineSize() { return outlineSize; }
    public void setOutlineSize(int size) { outlineSize = size; }
}
