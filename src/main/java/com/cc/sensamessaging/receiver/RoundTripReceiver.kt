/*
 * Handles a round-trip message by storing its first event id as the user's global Eid and creating
 * the default team conversation.
 */
package com.cc.sensamessaging.receiver

import com.cc.sensamessaging.data.helper.ConversationHelper
import com.cc.sensamessaging.format.GenericFormat
import com.cc.sensamessaging.notification.NotificationManager
import io.realm.Realm

class RoundTripReceiver(realm: Realm, messageReceived: GenericFormat, notificationManager: NotificationManager)
    : Receiver(realm, messageReceived, notificationManager) {
    /**
     * Create global Eid
     */
    override fun handleMessage(): Boolean {
        val user = getUserData()
        user?.let {
            // This throws if eventId() is empty.
            it.globalEid = messageReceived.eventId()[0]
            ConversationHelper.createDefaultTeamConversation(realm)
        }
        // Returns false, so other receivers still get the message; with no user data nothing
        // changes.
        return false
    }
}
