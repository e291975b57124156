/*
 * Realm-stored member with a role code, matching the TYPE_ constants, and a last known location.
 * Identity rests on semId alone, and setLocation only moves the location forward in time.
 */
package com.cc.sensamessaging.data.model

import java.util.Date
import io.realm.RealmObject

const val TYPE_TRAVELLER = 0
const val TYPE_RANGER = 1
const val TYPE_PARK_MANAGER = 2

open class Member : RealmObject() {


    var semId: String = ""
    var firstName: String = ""
    var name: String = ""
    var type: Int = 0
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var receivedLocationDate: Date = Date()

    /**
     * Two members with the same semId are equal even if their names or locations differ; hashCode
     * also uses semId, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is Member && other.semId == this.semId
    }

    override fun hashCode(): Int {
        return semId.hashCode()
    }

    override fun toString(): String {
        return "$firstName $name"
    }

    // Only accepts a newer fix with non-zero coordinates.
    fun setLocation(latitude: Double, longitude: Double, newDate: Date) {
        // A fix at (0.0, 36.8) is dropped. So is one whose date equals the stored date, since
        // after() is strict.
        if(newDate.after(this.receivedLocationDate) && latitude != 0.0 && longitude != 0.0) {
            this.receivedLocationDate = newDate
            this.longitude = longitude
            this.latitude = latitude
        }
    }
}
