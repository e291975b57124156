/*
 * Publishes each notification in two ways: as an Event on an observable LiveData channel, and
 * through the createNotification hook that subclasses define.
 */
package com.cc.sensamessaging.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

abstract class NotificationManager {
    private val _messageChannel: MutableLiveData<Event<SensaNotification>> by lazy {
        MutableLiveData<Event<SensaNotification>>()
    }

    val messageChannel: LiveData<Event<SensaNotification>>
        get() = _messageChannel


    fun putNotification(type: Int, title: String, message: String) {
        // postValue works from any thread but delivers later on the main thread, so observers may
        // see only the last of several rapid posts.
        _messageChannel.postValue(SensaNotification.create(type, title, message))
        createNotification(type, title, message)
    }

    abstract fun createNotification(type: Int, title: String, message: String)

}
