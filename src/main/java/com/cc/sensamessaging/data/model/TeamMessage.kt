/*
 * Realm-stored team message that turns itself into three wire formats: MessagePack, JSON through
 * Moshi, and protobuf, each through a matching builder. Every conversion takes shared metadata
 * from the linked message record and appends this object's own content text. Both message and its
 * conversation must therefore be set before any conversion is called.
 */
package com.cc.sensamessaging.data.model

import com.cc.sensamessaging.format.MsgPackBuilder
import com.cc.sensamessaging.model.SensaMessage
import com.cc.sensamessaging.model.moshi.MoshiBuilder
import com.cc.sensamessaging.model.proto.ProtoBuilder

import io.realm.RealmObject

open class TeamMessage: RealmObject(), SensaMessage {
    var message: Message? = null
    var sender: Member? = null

    var content: String = ""

    var isMe: Boolean = false
    var ref: Long = 0
    var conversationId: String = ""

    override fun toMsgPack(): com.cc.sensamessaging.format.jackson.MessageFormat {
        // Throws a NullPointerException if message or its conversation is null. The conversation's
        // eid is sent, not this object's conversationId.
        return MsgPackBuilder.createTeamMessage(
            this.message!!.messageType,
            this.message!!.autoIncrementId,
            this.message!!.senderId,
            this.message!!.conversation!!.eid,
            this.message!!.sendDate,
            this.message!!.longitude,
            this.message!!.latitude,
            this.content
        )

    }

    override fun toJson(): com.cc.sensamessaging.model.moshi.MoshiFormat {
        // Passes the same eight values in the same order as toMsgPack, so both formats carry
        // identical data.
        return MoshiBuilder.createTeamMessage(
            this.message!!.messageType,
            this.message!!.autoIncrementId,
            this.message!!.senderId,
            this.message!!.conversation!!.eid,
            this.message!!.sendDate,
            this.message!!.longitude,
            this.message!!.latitude,
            this.content
        )
    }

    override fun toProto(): com.cc.sensamessaging.model.proto.MessageFormat.Message {
        return ProtoBuilder.createTeamMessage(
            this.message!!.messageType,
            this.message!!.autoIncrementId,
            this.message!!.senderId,
            this.message!!.conversation!!.eid,
            this.message!!.sendDate,
            this.message!!.longitude,
            this.message!!.latitude,
            this.content
        )
    }

}
