/*
 * Persists a ranger with a position, and prints as the first name and name joined by one space.
 */
package com.cc.sensa_db.model

import io.realm.RealmObject

open class Ranger : RealmObject() {
    var semId: String = ""
    var firstName: String = ""
    var name: String = ""
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    override fun toString(): String {
        return "$firstName $name"
    }

}
