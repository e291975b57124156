/*
 * Stores an alert as a Realm record with a title, a description and read and solved flags, linked
 * to an icon, a message and an area.
 */
package com.cc.sensamessaging.data.model

import io.realm.RealmObject

open class MessageAlert() : RealmObject() {
    var id: Long = 0
    var description: String = ""
    var title: String = ""
    var type: String = ""
    var ref: Long = 0
    var isSolved: Boolean = false
    var isRead: Boolean = false

    //relationships
    var icon: Icon? = null
    var message: Message? = null
    var area: AlertArea? = null
}
