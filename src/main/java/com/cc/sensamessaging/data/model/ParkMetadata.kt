/*
 * Stores a park item in Realm. Its id is the value that traffic messages carry when serialized.
 */
package com.cc.sensamessaging.data.model

import io.realm.RealmObject

open class ParkMetadata : RealmObject() {

    var id: Long = 0
    var parkId: Long = 0
    var type: Int = 0
    var name: String = ""
    var description: String = ""
    var isTouristReport: Boolean = false
    var imageId: Long = 0
    var icon: Icon? = null
}
