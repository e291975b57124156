package com.cc.sensamessaging.notification

/**
 * A value carried once by a LiveData: NotificationManager.messageChannel posts each
 * SensaNotification wrapped in one.
 */
class Event<out T>(val content: T)
