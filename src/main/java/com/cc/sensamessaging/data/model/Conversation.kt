/*
 * Realm-stored conversation record. The eid getter picks conversationEid when isRegistered is true
 * and otherwise the recipient. Joining a one-element list returns the recipient unchanged, so
 * "abc" stays "abc".
 */
package com.cc.sensamessaging.data.model

import io.realm.RealmObject
import java.util.Date

open class Conversation : RealmObject() {

    var autoIncrementId: Long = 0

    var conversationType: Int = 0
    var conversationEid: String = ""
    var conversationRecipient: String = ""
    var isInitiatedByMe: Boolean = false
    var isOpen: Boolean = false
    var conversationName: String = ""
    var isRegistered: Boolean = false
    var lastMessageDate: Date? = null

    // Registered conversations use their own id, others fall back to the recipient.
    val eid: String
        get() = if (isRegistered) conversationEid else listOf(conversationRecipient).joinToString()
}
