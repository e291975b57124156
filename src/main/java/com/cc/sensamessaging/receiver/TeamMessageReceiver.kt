/*
 * Records an incoming team message as a TeamMessage and moves the sender's stored location to the
 * message position and time. It then files the message under a team conversation. If the message
 * has no conversation, a new team conversation is created with the sender id, given the first
 * event id and marked registered. Otherwise the TeamConversation that wraps the existing
 * conversation is found by its autoIncrementId. The message is added to it, and a sender who is
 * not yet a member is added and appended to its name.
 */
package com.cc.sensamessaging.receiver

import com.cc.sensamessaging.data.helper.ConversationHelper
import com.cc.sensamessaging.data.model.TeamConversation
import com.cc.sensamessaging.data.model.TeamMessage
import com.cc.sensamessaging.format.GenericFormat
import com.cc.sensamessaging.notification.NotificationManager
import com.cc.sensamessaging.util.getDateFromFormatIso8601
import io.realm.Realm

class TeamMessageReceiver(realm: Realm, messageReceived: GenericFormat, notificationManager: NotificationManager) :
        Receiver(realm, messageReceived, notificationManager) {

    override fun handleMessage(): Boolean {
        if(messageExist()) return false

        val member = getSender()
        val message = realm.createObject(TeamMessage::class.java)
        message.sender = member
        message.content = messageReceived.text()
        message.isMe = false
        message.ref = messageReceived.messageId()
        message.message = createMessage()

        // The timestamp is parsed as ISO 8601. A null member skips the update; the null check in
        // messageExist already returns before this point in that case.
        member?.setLocation(getLatitude(), getLongitude(), getDateFromFormatIso8601(messageReceived.timestamp()))

        if(message.message?.conversation == null) {
            val teamConversation = ConversationHelper.createTeamConversation(realm, listOf(messageReceived.senderId()), null)
            teamConversation.conversation?.conversationEid = firstEid
            teamConversation.conversation?.isRegistered = true
            message.message?.conversation = teamConversation.conversation
            teamConversation.addMessage(message)
        }else {
            // The -1L fallback matches no row, so teamConversation becomes null and the message is
            // then added to no team conversation.
            val conversationId = message.message?.conversation?.autoIncrementId ?: -1L
            val teamConversation = realm.where(TeamConversation::class.java)
                    .equalTo("conversation.autoIncrementId", conversationId)
                    .findFirst()
            teamConversation?.addMessage(message)
            teamConversation?.conversation?.isRegistered = true

            if(member != null && teamConversation != null ) {
                // A sender already listed is not added twice. A new one extends the name, so a
                // team named "Team" gets member M as "Team - M".
                if (teamConversation.members != null && !teamConversation.members.contains(member)) {
                    teamConversation.addMember(member)
                    teamConversation.name = teamConversation.name + " - " + member.toString()
                }
            }

        }

        return true
    }

    private fun messageExist(): Boolean {

        val message = realm.where(TeamMessage::class.java)
                .equalTo("message.senderId", messageReceived.senderId())
                .equalTo("message.conversation.conversationEid", firstEid)
                .equalTo("ref", messageReceived.messageId())
                .findFirst()

        // An unknown sender counts as existing, so a message whose sender cannot be resolved is
        // dropped and handleMessage returns false.
        return ((message != null) || (getSender() == null))
    }

}
