/*
 * Realm-stored team conversation holding members and messages. Adding a message stamps it with
 * this conversation's id and makes it the latest message.
 */
package com.cc.sensamessaging.data.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TeamConversation: RealmObject() {

    @PrimaryKey
    var id: String = ""

    var name: String = ""
    var members: RealmList<Member> = RealmList()
    var messages: RealmList<TeamMessage> = RealmList()

    var lastMessage: TeamMessage? = null

    var conversation: Conversation? = null

    fun addMessage(teamMessage: TeamMessage){
        teamMessage.conversationId = id
        messages.add(teamMessage)
        // lastMessage is always the message added last, whatever its send date.
        lastMessage = teamMessage
    }

    fun addMember(member: Member){
        members.add(member)
    }
}
