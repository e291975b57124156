/*
 * Fetches messages from a remote service since a stored sync timestamp and writes each one not
 * already in Realm as an SOS or observation record, linked to a base Message and a Conversation.
 * synchronize calls getMessages, which advances the stored timestamp when the response succeeds,
 * and then writes inside one async transaction. createMessage picks the record kind by message
 * type, and both builders share createBaseMessage, which attaches the message to a conversation
 * found by eid and type or created new. mockSynchronize separately adds three test conversations,
 * five seconds apart.
 */
package com.cc.sensamessaging.helper

import com.cc.sensamessaging.MessageStatus
import com.cc.sensamessaging.data.model.Conversation
import com.cc.sensamessaging.data.model.Member
import com.cc.sensamessaging.data.model.Message
import com.cc.sensamessaging.data.model.MessageSos
import com.cc.sensamessaging.data.model.ObservationChat
import com.cc.sensamessaging.data.prefs.UserPreferences
import com.cc.sensamessaging.model.MessageType
import com.cc.sensamessaging.model.SecApi
import com.cc.sensamessaging.model.seca.SecaMessage
import com.cc.sensamessaging.model.seca.SecaMessagesResponse
import com.cc.sensamessaging.util.getDateFromFormatIso8601
import com.cc.sensamessaging.util.messageExist
import io.realm.Realm
import io.realm.kotlin.createObject
import io.realm.kotlin.where
import java.util.Date
import kotlin.coroutines.resume
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import splitties.preferences.edit

