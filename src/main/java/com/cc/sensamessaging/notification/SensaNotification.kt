/*
 * Carries a notification's type, title and text; create wraps a new one in an Event.
 */
package com.cc.sensamessaging.notification

class SensaNotification(val type: Int, val title: String, val message: String) {
    companion object {
        fun create(type: Int, title:String, message: String) = Event(SensaNotification(type,title, message))
    }
}
