/*
 * Stores a chat entry in Realm and serves it to chat display through ChatMessage and to the wire
 * through SensaMessage. Each converter sends content together with the attached message's header
 * fields through its builder's createSosMessage. The converters need message and its conversation
 * to be set, or a !! throws. The display getters instead tolerate a missing message and return
 * null, 0 or 0.0.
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

open class ObservationChat : RealmObject(),
    SensaMessage, ChatMessage {

    override fun toMsgPack(): MessageFormat {
        return MsgPackBuilder
            .createSosMessage(
                message!!.messageType, message!!.autoIncrementId, message!!.senderId,
                message!!.conversation!!.eid,
                message!!.sendDate, message!!.longitude, message!!.latitude, content
            )
    }

    override fun toJson(): MoshiFormat {
        return MoshiBuilder
            .createSosMessage(
                message!!.messageType, message!!.autoIncrementId, message!!.senderId,
                message!!.conversation!!.eid,
                message!!.sendDate, message!!.longitude, message!!.latitude, content
            )
    }

    override fun toProto(): com.cc.sensamessaging.model.proto.MessageFormat.Message {
        return ProtoBuilder
            .createSosMessage(
                message!!.messageType, message!!.autoIncrementId, message!!.senderId,
                message!!.conversation!!.eid,
                message!!.sendDate, message!!.longitude, message!!.latitude, content
            )
    }

    var isMe: Boolean = false
    /**
     * Defaults to empty text, so messageText and every converter always get a non-null string.
     */
    var content: String = ""
    var isDelivered: Boolean = false
    var isRead: Boolean = false
    var ref: Long = 0
    var sender: Member? = null


    /**
     * Supplies the send date, coordinates and status. When it is null, the converters throw while
     * the ChatMessage getters fall back to defaults.
     */
    var message: Message? = null

    override val messageText: String get() = content
    override val isMessageRead: Boolean get() = isRead
    override val isMessageDelivered: Boolean get() {
        return isDelivered
    }

    override val isFromMe: Boolean get() = isMe
    override val messageDate: Date? get() = message?.sendDate
    /**
     * The name is whatever Member's toString returns, or null when there is no sender.
     */
    override val senderName: String? get() = sender?.toString()
    /**
     * Status comes from the message's transmissionType, so a missing message reads as 0.
     */
    override val messageStatus: Int get() = message?.transmissionType ?: 0

    // [longitude, latitude], 0.0 where no message is attached
    override val location: DoubleArray
        get() {
            val lonLat = DoubleArray(2)
            lonLat[0] = message?.longitude ?: 0.0
            lonLat[1] = message?.latitude ?: 0.0
            return lonLat
        }


}
