package com.cc.sensamessaging.format.jackson

/**
 * Extension du champ geo pour les champs de type Point
 */
class GeoFormatPoint : GeoFormat() {
    /**
     * Longitude, latitude. Stays 0,0 when the key is absent.
     */
    var coordinates: List<Double> = listOf(0.0, 0.0)
}
