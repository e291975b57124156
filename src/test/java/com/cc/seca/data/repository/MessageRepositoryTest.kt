/*
 * Exercises MessageRepository on a fresh Realm: SOS messages and replies, read marks and acks,
 * alerts, and observations with their chats. Writes run as suspending calls through await and may
 * finish on another thread, so results are read through observed LiveData or polled with waitFor
 * while the main Looper runs. Most tests save a user first; the SOS test shows that without user
 * data the save returns Status.ERROR and leaves no conversation. Results are checked through the
 * repository's queries and, where it has none, against the Realm models directly.
 */
package com.cc.seca.data.repository

import com.cc.seca.model.CategoryItem
import com.cc.seca.model.Observation
import com.cc.seca.vo.Status
import com.cc.sensamessaging.MessageStatus
import com.cc.sensamessaging.data.dao.MessageDao
import com.cc.sensamessaging.data.dao.UserDataDao
import com.cc.sensamessaging.data.model.Conversation
import com.cc.sensamessaging.data.model.Message
import com.cc.sensamessaging.data.model.MessageAck
import com.cc.sensamessaging.data.model.MessageAlert
import com.cc.sensamessaging.data.model.MessageSos
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageRepositoryTest {
    private val realm = newRealm()
    /**
     * Kept so tests can insert rows and run queries the repository does not offer.
     */
    private val dao = MessageDao()
    private val repository = MessageRepository(dao)

    /**
     * Stores user u1 in park 4; the SOS test later reads u1 back as the sender.
     */
    private fun saveUser() = await { UserRepository(UserDataDao()).saveUserData(realm, "u1", 4) }

    @Test
    fun sosWaitsInQueueInItsConversation() {
        // No user yet: the transaction fails and leaves nothing behind.
        assertEquals(Status.ERROR, await { repository.saveSosMessage(realm, "help", listOf("ranger")) }.status)
        assertTrue(realm.where(Conversation::class.java).findAll().isEmpty())

        saveUser()
        // With a user present the save succeeds and returns the new message id in data.
        val sosId = await { repository.saveSosMessage(realm, "help", listOf("ranger")) }.data!!
        val message = repository.getMessageById(realm, sosId).observed().value!!
        val conversation = message.conversation!!
        // A saved SOS opens a conversation of type 1.
        assertEquals(1, conversation.conversationType)
        assertEquals("u1", message.senderId)
        // The reply goes into the same conversation by its autoIncrementId.
        val replyId = await { repository.saveMessageToConversation(realm, conversation.autoIncrementId, "more") }.data!!

        val chat = repository.getAllSosByConversationId(realm, conversation.autoIncrementId).observed()
        assertEquals(listOf("help", "more"), chat.value!!.map { it.content })
        // Both messages wait in the queue, in the order they were saved.
        assertEquals(listOf(sosId, replyId), repository.getMessagesInQueue(realm).map { it.id })
        val inConversation = dao.findMessagesByConversationId(realm, conversation.autoIncrementId)
        // The DAO result is polled with waitFor rather than read at once, until it holds both
        // messages.
        waitFor { inConversation.size == 2 }
        // An unknown conversation gets no message.
        assertEquals("", await { repository.saveMessageToConversation(realm, 99, "lost") }.data)
    }

    @Test
    fun equalMessagesHashAlike() {
        // Two new messages sharing autoIncrementId 7 must land in one set entry.
        val messages = List(2) { Message().apply { autoIncrementId = 7 } }
        assertEquals(1, messages.toHashSet().size)
    }

    @Test
    fun readingAReceivedSosMarksItAndQueuesAnAck() {
        saveUser()
        // Written straight through the DAO, as a received SOS, so it starts unread.
        realm.executeTransaction { dao.insertSosMessage(it, "help") }
        val sos = realm.where(MessageSos::class.java).findFirst()!!
        assertFalse(sos.isRead)

        assertTrue(await { repository.setSosRead(realm, sos.message!!.id) })
        // Both the read and the delivered mark are set; the managed sos object is polled until it
        // shows them.
        waitFor { sos.isRead && sos.isDelivered }
        // Type 6 with the SOS's ref and eid e1: the ack is queued as WAITING and its MessageAck
        // row keeps e1 as customEid.
        val ack = await { repository.saveAckMessage(realm, 6, sos.ref, "e1") }

        assertEquals(Status.SUCCESS, ack.status)
        val queued = repository.getMessagesInQueue(realm).single { it.id == ack.data }
        assertEquals(MessageStatus.WAITING, queued.transmissionType)
        assertEquals("e1", realm.where(MessageAck::class.java).equalTo("message.id", ack.data).findFirst()!!.customEid)
    }

    @Test
    fun alertListShowsNewAlertsAndDropsSolvedOnes() {
        saveUser()
        val alerts = repository.getAllAlerts(realm).observed()
        assertTrue(alerts.value!!.isEmpty())

        // A three-point polygon as coordinate pairs; the saved area keeps all three in one
        // polygon.
        val area = listOf(doubleArrayOf(1.0, 2.0), doubleArrayOf(3.0, 4.0), doubleArrayOf(1.0, 4.0))
        assertTrue(await { repository.saveAlert(realm, "Fire", "2", area, "north gate", listOf("staff")) })
        waitFor { alerts.value!!.size == 1 }
        val alert = alerts.value!!.single()
        assertEquals(3, alert.area!!.polygons!!.single().coordinate.size)
        // Saving an alert also gives it a conversation, of type 21.
        assertEquals(21, alert.message!!.conversation!!.conversationType)

        // Passing false clears the read mark, which the lookup by id then shows.
        assertTrue(await { repository.updateAlert(realm, alert.id, false) })
        waitFor { !repository.getAllAlertsById(realm, alert.id).observed().value!!.single().isRead }

        // Solving removes the alert from the getAllAlerts list while the MessageAlert row stays,
        // as the count of 1 shows.
        realm.executeTransaction { alert.isSolved = true }
        waitFor { alerts.value!!.isEmpty() }
        assertEquals(1, realm.where(MessageAlert::class.java).findAll().size)
    }

    @Test
    fun observationChatFollowsItsObservation() {
        saveUser()
        val category = CategoryItem(title = "Poaching", observationCategory = 2, observationRef = "7")
        val observationId = await { repository.saveObservation(realm, Observation(category, 3, "two men")) }.data!!
        val observations = repository.getAllObservations(realm).observed()
        // saveObservation returns only the message id, so the conversation is reached through the
        // observation's message.
        val conversationId = observations.value!!.single { it.message!!.id == observationId }.message!!.conversation!!.autoIncrementId

        await { repository.saveObservationChatMessage(realm, conversationId, "seen again") }

        val chat = repository.getAllObservationChatByConversationId(realm, conversationId).observed()
        assertEquals(listOf("seen again"), chat.value!!.map { it.content })
        // The chat message is linked both to the conversation and to the observation's
        // observationChats list.
        assertEquals(listOf("seen again"), observations.value!!.single().observationChats.map { it.content })
    }
}
