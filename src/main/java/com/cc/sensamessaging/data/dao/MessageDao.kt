/*
 * Realm reads and writes for messages and their typed records: SOS, alert, observation,
 * observation chat, traffic and team messages. Insert methods hand creation to MessageFactory and
 * return its string. Update methods run async transactions. Most queries are async and load after
 * they return; the send-queue lookup is the only synchronous read.
 */
package com.cc.sensamessaging.data.dao

import com.cc.sensamessaging.MessageStatus
import com.cc.sensamessaging.data.model.Message
import com.cc.sensamessaging.data.model.MessageAlert
import com.cc.sensamessaging.data.model.MessageObservation
import com.cc.sensamessaging.data.model.MessageSos
import com.cc.sensamessaging.data.model.MessageTraffic
import com.cc.sensamessaging.data.model.ObservationChat
import com.cc.sensamessaging.data.model.TeamMessage
import com.cc.sensamessaging.sender.MessageFactory

import io.realm.Realm
import io.realm.RealmResults

import javax.inject.Singleton

@Singleton
class MessageDao {
	
	/**
	 * The only synchronous query here, so results are complete on return. It selects messages
	 * whose transmissionType is WAITING, skipping any with messageType -1.
	 */
	fun findAllMessagesInQueue(realm: Realm): RealmResults<Message> {
		return realm.where(Message::class.java)
			.equalTo("transmissionType", MessageStatus.WAITING)
			.notEqualTo("messageType", -1)
			.findAll()
	}
	
	fun findAllAlertMessages(realm: Realm): RealmResults<MessageAlert> {
		return realm.where(MessageAlert::class.java)
			.equalTo("isSolved", false)
			.findAllAsync()
	}
	
	/**
	 * Returns a result list, not a single alert, so duplicate ids all come back.
	 */
	fun findAllAlertsById(realm: Realm, alertId: Long): RealmResults<MessageAlert> {
		return realm.where(MessageAlert::class.java)
			.equalTo("id", alertId)
			.findAllAsync()
	}
	
	fun findAllSosMessages(realm: Realm): RealmResults<MessageSos> {
		return realm.where(MessageSos::class.java).findAllAsync()
	}
	
	fun findAllSavedObservations(realm: Realm): RealmResults<MessageObservation> {
		return realm.where(MessageObservation::class.java)
			.equalTo("isDeleted", false)
			.findAllAsync()
	}
	
	/**
	 * Despite the parameter name, this filters on the conversation linked through each chat's
	 * message. It is the same query as findObservationChatByConversationId.
	 */
	fun findAllObservationChatByObservationId(
		realm: Realm,
		conversationId: Long
	): RealmResults<ObservationChat> {
		return realm.where(ObservationChat::class.java)
			.equalTo("message.conversation.autoIncrementId", conversationId)
			.findAllAsync()
	}
	
	fun findAllTrafficAlerts(realm: Realm): RealmResults<MessageTraffic> {
		return realm.where(MessageTraffic::class.java).findAllAsync()
	}
	
	fun insertSosMessage(
		realm: Realm,
		text: String
	): String {
		return MessageFactory.createSos(realm, text)
	}
	
	fun insertObservationChatMessage(
		realm: Realm,
		conversationId: Long,
		text: String
	): String {
		return MessageFactory.createObservationChat(realm, text, conversationId)
	}
	
	fun insertAckMessage(
		realm: Realm,
		messageType: Int,
		ref: Long,
		eid: String
	): String {
		return MessageFactory.createAckMessage(realm, messageType, ref, eid)
	}
	
	fun updateSosMessage(
		realm: Realm,
		messageId: String,
		delivered: Boolean, read: Boolean
	) {
		// The lambda runs on a background thread with its own Realm, `it`, so the query must use
		// `it` and not realm. The call returns before the change is written, and if no SOS
		// matches, nothing happens.
		realm.executeTransactionAsync {
			it.where(MessageSos::class.java)
				.equalTo("message.id", messageId)
				.findFirst()?.apply {
					this.isDelivered = delivered
					this.isRead = read
				}
		}
	}
	
	fun updateObservationChat(
		realm: Realm,
		messageId: String,
		delivered: Boolean, read: Boolean
	) {
		realm.executeTransactionAsync {
			it.where(ObservationChat::class.java)
				.equalTo("message.id", messageId)
				.findFirst()?.apply {
					this.isDelivered = delivered
					this.isRead = read
				}
		}
	}
	
	fun updateAlertMessage(
		realm: Realm,
		alertId: Long,
		read: Boolean
	) {
		realm.executeTransactionAsync {
			it.where(MessageAlert::class.java)
				.equalTo("id", alertId)
				.findFirst()?.apply {
					// Only the read flag is set; isSolved is left alone, so the alert still
					// appears in findAllAlertMessages.
					this.isRead = read
				}
		}
	}
	
	fun insertObservation(
		realm: Realm,
		category: Int,
		ref: String,
		title: String,
		quantity: Int,
		description: String,
		pictures: List<String>
	): String {
		return MessageFactory.createObservation(
			realm, category, ref,
			title, quantity, description, pictures
		)
	}
	
	fun findAllTeamMessagesByConversationId(
		realm: Realm,
		conversationId: String,
	): RealmResults<TeamMessage> {
		return realm.where(TeamMessage::class.java)
			.equalTo("conversationId", conversationId)
			.findAllAsync()
	}
	
	fun insertTeamMessage(
		realm: Realm,
		conversationId: String,
		text: String
	): String {
		// conversationId is passed by name, so it cannot be mixed up with MessageFactory's other
		// parameters.
		return MessageFactory.createTeamMessage(
			realm, text,
			conversationId = conversationId
		)
	}
	
	fun insertTrafficMessage(
		realm: Realm,
		trafficRef: Long
	): String {
		return MessageFactory.createTrafficMessage(realm, trafficRef)
	}
	
	/**
	 * findFirstAsync never returns null: it gives an object that is empty until loaded. Callers
	 * must check that it has loaded and is valid before reading fields, because a missing id
	 * leaves it invalid.
	 */
	fun findMessageById(realm: Realm, id: String): Message {
		return realm.where(Message::class.java)
			.equalTo("id", id)
			.findFirstAsync()
	}
	
	fun findMessagesByConversationId(realm: Realm, id: Long): RealmResults<Message> {
		return realm.where(Message::class.java)
			.equalTo("conversation.autoIncrementId", id)
			.findAllAsync()
	}
	
	fun findSosByConversationId(realm: Realm, id: Long): RealmResults<MessageSos> {
		return realm.where(MessageSos::class.java)
			.equalTo("message.conversation.autoIncrementId", id)
			.findAllAsync()
	}
	
	fun findObservationChatByConversationId(
		realm: Realm,
		id: Long
	): RealmResults<ObservationChat> {
		return realm.where(ObservationChat::class.java)
			.equalTo("message.conversation.autoIncrementId", id)
			.findAllAsync()
	}
}
