/*
 * Holds an ordered list of Point vertices as a Realm object.
 */
package com.cc.sensa_db.model

import io.realm.RealmList
import io.realm.RealmObject

open class Polygon : RealmObject() {
    var coordinate: RealmList<Point> = RealmList()
}