class SecaSynchronizeHelper {
    companion object {

        /**
         * Only mockSynchronize reads this array, to pick a random type for each test conversation.
         */
        private val conversationTypes =
            arrayOf(MessageType.SOS, MessageType.TRAFFIC_INFO, MessageType.UNSAFE_SITUATION, MessageType.POACHING_OBSERVATION)

        suspend fun synchronize(realm: Realm) {
            val userPrefs = UserPreferences.invoke()
            // Read before getMessages runs, because getMessages overwrites the stored value; this
            // copy is what the error callback writes back.
            val lastSync = userPrefs.lastSyncTimeStamp
            val response = getMessages()
            // A failed or thrown request gives a null response, so the transaction below runs over
            // an empty list, writes nothing and resumes through the success callback.
            val secaMessages = response?.items ?: emptyList()

            // Both the success and the error callback resume, so the caller always continues, even
            // when the transaction fails and nothing is written; then the sync timestamp goes back
            // to the one this request used, so the next request fetches these messages again.
            suspendCancellableCoroutine<Unit> { continuation ->
                realm.executeTransactionAsync({ realmTx ->
                    secaMessages.forEach { secaMessage ->
                        if (!messageExist(realmTx, secaMessage.id.toString())) {
                            // The id string is also the Realm primary key in createBaseMessage.
                            // Because the check runs on the open transaction, an id repeated
                            // within one response is skipped as well, not created twice.
                            createMessage(realmTx, secaMessage)
                        }
                    }
                }, {
                    continuation.resume(Unit)
                }, {
                    userPrefs.edit { lastSyncTimeStamp = lastSync }
                    continuation.resume(Unit)
                })
            }
        }

        /**
         * Returns the body only for a successful status; an unsuccessful status or any exception
         * gives null, and exceptions are only printed.
         */
        private suspend fun getMessages(): SecaMessagesResponse? {
            try {
                val userPrefs = UserPreferences.invoke()
                SecApi.initFromSettings()
                // The request asks for messages after the stored timestamp, so the value restored
                // by synchronize decides what is fetched next.
                val messagesAsync = SecApi.getInstance().getMessagesAsync(userPrefs.lastSyncTimeStamp)
                val response = messagesAsync.await()

                if (response.isSuccessful) {
                    // The sync timestamp advances as soon as the response succeeds, before its
                    // messages are written; synchronize puts it back if writing them fails.
                    userPrefs.updateLastSyncTimestamp()
                    return response.body()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return null
        }

        /**
         * A when statement with no else, so any other type, such as TRAFFIC_INFO, creates nothing.
         */
        private fun createMessage(realm: Realm, secaMessage: SecaMessage) {
            when (secaMessage.content.mty) {
                MessageType.SOS -> createSosMessage(realm, secaMessage)
                MessageType.POACHING_OBSERVATION -> createObservationMessage(realm, secaMessage)
                MessageType.UNSAFE_SITUATION -> createObservationMessage(realm, secaMessage)
                MessageType.OBSERVATION_CHAT -> createObservationMessage(realm, secaMessage)
            }
        }

        /**
         * Received records are stored as read and delivered, with isMe false, since they come from
         * the remote side.
         */
        private fun createObservationMessage(realm: Realm, secaMessage: SecaMessage) {
            val observation = realm.createObject<ObservationChat>()
            observation.content = secaMessage.content.msg
            observation.isMe = false
            observation.message = createBaseMessage(realm, secaMessage)
            observation.isRead = true
            observation.isDelivered = true
        }

        private fun createSosMessage(realm: Realm, secaMessage: SecaMessage) {
            val sos = realm.createObject<MessageSos>()
            sos.content = secaMessage.content.msg
            sos.isMe = false
            sos.message = createBaseMessage(realm, secaMessage)
            sos.isRead = true
            sos.isDelivered = true
        }

        /**
         * Runs inside the caller's transaction, so the message, its record and any new
         * conversation are committed together.
         */
        private fun createBaseMessage(realm: Realm, secaMessage: SecaMessage): Message {
            val message = realm.createObject(Message::class.java, secaMessage.id.toString())
            // Takes the current maximum plus one, e.g. 41 becomes 42; when the query gives no
            // maximum, the value is 1.
            message.autoIncrementId = realm.where<Message>().max("autoIncrementId")?.toLong()?.plus(1) ?: 1

            message.messageType = secaMessage.content.mty
            message.senderId = secaMessage.content.sid
            // creationDate is the local time of storing, while sendDate below comes from the
            // message's own timestamp.
            message.creationDate = Date()
            message.sendDate = getDateFromFormatIso8601(secaMessage.content.tsp)
            message.transmissionType = MessageStatus.RECEIVED
            message.latitude = 0.0
            message.longitude = 0.0

            message.conversation = getOrCreateConversation(realm, secaMessage)
            return message
        }

        /**
         * Conversations are keyed by eid and type together, so one eid with two message types
         * gives two separate conversations.
         */
        private fun getOrCreateConversation(realm: Realm, secaMessage: SecaMessage): Conversation {

            //Find an existing conversation with the same eid and type
            val conversation = realm
                .where<Conversation>()
                .equalTo("conversationEid", secaMessage.content.eid)
                .equalTo("conversationType", secaMessage.content.mty)
                .findFirst()

            if (conversation != null) {
                return conversation
            }

            val newConversation = realm.createObject<Conversation>()
            newConversation.autoIncrementId = realm.where<Conversation>().max("autoIncrementId")?.toLong()?.plus(1) ?: 1
            newConversation.conversationEid = secaMessage.content.eid
            newConversation.isRegistered = true
            newConversation.isOpen = true
            newConversation.conversationType = secaMessage.content.mty
            newConversation.isInitiatedByMe = false
            // A one-element list joins to just the sender id.
            newConversation.conversationRecipient = listOf(secaMessage.content.sid).joinToString()

            val member = findMemberBySemId(realm, secaMessage.content.sid)
            // Uses the member's toString when a member with this semId exists, else a fixed label.
            newConversation.conversationName = member?.toString() ?: "Unknown member"
            // lastMessageDate is set only when the conversation is created; a conversation found
            // above is returned without updating it.
            newConversation.lastMessageDate = getDateFromFormatIso8601(secaMessage.content.tsp)

            return newConversation
        }

        private fun findMemberBySemId(realm: Realm, semId: String): Member? {
            return realm.where<Member>().equalTo("semId", semId).findFirst()
        }

        /**
         * Each loop starts an async transaction without waiting for it, then suspends five
         * seconds, so the three conversations appear over about fifteen seconds.
         */
        suspend fun mockSynchronize(realm: Realm) {
            for (id in 1..3) {
                realm.executeTransactionAsync {
                    val conversation = it.createObject<Conversation>()
                    conversation.autoIncrementId = it.where<Conversation>().max("autoIncrementId")?.toLong()?.plus(1) ?: 1
                    conversation.conversationName = "Test ${conversation.autoIncrementId}"
                    conversation.lastMessageDate = Date()
                    // nextInt excludes its upper bound, so any of the four types is picked.
                    conversation.conversationType = conversationTypes[Random.nextInt(0, conversationTypes.size)]
                    conversation.isOpen = true
                }
                delay(5000)
            }
        }
    }
}
