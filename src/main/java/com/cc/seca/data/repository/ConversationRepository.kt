/*
 * Turns ConversationDao queries into RealmLiveData for observers and runs conversation updates
 * inside a suspending Realm transaction. Callers pass in the Realm for every call, so the
 * repository keeps no database state of its own. Each result stays tied to the Realm it was
 * queried from, and therefore to that Realm's thread.
 */
package com.cc.seca.data.repository

import com.cc.seca.util.RealmLiveData
import com.cc.seca.util.asLiveData
import com.cc.seca.util.executeSuspendTransaction
import com.cc.sensamessaging.data.dao.ConversationDao
import com.cc.sensamessaging.data.model.Conversation
import io.realm.Realm
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConversationRepository @Inject constructor(
    private val conversationDao: ConversationDao
) {
    fun getAllConversations(realm: Realm): RealmLiveData<Conversation> =
        conversationDao.findAllConversations(realm).asLiveData()

    /**
     * types lists the accepted type codes, which are passed to the DAO unchanged.
     */
    fun getConversationsByTypes(realm: Realm, types: List<Int>): RealmLiveData<Conversation> =
        conversationDao.findConversationsByTypes(realm, types).asLiveData()

    fun getConversationsByTypesAndInitiatedByMe(realm: Realm, types: List<Int>, initiatedByMe: Boolean): RealmLiveData<Conversation> =
        conversationDao.findConversationsByTypesAndInitiatedByMe(realm, types, initiatedByMe).asLiveData()

    fun getConversationsByType(realm: Realm, type: Int): RealmLiveData<Conversation> =
        conversationDao.findConversationsByType(realm, type).asLiveData()

    /**
     * Suspends until executeSuspendTransaction finishes the write, and returns that call's result.
     */
    suspend fun updateConversation(
        realm: Realm,
        conversationId: Long,
        isOpen: Boolean
    ) = realm.executeSuspendTransaction {
        // Hands the DAO the Realm passed into the lambda rather than the outer realm, so the
        // update goes through the transaction's instance.
        conversationDao.updateConversation(it, conversationId, isOpen)
    }
}
