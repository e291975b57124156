/*
 * Checks ConversationRepository against a Realm of its own. A helper writes conversations in a
 * transaction with a chosen type, initiator, last-message date and name, and the tests read them
 * back through the repository's LiveData queries. Results are compared by name, so the expected
 * lists also fix the order: newest last-message date first. Member equality by semId is checked
 * through a HashSet.
 */
package com.cc.seca.data.repository

import com.cc.sensamessaging.data.dao.ConversationDao
import com.cc.sensamessaging.data.helper.ConversationHelper
import com.cc.sensamessaging.data.model.Member
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ConversationRepositoryTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a uniquely named store and
     * never sees another test's conversations.
     */
    private val realm = newRealm()
    private val repository = ConversationRepository(ConversationDao())

    /**
     * Sets the fields the queries filter and sort on inside the same transaction that creates the
     * row, so they are stored when it commits.
     */
    private fun conversation(type: Int, mine: Boolean, date: Long, name: String) = realm.executeTransaction {
        ConversationHelper.createConversation(it, null, "e", "r", type).apply {
            isInitiatedByMe = mine
            lastMessageDate = Date(date)
            conversationName = name
        }
    }

    @Test
    fun equalMembersHashAlike() {
        val members = List(2) { Member().apply { semId = "a_3_b" } }
        // Two separate Member objects with the same semId must collapse to one set entry, which
        // needs equals and hashCode to agree on them.
        assertEquals(1, members.toHashSet().size)
    }

    @Test
    fun listsConversationsByTypesAndInitiatorNewestFirst() {
        // Four rows: types 1 and 19 mine at 1000 and 3000, type 1 received at 2000, and type 21 at
        // 4000, which no type 1/19 query may return.
        conversation(1, true, 1000, "old sos")
        conversation(19, true, 3000, "new sos")
        conversation(1, false, 2000, "received sos")
        conversation(21, true, 4000, "alert")

        val mine = repository.getConversationsByTypesAndInitiatedByMe(realm, listOf(1, 19), true).observed()
        val received = repository.getConversationsByTypesAndInitiatedByMe(realm, listOf(1, 19), false).observed()
        val sos = repository.getConversationsByTypes(realm, listOf(1, 19)).observed()
        val alerts = repository.getConversationsByType(realm, 21).observed()

        assertEquals(listOf("new sos", "old sos"), mine.value!!.map { it.conversationName })
        assertEquals(listOf("received sos"), received.value!!.map { it.conversationName })
        // Without the initiator filter both initiators mix and sort by date alone: 3000, 2000,
        // 1000.
        assertEquals(listOf("new sos", "received sos", "old sos"), sos.value!!.map { it.conversationName })
        assertEquals(listOf("alert"), alerts.value!!.map { it.conversationName })
    }

    @Test
    fun updateConversationClosesIt() {
        conversation(1, true, 1000, "sos")
        val all = repository.getAllConversations(realm).observed()
        // The id is read from the stored row, since the helper does not return one.
        val id = all.value!!.single().autoIncrementId
        assertTrue(all.value!!.single().isOpen)

        assertTrue(await { repository.updateConversation(realm, id, false) })

        // The row read before the update now reports closed, with no new query made.
        assertTrue(!all.value!!.single().isOpen)
    }
}
