/*
 * Fallback receiver for unhandled message types: it stores nothing and returns true, so the
 * message is still acknowledged.
 */
package com.cc.sensamessaging.receiver

import com.cc.sensamessaging.format.GenericFormat
import com.cc.sensamessaging.notification.NotificationManager
import io.realm.Realm

class DefaultReceiver : Receiver {

    constructor(realm: Realm, messageReceived: GenericFormat, notificationManager: NotificationManager) : super(realm, messageReceived, notificationManager)

    override fun handleMessage() = true
}
