/*
 * Stores a traffic report in Realm that links a Message to a ParkMetadata item and converts itself
 * to MessagePack, JSON or protobuf form. All three converters read the same header fields from
 * message and pass them, with trafficItem's id, to their builder's createTrafficMessage. Each
 * converter needs message, its conversation and trafficItem to be set, or a !! throws
 * NullPointerException.
 */
package com.cc.sensamessaging.data.model

import com.cc.sensamessaging.format.MsgPackBuilder
import com.cc.sensamessaging.format.jackson.MessageFormat
import com.cc.sensamessaging.model.SensaMessage
import com.cc.sensamessaging.model.moshi.MoshiBuilder
import com.cc.sensamessaging.model.moshi.MoshiFormat
import com.cc.sensamessaging.model.proto.ProtoBuilder
import io.realm.RealmObject

open class MessageTraffic : RealmObject(),
    SensaMessage {
    override fun toMsgPack(): MessageFormat {
        return MsgPackBuilder
            .createTrafficMessage(
                message!!.messageType, message!!.autoIncrementId, message!!.senderId,
                message!!.conversation!!.eid, message!!.sendDate,
                message!!.longitude, message!!.latitude, trafficItem!!.id
            )
    }

    override fun toJson(): MoshiFormat {
        return MoshiBuilder
            .createTrafficMessage(
                message!!.messageType, message!!.autoIncrementId, message!!.senderId,
                message!!.conversation!!.eid, message!!.sendDate,
                message!!.longitude, message!!.latitude, trafficItem!!.id
            )
    }

    override fun toProto(): com.cc.sensamessaging.model.proto.MessageFormat.Message {
        return ProtoBuilder
            .createTrafficMessage(
                message!!.messageType, message!!.autoIncrementId, message!!.senderId,
                message!!.conversation!!.eid, message!!.sendDate,
                message!!.longitude, message!!.latitude, trafficItem!!.id.toString()
            )
    }

    var trafficRef: Long = 0
    var trafficItem: ParkMetadata? = null
    /**
     * The converters take coordinates from message, not from these fields.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    var isReceivedByMessage: Boolean = false

    var message: Message? = null

}
