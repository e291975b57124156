/*
 * Realm queries over Conversation records, plus a setter for a conversation's open flag. Every
 * query returns the newest conversations first, by lastMessageDate. The caller supplies and owns
 * the Realm instance.
 */
package com.cc.sensamessaging.data.dao

import com.cc.sensamessaging.data.model.Conversation

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

import javax.inject.Singleton

@Singleton
class ConversationDao {
	
	/**
	 * findAllAsync returns at once with results that fill in later, so callers must wait for the
	 * load or listen for changes.
	 */
	fun findAllConversations(realm: Realm): RealmResults<Conversation> {
		return realm.where(Conversation::class.java)
			.sort("lastMessageDate", Sort.DESCENDING).findAllAsync()
	}
	
	fun findConversationsByType(realm: Realm, type: Int): RealmResults<Conversation> {
		return realm.where(Conversation::class.java)
			.equalTo("conversationType", type)
			.sort("lastMessageDate", Sort.DESCENDING).findAllAsync()
	}
	
	fun findConversationsByTypes(realm: Realm, types: List<Int>): RealmResults<Conversation> {
		return realm.where(Conversation::class.java)
			.`in`("conversationType", types.toTypedArray())
			.sort("lastMessageDate", Sort.DESCENDING).findAllAsync()
	}
	
	fun findConversationsByTypesAndInitiatedByMe(
		realm: Realm,
		types: List<Int>,
		initiatedByMe: Boolean
	): RealmResults<Conversation> {
		return realm.where(Conversation::class.java)
			.equalTo("isInitiatedByMe", initiatedByMe)
			.`in`("conversationType", types.toTypedArray())
			.sort("lastMessageDate", Sort.DESCENDING).findAllAsync()
	}
	
	/**
	 * The caller must already be in a write transaction on realm, because Realm rejects changes to
	 * managed fields outside one. If no conversation has this autoIncrementId, nothing changes.
	 */
	fun updateConversation(realm: Realm, conversationId: Long, isOpen: Boolean) {
		realm.where(Conversation::class.java)
			.equalTo("autoIncrementId", conversationId)
			.findFirst()?.isOpen = isOpen
	}
}
