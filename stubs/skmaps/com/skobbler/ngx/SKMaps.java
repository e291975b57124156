// Stand-in for the Skobbler map renderer (not served): a plain replacement that lets the app's map code run.
package com.skobbler.ngx;

import android.content.Context;

/** The library's entry point: maps can be shown once it is initialised. */
public class SKMaps {
    private static final SKMaps INSTANCE = new SKMaps();

    private boolean initialized;

    public static SKMaps getInstance() {
        return INSTANCE;
    }

    public boolean isSKMapsInitialized() {
        return initialized;
    }

    /** There is no map data to load: the library is ready at once and tells the listener so. */
    public void initializeSKMaps(Context context, SKMapsInitializationListener listener, SKMapsInitSettings settings) {
        initialized = true;
        listener.onLibraryInitialized(true);
    }
}
