/*
 * Defines a read-only chat message whose implementers supply its text, sender, timing, delivery
 * state and position.
 */
package com.cc.sensamessaging.model

import java.util.Date

interface ChatMessage {
    val messageText: String
    val messageDate: Date?
    val senderName: String?
    val isFromMe: Boolean
    val isMessageDelivered: Boolean
    val isMessageRead: Boolean
    val messageStatus: Int
    val location: DoubleArray
}
