/*
 * Looks up a still-unsent message by ID and converts it to its Moshi JSON model. The message type
 * code picks which Realm model class to query; several observation types share one class, as do
 * both acknowledgement types. Each query matches the nested message's id and requires its
 * transmissionType to equal MessageStatus.WAITING, so messages already sending or sent are not
 * returned. Unknown types, absent rows and query errors all give null.
 */
package com.cc.sensamessaging.helper

import com.cc.sensamessaging.MessageStatus
import com.cc.sensamessaging.data.model.MessageAck
import com.cc.sensamessaging.data.model.MessageObservation
import com.cc.sensamessaging.data.model.MessageSos
import com.cc.sensamessaging.data.model.MessageTraffic
import com.cc.sensamessaging.data.model.ObservationChat
import com.cc.sensamessaging.data.model.TeamMessage
import com.cc.sensamessaging.model.MessageType
import com.cc.sensamessaging.model.moshi.MoshiFormat

import io.realm.Realm
import io.realm.RealmModel

class MoshiMessageHelper {
    companion object {

        /**
         * Returns null for types with no branch or when no waiting row matches; otherwise it
         * returns the row's toJson result.
         */
        fun getMessageByIdAndType(realm: Realm, messageId: String, messageType: Int): MoshiFormat? {


            var messageObject: MoshiFormat? = null
            when (messageType) {
                MessageType.SOS -> {
                    getMessage<MessageSos>(realm, messageId)?.let {
                        messageObject = it.toJson()
                    }
                }
                MessageType.POACHING_OBSERVATION, MessageType.UNSAFE_SITUATION, MessageType.FAUNA_SIGHTING, MessageType.FLORA_SIGHTING, MessageType.HERITAGE_SIGHTING -> {
                    getMessage<MessageObservation>(realm, messageId)?.let {
                        messageObject = it.toJson()
                    }
                }

                MessageType.RECEIVED_MESSAGE_ACK, MessageType.READ_MESSAGE_ACK -> {
                    getMessage<MessageAck>(realm, messageId)?.let {
                        messageObject = it.toJson()
                    }
                }
                MessageType.TRAFFIC_INFO -> {
                    getMessage<MessageTraffic>(realm, messageId)?.let {
                        messageObject = it.toJson()
                    }
                }

                MessageType.USER_MESSAGE -> {
                    getMessage<TeamMessage>(realm, messageId)?.let {
                        messageObject = it.toJson()
                    }
                }

                MessageType.OBSERVATION_CHAT -> {
                    getMessage<ObservationChat>(realm, messageId)?.let {
                        messageObject = it.toJson()
                    }
                }
                else -> {
                }
            }
            return messageObject
        }


        /**
         * Queries through the nested message link's fields. findFirst gives the first match if
         * several rows share the ID, or null if none do. Any exception from the query is printed
         * and reported as null rather than thrown.
         */
        private inline fun <reified T : RealmModel> getMessage(realm: Realm, messageId: String): T? {

            try {
                return realm.where(T::class.java).equalTo("message.id",
                        messageId).equalTo("message.transmissionType",
                        MessageStatus.WAITING).findFirst()

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
