/*
 * Stores a message as a Realm record that can sort itself by its numeric type and encode itself as
 * MsgPack, Moshi JSON or protobuf. Equality and hashing use autoIncrementId alone, not the id
 * primary key. All three builders pass the same seven values and take only the eid from the linked
 * conversation, so conversation must be set before any of them is called.
 */
package com.cc.sensamessaging.data.model

import com.cc.sensamessaging.format.MsgPackBuilder
import com.cc.sensamessaging.format.jackson.MessageFormat
import com.cc.sensamessaging.model.MessageType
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
     * Two messages with different id keys still count as equal when their autoIncrementId values
     * match, and an object of any other type is never equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Message && other.autoIncrementId == this.autoIncrementId
    }

    /**
     * Hashes the same field that equals compares, so equal messages give equal hash codes.
     */
    override fun hashCode(): Int {
        return autoIncrementId.hashCode()
    }

    // statuses, keyed on the numeric message type
    fun isObservation(): Boolean {
        // True for any of the five sighting or report types, and false for SOS, chat and ack
        // types.
        return messageType == MessageType.POACHING_OBSERVATION
                || messageType == MessageType.UNSAFE_SITUATION
                || messageType == MessageType.FAUNA_SIGHTING
                || messageType == MessageType.FLORA_SIGHTING
                || messageType == MessageType.HERITAGE_SIGHTING
    }

    fun isSos(): Boolean {
        // Both an SOS and an SOS_FROM_EPP count, so callers need not check the two codes on their
        // own.
        return messageType == MessageType.SOS
                || messageType == MessageType.SOS_FROM_EPP
    }

    fun isAck(): Boolean {
        // A received ack and a read ack both count as acks.
        return messageType == MessageType.RECEIVED_MESSAGE_ACK || messageType == MessageType.READ_MESSAGE_ACK
    }

    fun isTeamChat(): Boolean {
        return messageType == MessageType.USER_MESSAGE
    }

    fun isObservationChat(): Boolean {
        return messageType == MessageType.OBSERVATION_CHAT
    }

    // builders
    override fun toMsgPack(): MessageFormat {
        // The !! on conversation throws NullPointerException when no conversation is linked.
        return MsgPackBuilder.createMinimalMessage(messageType, autoIncrementId, senderId,
                conversation!!.eid, sendDate, longitude, latitude)
    }

    override fun toJson(): MoshiFormat {
        return MoshiBuilder.createMinimalMessage(messageType, autoIncrementId, senderId,
                conversation!!.eid, sendDate, longitude, latitude)
    }

    override fun toProto(): com.cc.sensamessaging.model.proto.MessageFormat.Message {
        // ProtoBuilder returns a builder, and build() turns it into the finished message.
        return ProtoBuilder.createMinimalMessage(messageType, autoIncrementId, senderId,
                conversation!!.eid, sendDate, longitude, latitude).build()
    }
}
