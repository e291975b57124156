/*
 * Stores one latitude and longitude pair as a Realm object.
 */
package com.cc.sensa_db.model

import io.realm.RealmObject

open class Point : RealmObject() {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
