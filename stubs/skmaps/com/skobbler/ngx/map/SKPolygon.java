// Stand-in for the Skobbler map renderer (not served): a plain replacement that lets the app's map code run.
package com.skobbler.ngx.map;

import com.skobbler.ngx.SKCoordinate;
import java.util.List;

public class SKPolygon extends SKOverlay {
    private List<SKCoordinate> nodes;

    public List<SKCoordinate> getNodes() { return nodes; }
    public void setNodes(List<SKCoordinate> nodes) { this.nodes = nodes; }
}
