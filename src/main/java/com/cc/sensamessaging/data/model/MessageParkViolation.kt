/*
 * Realm entity linking a reference number to its parent Message.
 */
package com.cc.sensamessaging.data.model

import io.realm.RealmObject

open class MessageParkViolation : RealmObject() {

    var ref: Long = 0

    var message: Message? = null

}
