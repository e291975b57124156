// Stand-in for the Skobbler map renderer (not served): a plain replacement that lets the app's map code run.
package com.skobbler.ngx.map;

public class SKAnimationSettings {
    public static final int ANIMATION_NONE = 0;
}
