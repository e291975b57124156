package com.cc.sensamessaging.data.model

import com.cc.sensamessaging.format.MsgPackBuilder
import com.cc.sensamessaging.format.jackson.MessageFormat
import com.cc.sensamessaging.model.SensaMessage
import com.cc.sensamessaging.model.moshi.MoshiBuilder
import com.cc.sensamessaging.model.moshi.MoshiFormat
import com.cc.sensamessaging.model.proto.ProtoBuilder

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

/**
 * Sensa message.
 *
 */
open class Message() : RealmObject(), SensaMessage {
    @PrimaryKey
    var id: String = ""
    var messageType: Int = 0
    var autoIncrementId: Long = 0
    var senderId: String = ""
    var rockstarId: Short = 0
    var parkId: Int = 0
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var creationDate: Date = Date()
    var sendDate: Date = Date()
    var iridiumId: String = ""
    var transmissionType: Int = 0

    var conversation: Conversation? = null

    /**
     * Equality uses autoIncrementId only, so two messages with different id or content are equal
     * when their autoIncrementId matches.
     */
    override fun equals(other: Any?): Boolean {
        return other is Message && other.autoIncrementId == this.autoIncrementId
    }

    override fun hashCode(): Int {
        return autoIncrementId.hashCode()
    }

    // statuses, keyed on the numeric message type
    fun isObservation(): Boolean {
        // Type 33 is an observation chat and is not counted here; a type can match none of these
        // checks.
        return messageType == 2
                || messageType == 14
                || messageType == 16
                || messageType == 17
                || messageType == 18
    }

    fun isSos(): Boolean {
        return messageType == 1
                || messageType == 19
    }

    fun isAck(): Boolean {
        return messageType == 5 || messageType == 6
    }

    fun isTeamChat(): Boolean {
        return messageType == 9
    }

    fun isObservationChat(): Boolean {
        return messageType == 33
    }

    // builders
    override fun toMsgPack(): MessageFormat {
        // Throws NullPointerException when conversation is unset; all three builders need it. Only
        // sendDate is sent, not creationDate, and longitude goes before latitude.
        return MsgPackBuilder.createMinimalMessage(messageType, autoIncrementId, senderId,
                conversation!!.eid, sendDate, longitude, latitude)
    }

    override fun toJson(): MoshiFormat {
        return MoshiBuilder.createMinimalMessage(messageType, autoIncrementId, senderId,
                conversation!!.eid, sendDate, longitude, latitude)
    }

    override fun toProto(): com.cc.sensamessaging.model.proto.MessageFormat.Message {
        return ProtoBuilder.createMinimalMessage(messageType, autoIncrementId, senderId,
                conversation!!.eid, sendDate, longitude, latitude).build()
    }
}
