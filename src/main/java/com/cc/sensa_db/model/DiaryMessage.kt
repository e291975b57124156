/*
 * Realm model for one diary message with its author names, creation time, coordinates and content.
 * It starts at zero coordinates and is marked unsent.
 */
package com.cc.sensa_db.model

import io.realm.RealmObject
import java.util.Date

open class DiaryMessage : RealmObject() {
    var autoIncrementId: Int = 0
    var firstName: String? = null
    var lastName: String? = null
    var creationDate: Date? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var content: String? = null
    var isSent: Boolean = false
}
