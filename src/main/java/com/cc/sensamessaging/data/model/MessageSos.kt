/*
 * Holds an SOS chat entry in Realm, encodes it for sending like the other SensaMessage types, and
 * exposes it to chat views through ChatMessage. Encoding uses the linked message's header fields
 * plus content, so message and its conversation must be set first. The ChatMessage getters instead
 * tolerate a missing message by falling back to null or zero values.
 */
package com.cc.sensamessaging.data.model

import com.cc.sensamessaging.format.MsgPackBuilder
import com.cc.sensamessaging.format.jackson.MessageFormat
import com.cc.sensamessaging.model.ChatMessage
import com.cc.sensamessaging.model.SensaMessage
import com.cc.sensamessaging.model.moshi.MoshiBuilder
import com.cc.sensamessaging.model.moshi.MoshiFormat
import com.cc.sensamessaging.model.proto.ProtoBuilder

import io.realm.RealmObject

import java.util.Date

open class MessageSos : RealmObject(), SensaMessage, ChatMessage {

    var isMe: Boolean = false

    var content: String = ""

    var isDelivered: Boolean = false

    var isRead: Boolean = false

    var ref: Long = 0

    var sender: Member? = null

    var message: Message? = null

    /**
     * Two entries count as equal when the delivery flag, read flag and the message's
     * transmissionType all match; content, ref and sender are ignored, and two entries with no
     * message compare their null transmissionTypes as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is MessageSos) {
            if (isDelivered == other.isDelivered && isRead == other.isRead) {
                if (message?.transmissionType == other.message?.transmissionType) {
                    return true
                }
            }
            false
        } else false
    }

    /**
     * Throws NullPointerException when message or its conversation is null, as do toJson and
     * toProto.
     */
    override fun toMsgPack(): MessageFormat {
        return MsgPackBuilder.createSosMessage(
            message!!.messageType,
            message!!.autoIncrementId,
            message!!.senderId,
            message!!.conversation!!.eid,
            message!!.sendDate,
            message!!.longitude,
            message!!.latitude,
            content
        )
    }

    override fun toJson(): MoshiFormat {
        return MoshiBuilder.createSosMessage(
            message!!.messageType,
            message!!.autoIncrementId,
            message!!.senderId,
            message!!.conversation!!.eid,
            message!!.sendDate,
            message!!.longitude,
            message!!.latitude,
            content
        )
    }

    override fun toProto(): com.cc.sensamessaging.model.proto.MessageFormat.Message {
        return ProtoBuilder.createSosMessage(
            message!!.messageType,
            message!!.autoIncrementId,
            message!!.senderId,
            message!!.conversation!!.eid,
            message!!.sendDate,
            message!!.longitude,
            message!!.latitude,
            content
        )
    }

    override val messageText: String
        get() = content

    override val isMessageRead: Boolean
        get() = isRead

    override val isMessageDelivered: Boolean
        get() = isDelivered

    override val isFromMe: Boolean
        get() = isMe

    override val messageDate: Date?
        get() = message?.sendDate

    /**
     * Relies on Member.toString for the displayed name; null when no sender is set.
     */
    override val senderName: String?
        get() = sender?.toString()

    /**
     * Reports the message's transmissionType, or 0 when no message is linked.
     */
    override val messageStatus: Int
        get() = message?.transmissionType ?: 0

    /**
     * Returns longitude first, then latitude, each 0.0 when no message is linked.
     */
    override val location: DoubleArray
        get() = doubleArrayOf(
            message?.longitude ?: 0.0,
            message?.latitude ?: 0.0
        )
}
