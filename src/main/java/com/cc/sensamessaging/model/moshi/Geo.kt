package com.cc.sensamessaging.model.moshi

// "geo":{ "type":"Point", "coordinates":[longitude, latitude] }
data class Geo(val coordinates: List<Double>, val type: String)
