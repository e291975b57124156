/*
 * Realm-stored area: a type string, an optional point with radius, and optional polygons.
 */
package com.cc.sensamessaging.data.model

import io.realm.RealmList
import io.realm.RealmObject

open class AlertArea: RealmObject() {
    var type: String = ""
    var point: GeoPoint? = null
    var radius: Double = 0.0
    var polygons: RealmList<GeoPolygon>? = null
}
