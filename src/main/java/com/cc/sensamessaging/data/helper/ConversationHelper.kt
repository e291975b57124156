/*
 * Creates, finds and updates Realm Conversation and TeamConversation objects through companion
 * functions that each take the caller's Realm. createTeamConversation resolves member ids through
 * QueryHelper, and every creating path ends in createConversation. assignConversation chooses by
 * message type whether to reuse an open conversation, create one, or return none. The creating and
 * updating functions write to the Realm, so they need an open write transaction, as
 * TeamDao.insertConversation supplies through executeTransactionAsync.
 */
package com.cc.sensamessaging.data.helper

import com.cc.sensamessaging.data.model.Conversation
import com.cc.sensamessaging.data.model.Member
import com.cc.sensamessaging.data.model.Message
import com.cc.sensamessaging.data.model.TYPE_TRAVELLER
import com.cc.sensamessaging.data.model.TeamConversation
import com.cc.sensamessaging.data.model.UserData
import com.cc.sensamessaging.model.MessageType

import io.realm.Realm

import java.util.UUID

class ConversationHelper {
    companion object {

        fun createConversation(realm: Realm, globalEid: String?, eid: String?, recipient: String, type: Int): Conversation {
            val newConversation = realm.createObject(Conversation::class.java)
            // Next id is derived from the current maximum id
            val currentIdNum = realm.where(Conversation::class.java).max("autoIncrementId")
            // With a maximum of 7 the new id is 8, and a null maximum starts the sequence at 1.
            newConversation.autoIncrementId = if (currentIdNum == null) 1L else currentIdNum.toLong() + 1
            // Any non-null globalEid, even an empty one, takes priority over eid and gets the new
            // id appended, e.g. "G:8"; with both null, conversationEid is left unset.
            if (globalEid != null) {
                newConversation.conversationEid = "$globalEid:${newConversation.autoIncrementId}"
            } else if (eid != null) {
                newConversation.conversationEid = eid
            }
            newConversation.conversationRecipient = recipient
            newConversation.conversationType = type
            newConversation.isOpen = true
            return newConversation
        }

        fun createTeamConversation(realm: Realm, teamMembersId: List<String>, conversationName: String?): TeamConversation {
            val userData = realm.where(UserData::class.java).findFirst()
            // The key is a random UUID, so repeated calls with the same member list create
            // separate team conversations.
            val newTeamConversation = realm.createObject(TeamConversation::class.java, UUID.randomUUID().toString())
            val members = teamMembersId.map { memberId ->
                QueryHelper.findTeamMemberById(realm, memberId)
            }
            // Ids matching no traveller-type Member come back null and are dropped, so members,
            // name and recipient cover only resolved Members.
            newTeamConversation.members.addAll(members.filterNotNull())
            newTeamConversation.name = conversationName
                    ?: members.filterNotNull().joinToString(" - ") { member -> member.toString() }
            // joinToString defaults to ", ", so ids "a" and "b" give the recipient "a, b".
            val recipient = members.filterNotNull().joinToString { member -> member.semId }
            val globalEid = userData?.globalEid ?: ""
            newTeamConversation.conversation = createConversation(realm, globalEid, null, recipient, MessageType.USER_MESSAGE)
            return newTeamConversation
        }

        fun createDefaultTeamConversation(realm: Realm) {
            val defaultName = "My Travel Team"
            // Any TeamConversation already named defaultName stops creation, so repeat calls add
            // nothing, and none is created until a traveller Member exists.
            val defaultConversation = realm.where(TeamConversation::class.java)
                    .equalTo("name", defaultName).findFirst()
            if (defaultConversation == null) {
                val existingTeam = realm.where(Member::class.java)
                        .equalTo("type", TYPE_TRAVELLER)
                        .findAll()

                if (!existingTeam.isEmpty()) {
                    createTeamConversation(realm, existingTeam.map { member -> member.semId }, defaultName)
                }
            }
        }

        fun updateConversation(realm: Realm, messageId: Long, newEid: String) {
            // The conversation is reached through the message's autoIncrementId, and a missing
            // message or conversation makes this a no-op.
            val message = realm.where(Message::class.java).equalTo("autoIncrementId", messageId).findFirst()
            message?.conversation?.apply {
                isRegistered = true
                conversationEid = newEid
            }
        }

        fun findOpenConversationOrCreateNewConversation(realm: Realm, globalEid: String, recipient: String, type: Int): Conversation {
            // The first open conversation of the type is reused whatever its recipient or eid;
            // globalEid and recipient only matter when a new one is created.
            return findOpenConversationByType(realm, type) ?: createConversation(realm, globalEid, null, recipient, type)
        }

        fun findConversationById(realm: Realm, id: Long): Conversation? {
            return realm.where(Conversation::class.java).equalTo("autoIncrementId", id).findFirst()
        }

        private fun findOpenConversationByType(realm: Realm, type: Int): Conversation? {
            return realm.where(Conversation::class.java)
                    .equalTo("isOpen", true)
                    .equalTo("conversationType", type)
                    .findFirst()
        }

        fun findTeamConversationById(realm: Realm, conversationId: String): TeamConversation? {
            return realm.where(TeamConversation::class.java).equalTo("id", conversationId).findFirst()
        }

        fun assignConversation(realm: Realm, userData: UserData, conversationType: Int): Conversation? {
            // SOS and traffic info reuse one open conversation per type, both acknowledgement
            // types get none, and every other type gets a fresh one addressed to
            // userData.getSemParkId().
            return when (conversationType) {
                MessageType.SOS,
                MessageType.TRAFFIC_INFO -> findOpenConversationOrCreateNewConversation(realm, userData.globalEid, userData.getSemParkId(), conversationType)
                MessageType.RECEIVED_MESSAGE_ACK,
                MessageType.READ_MESSAGE_ACK -> null
                else -> {
                    createConversation(realm, userData.globalEid, null, userData.getSemParkId(), conversationType)
                }
            }
        }
    }
}
