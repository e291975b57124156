// Stand-in for the Skobbler map renderer (not served): a plain replacement that lets the app's map code run.
package com.skobbler.ngx.map.maplistener;

import com.skobbler.ngx.map.SKMapViewHolder;

public interface SKMapSurfaceCreatedListener {
    void onSurfaceCreated(SKMapViewHolder holder);
}
