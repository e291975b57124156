/*
 * Stores an acknowledgement as a Realm record and encodes it in the same three formats as a
 * message. Most fields come from the linked message, and customEid fills the slot where a message
 * puts its conversation eid. The linked message must be set first, because every builder reads it
 * through !! and throws when it is null.
 */
package com.cc.sensamessaging.data.model

import com.cc.sensamessaging.format.MsgPackBuilder
import com.cc.sensamessaging.format.jackson.MessageFormat
import com.cc.sensamessaging.model.SensaMessage
import com.cc.sensamessaging.model.moshi.MoshiBuilder
import com.cc.sensamessaging.model.moshi.MoshiFormat
import com.cc.sensamessaging.model.proto.ProtoBuilder

import io.realm.RealmObject

/**
 * Sensa message ACK.
 *
 */
open class MessageAck() : RealmObject(), SensaMessage {
    var ref: Long = 0
    var customEid: String = ""

    //relationships
    var message: Message? = null

    //builders
    override fun toMsgPack(): MessageFormat {
        // ref goes last as a Long, and the message's send date is used, not a date of the ack.
        return MsgPackBuilder.createAckMessage(message!!.messageType,
                message!!.autoIncrementId,
                message!!.senderId,
                customEid,
                message!!.sendDate, // message send date
                message!!.longitude,
                message!!.latitude,
                ref) // ref
    }

    override fun toJson(): MoshiFormat {
        return MoshiBuilder.createAckMessage(message!!.messageType,
                message!!.autoIncrementId,
                message!!.senderId,
                customEid,
                message!!.sendDate, // message send date
                message!!.longitude,
                message!!.latitude,
                ref) // ref
    }

    /**
     * Only the protobuf builder takes ref as text, so a ref of 42 is sent as "42".
     */
    override fun toProto(): com.cc.sensamessaging.model.proto.MessageFormat.Message {
        return ProtoBuilder.createAckMessage(message!!.messageType,
                message!!.autoIncrementId,
                message!!.senderId,
                customEid,
                message!!.sendDate, // message send date
                message!!.longitude,
                message!!.latitude,
                ref.toString()) // ref
    }
}
