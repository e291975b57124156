/*
 * Stores an observation attached to a Message as a Realm object and turns it into three wire
 * forms: MessagePack via MsgPackBuilder, JSON via MoshiBuilder and protobuf via ProtoBuilder. Each
 * conversion reads the shared header fields from the linked message and its conversation, then
 * appends description, ref and quantity. The message and its conversation must be set before any
 * conversion is called, because each one dereferences them with !!.
 */
package com.cc.sensamessaging.data.model

import com.cc.sensamessaging.format.MsgPackBuilder
import com.cc.sensamessaging.format.jackson.MessageFormat
import com.cc.sensamessaging.model.SensaMessage
import com.cc.sensamessaging.model.moshi.MoshiBuilder
import com.cc.sensamessaging.model.moshi.MoshiFormat
import com.cc.sensamessaging.model.proto.ProtoBuilder

import io.realm.RealmList
import io.realm.RealmObject

open class MessageObservation : RealmObject(), SensaMessage {

    var categoryId: Int = 0

    var categoryName: String = ""

    var ref: Long = 0

    var quantity: Int = 0

    var description: String = ""

    var isDeleted: Boolean = false

    /**
     * Pictures and chats are only appended to through the add methods below and are not included
     * in any of the three encoded forms.
     */
    var userPictures: RealmList<UserPicture> = RealmList()

    var observationChats: RealmList<ObservationChat> = RealmList()

    var message: Message? = null

    fun addUserPicture(userPicture: UserPicture) {
        userPictures.add(userPicture)
    }

    fun addObservationChat(observationChat: ObservationChat) {
        observationChats.add(observationChat)
    }

    /**
     * Throws NullPointerException if message or message.conversation is null; toJson and toProto
     * have the same requirement.
     */
    override fun toMsgPack(): MessageFormat {
        return MsgPackBuilder.createObservationMessage(
                message!!.messageType,
                message!!.autoIncrementId,
                message!!.senderId,
                message!!.conversation!!.eid,
                message!!.sendDate,
                message!!.longitude,
                message!!.latitude,
                description,
                ref,
                quantity
        )
    }

    override fun toJson(): MoshiFormat {
        return MoshiBuilder.createObservationMessage(
                message!!.messageType,
                message!!.autoIncrementId,
                message!!.senderId,
                message!!.conversation!!.eid,
                message!!.sendDate,
                message!!.longitude,
                message!!.latitude,
                description,
                ref,
                quantity
        )
    }

    /**
     * Unlike the other two forms, the protobuf builder takes ref as text, so a ref of 42 is passed
     * as "42".
     */
    override fun toProto(): com.cc.sensamessaging.model.proto.MessageFormat.Message {
        return ProtoBuilder.createObservationMessage(
                message!!.messageType,
                message!!.autoIncrementId,
                message!!.senderId,
                message!!.conversation!!.eid,
                message!!.sendDate,
                message!!.longitude,
                message!!.latitude,
                description,
                ref.toString(),
                quantity
        )
    }

}
