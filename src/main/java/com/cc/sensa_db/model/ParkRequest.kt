/*
 * Persists a park request as a Realm object with a validity window, an optional icon and either a
 * point or a polygon shape. geoType chooses which shape applies.
 */
package com.cc.sensa_db.model

import io.realm.RealmObject
import java.util.Date

open class ParkRequest : RealmObject() {
    var referenceId: Int = 0
    var requestId: Int = 0
    var parkId: String = ""
    var requestType: Int = 0
    var distance: Int = 0
    var title: String = ""
    var text: String = ""
    var isActive: Boolean = false
    var point: Point? = null
    var polygon: Polygon? = null
    var geoType: String = ""
    var validFrom: Date = Date()
    var validTo: Date = Date()
    var icon: Image? = null

    /**
     * Only an exact, case-sensitive match counts, so any other geoType value makes both checks
     * false.
     */
    fun isPolygon(): Boolean {
        return geoType == "Polygon"
    }

    fun isPoint(): Boolean {
        return geoType == "Point"
    }
}
