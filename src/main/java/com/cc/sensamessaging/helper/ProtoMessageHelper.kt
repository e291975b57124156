package com.cc.sensamessaging.helper

import com.cc.sensamessaging.MessageStatus
import com.cc.sensamessaging.data.model.MessageAck
import com.cc.sensamessaging.data.model.MessageObservation
import com.cc.sensamessaging.data.model.MessageSos
import com.cc.sensamessaging.data.model.MessageTraffic
import com.cc.sensamessaging.data.model.ObservationChat
import com.cc.sensamessaging.data.model.TeamMessage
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
			// An unlisted type also yields null, so callers cannot tell it apart from a missing
			// message.
			return when (messageType) {
				1 -> {
					getMessage<MessageSos>(realm,messageId)?.toProto()
				}
				// All these codes read the same observation model and conversion.
				2,
				14,
				16,
				17, 18 -> {
					getMessage<MessageObservation>(realm,messageId)?.toProto()
				}
				5, 6 -> {
					getMessage<MessageAck>(realm,messageId)?.toProto()
				}
				7 -> {
					getMessage<MessageTraffic>(realm,messageId)?.toProto()
				}
				9 -> {
					getMessage<TeamMessage>(realm,messageId)?.toProto()
				}
				33 -> {
					getMessage<ObservationChat>(realm,messageId)?.toProto()
				}
				else -> null
			}
		}

		/**
		 * Only rows whose nested message is still WAITING match, so an id that was already sent
		 * yields null, just like a missing one.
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
