/*
 * Realm-stored polygon as an ordered list of GeoPoint vertices, starting empty.
 */
package com.cc.sensamessaging.data.model

import io.realm.RealmList
import io.realm.RealmObject

open class GeoPolygon: RealmObject() {
    var coordinate: RealmList<GeoPoint> = RealmList()
}
