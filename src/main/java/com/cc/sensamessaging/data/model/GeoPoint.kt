/*
 * Realm-stored latitude/longitude pair; both default to 0.0 until set.
 */
package com.cc.sensamessaging.data.model

import io.realm.RealmObject

open class GeoPoint: RealmObject() {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
