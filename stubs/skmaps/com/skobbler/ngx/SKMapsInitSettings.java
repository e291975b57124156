// Stand-in for the Skobbler map renderer (not served): a plain replacement that lets the app's map code run.
package com.skobbler.ngx;

/** Where the map resources and preinstalled maps live, and how the library may go online. */
public class SKMapsInitSettings {
    private String mapResourcesPath;
    private String preinstalledMapsPath;
    private int connectivityMode;

    public String getMapResourcesPath() { return mapResourcesPath; }
    public void setMapResourcesPath(String path) { mapResourcesPath = path; }
    public String getPreinstalledMapsPath() { return preinstalledMapsPath; }
    public void setPreinstalledMapsPath(String path) { preinstalledMapsPath = path; }
    public int getConnectivityMode() { return connectivityMode; }
    public void setConnectivityMode(int mode) { connectivityMode = mode; }
}
