/*
 * Maps a numeric message type to the Realm model that stores it, fetches the record whose linked
 * message has the given id and WAITING transmission status, and converts it to the proto Message.
 * The public lookup dispatches to a private reified query, which catches exceptions and returns
 * null, so null covers unknown types, absent or no longer waiting records, and query failures
 * alike.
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
import com.cc.sensamessaging.model.proto.MessageFormat
import io.realm.Realm
import io.realm.RealmModel

class ProtoMessageHelper {
	companion object {
		// Looks up a message still waiting for transmission and converts it to its proto form,
		// picking the stored model by the numeric message type.
		fun getMessageByIdAndType(
			realm: Realm,
			messageId: String,
			messageType: Int
		): MessageFormat.Message? {
			return when (messageType) {
				MessageType.SOS -> {
					getMessage<MessageSos>(realm,messageId)?.toProto()
				}
				// Five observation types share one stored model.
				MessageType.POACHING_OBSERVATION,
				MessageType.UNSAFE_SITUATION,
				MessageType.FAUNA_SIGHTING,
				MessageType.FLORA_SIGHTING, MessageType.HERITAGE_SIGHTING -> {
					getMessage<MessageObservation>(realm,messageId)?.toProto()
				}
				MessageType.RECEIVED_MESSAGE_ACK, MessageType.READ_MESSAGE_ACK -> {
					getMessage<MessageAck>(realm,messageId)?.toProto()
				}
				MessageType.TRAFFIC_INFO -> {
					getMessage<MessageTraffic>(realm,messageId)?.toProto()
				}
				MessageType.USER_MESSAGE -> {
					getMessage<TeamMessage>(realm,messageId)?.toProto()
				}
				MessageType.OBSERVATION_CHAT -> {
					getMessage<ObservationChat>(realm,messageId)?.toProto()
				}
				else -> null
			}
		}

		/**
		 * Reified T lets T::class.java pick the Realm class; each T must have a linked "message"
		 * with id and transmissionType fields, or the query throws and yields null.
		 */
		private inline fun <reified T : RealmModel> getMessage(realm: Realm, messageId: String): T? {
			return try {
				realm.where(T::class.java).equalTo("message.id", messageId)
					.equalTo("message.transmissionType", MessageStatus.WAITING).findFirst()
			} catch (e: Exception) {
				e.printStackTrace()
				null
			}
		}
	}
}
