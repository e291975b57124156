/*
 * Realm-stored local picture path, with its upload flag and coordinates.
 */
package com.cc.sensamessaging.data.model

import io.realm.RealmObject

open class UserPicture: RealmObject()  {

    var absolutePath: String = ""

    var isUploaded: Boolean = false

    var latitude: Double = 0.0

    var longitude: Double = 0.0
}
