/*
 * Gives callers one entry point for message storage in Realm. Reads wrap MessageDao query results
 * with asLiveData. Writes run MessageDao or SecaMessageFactory calls inside a suspending Realm
 * transaction. The caller passes a Realm on every call and the repository keeps none of its own.
 * Each transaction body works on the Realm handed to its lambda as it.
 */
package com.cc.seca.data.repository

import com.cc.seca.model.Observation
import com.cc.seca.util.asLiveData
import com.cc.seca.util.executeSuspendTransaction
import com.cc.seca.util.executeSuspendTransactionWith
import com.cc.sensamessaging.data.dao.MessageDao
import com.cc.sensamessaging.sender.SecaMessageFactory
import io.realm.Realm
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds only the injected MessageDao, so the one shared instance carries no per-caller state.
 */
@Singleton
class MessageRepository @Inject constructor(
    private val messageDao: MessageDao
) {
    /**
     * Each reader passes its filter straight to the DAO: alert, observation and SOS conversation
     * ids are Long, while team conversation ids are String.
     */
    fun getAllAlerts(realm: Realm) = messageDao.findAllAlertMessages(realm).asLiveData()
    fun getAllAlertsById(realm: Realm, alertId: Long) = messageDao.findAllAlertsById(realm, alertId).asLiveData()
    fun getAllSos(realm: Realm) = messageDao.findAllSosMessages(realm).asLiveData()
    fun getAllObservations(realm: Realm) = messageDao.findAllSavedObservations(realm).asLiveData()
    fun getAllObservationChatByObservationId(realm: Realm, conversationId: Long) = messageDao.findAllObservationChatByObservationId(realm, conversationId).asLiveData()
    fun getAllTeamMessagesByConversationId(realm: Realm, conversationId: String) = messageDao.findAllTeamMessagesByConversationId(realm, conversationId).asLiveData()
    fun getAllTrafficAlerts(realm: Realm) = messageDao.findAllTrafficAlerts(realm).asLiveData()
    /**
     * Writes through SecaMessageFactory rather than the DAO, passing the transaction's Realm, text
     * and recipients to createSos unchanged.
     */
    suspend fun saveSosMessage(realm: Realm, text: String, recipients: List<String>) = realm.executeSuspendTransactionWith {
        SecaMessageFactory.createSos(it, text, recipients)
    }
    suspend fun saveObservationChatMessage(realm: Realm, conversationId: Long, text: String) = realm.executeSuspendTransactionWith {
        messageDao.insertObservationChatMessage(it, conversationId, text)
    }
    suspend fun saveMessageToConversation(realm: Realm, conversationId: Long, text: String) = realm.executeSuspendTransactionWith {
        SecaMessageFactory.createMessage(it, conversationId, text)
    }
    /**
     * Passes true for both flags of updateSosMessage; setObservationChatRead does the same for
     * chats, while updateAlert takes its read value from the caller.
     */
    suspend fun setSosRead(realm: Realm, messageId: String) = realm.executeSuspendTransaction {
        messageDao.updateSosMessage(it, messageId, true, true)
    }
    suspend fun setObservationChatRead(realm: Realm, messageId: String) = realm.executeSuspendTransaction {
        messageDao.updateObservationChat(it, messageId, true, true)
    }
    suspend fun updateAlert(realm: Realm, alertId: Long, read: Boolean) = realm.executeSuspendTransaction {
        messageDao.updateAlertMessage(it, alertId, read)
    }
    /**
     * Flattens the Observation: category, ref and title come from categoryItem, followed by
     * quantity, description and pictures, in the order insertObservation takes them.
     */
    suspend fun saveObservation(realm: Realm, observation: Observation) = realm.executeSuspendTransactionWith {
        messageDao.insertObservation(
            it, observation.categoryItem.observationCategory,
            observation.categoryItem.observationRef,
            observation.categoryItem.title,
            observation.quantity,
            observation.description,
            observation.pictures
        )
    }
    suspend fun saveAlert(
        realm: Realm, alertTitle: String, alertType: String, alertArea: List<DoubleArray>, alertText: String,
        recipients: List<String>
    )= realm.executeSuspendTransaction {
        // Arguments go in the factory's order (title, text, type, area, recipients), which differs
        // from this method's parameter order; keep both in mind when editing either signature.
        SecaMessageFactory.createAlert(
            it,
            alertTitle, alertText, alertType, alertArea, recipients
        )
    }
    suspend fun saveAckMessage(realm: Realm, messageType: Int, ref: Long, eid: String) = realm.executeSuspendTransactionWith {
        messageDao.insertAckMessage(it, messageType, ref, eid)
    }
    suspend fun saveTeamMessage(realm: Realm, conversationId: String, text: String) = realm.executeSuspendTransactionWith {
        messageDao.insertTeamMessage(it, conversationId, text)
    }
    suspend fun saveTrafficMessage(realm: Realm, trafficRef: Long) = realm.executeSuspendTransactionWith {
        messageDao.insertTrafficMessage(it, trafficRef)
    }
    /**
     * The only reader here not wrapped in asLiveData, so callers get the DAO result as it is.
     */
    fun getMessagesInQueue(realm: Realm) = messageDao.findAllMessagesInQueue(realm)
    fun getMessageById(realm: Realm, messageId: String) = messageDao.findMessageById(realm, messageId).asLiveData()
    fun getAllSosByConversationId(realm: Realm, conversationId: Long) =
        messageDao.findSosByConversationId(realm, conversationId).asLiveData()
    fun getAllObservationChatByConversationId(realm: Realm, conversationId: Long) =
        messageDao.findObservationChatByConversationId(realm, conversationId).asLiveData()
}
