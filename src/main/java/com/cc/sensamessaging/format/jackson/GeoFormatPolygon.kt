package com.cc.sensamessaging.format.jackson

/**
 * Extension du champ geo pour les champs de type Polygon
 */
class GeoFormatPolygon : GeoFormat() {
    /**
     * Stays null when the geo field has no coordinates.
     */
    var coordinates: List<List<List<Double>>>? = null
}
