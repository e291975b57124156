/*
 * Feeds messages to MessageReceiver the way the wire brings them. receive packs a map with the
 * MessagePack mapper, decodes it with SensaMessage.decodeMsgPackMessage, and hands it on with a
 * Realm on the per-test configuration, the bySat flag, a RecordingRouter and a NotificationManager
 * that only records title and text. Assertions then query the shared Realm for stored messages,
 * conversations and acknowledgments, and read the router's sent list. setUp marks the push token
 * registered and stores the own SEM id and one known member. The last tests cover decoding edge
 * cases and a rental flow against a local server.
 */
package com.cc.sensamessaging.receiver

import com.cc.seca.data.repository.waitFor
import com.cc.sensamessaging.RecordingRouter
import com.cc.sensamessaging.data.model.Member
import com.cc.sensamessaging.data.model.Message
import com.cc.sensamessaging.data.model.MessageAck
import com.cc.sensamessaging.data.model.MessageAlert
import com.cc.sensamessaging.data.model.MessageObservation
import com.cc.sensamessaging.data.model.MessageSos
import com.cc.sensamessaging.data.model.MessageTraffic
import com.cc.sensamessaging.data.model.ParkMetadata
import com.cc.sensamessaging.data.model.SatelliteRental
import com.cc.sensamessaging.data.model.TeamConversation
import com.cc.sensamessaging.data.model.TeamMessage
import com.cc.sensamessaging.data.model.UserData
import com.cc.sensamessaging.model.SensaMessage
import com.cc.sensamessaging.notification.NotificationManager
import com.cc.sensamessaging.sender.MessageFactory
import com.cc.sensamessaging.startServer
import com.cc.sensamessaging.userPrefs
import com.cc.sensamessaging.util.MsgPackUtil
import com.cc.sensamessaging.util.getDateFromFormatIso8601
import com.fasterxml.jackson.databind.ObjectMapper
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.msgpack.jackson.dataformat.MessagePackFactory
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessageReceiverTest {
    /**
     * A random Realm name gives each test instance its own database, so stored rows never carry
     * over between tests.
     */
    private val config = RealmConfiguration.Builder().name("receiver-${UUID.randomUUID()}").build()
    private lateinit var realm: Realm
    private lateinit var router: RecordingRouter
    private val notes = ArrayList<String>()
    /**
     * Replaces notification display with a list of "title: message" lines, checked later in
     * arrival order.
     */
    private val notifications = object : NotificationManager() {
        override fun createNotification(type: Int, title: String, message: String) {
            notes.add("$title: $message")
        }
    }

    @Before
    fun setUp() {
        realm = Realm.getInstance(config)
        // open is completed at once, so acknowledgments routed during a test are recorded without
        // blocking.
        router = RecordingRouter(RuntimeEnvironment.getApplication()).apply { open.complete(Unit) }
        // With the push token unregistered, an incoming SOS is not stored, as the first test
        // shows.
        userPrefs { pushTokenRegistered = true }
        realm.executeTransaction {
            it.createObject(UserData::class.java).userSemId = "P_3_8"
            it.createObject(Member::class.java).apply { semId = "a_3_b"; firstName = "Ann"; name = "Lee" }
        }
    }

    @After
    fun tearDown() = router.dispose()

    /** A message as the wire brings it (MsgPack), decoded and handed on as the services do. */
    private fun receive(mty: Int, mid: Long, eid: Any, msg: String? = null, dta: Map<String, Any> = emptyMap(),
                        geo: Map<String, Any>? = null, sid: String = "a_3_b", bySat: Boolean = false) {
        // dta always starts as ack 0 and sat 1, and keys given in dta override them because the
        // right map wins in +. filterValues drops a null msg or geo, so those keys are absent
        // rather than nil.
        val wire = mapOf("mty" to mty, "mid" to "$mid", "eid" to eid, "tsp" to "2030-01-01T10:00:00.000Z", "sid" to sid,
            "msg" to msg, "geo" to geo, "dta" to mapOf("ack" to 0, "sat" to 1) + dta).filterValues { it != null }
        // The !! fails the test if the packed map does not decode.
        val message = SensaMessage.decodeMsgPackMessage(MsgPackUtil.mapper.writeValueAsBytes(wire))!!
        // The receiver gets its own instance on the same configuration, so its writes show up in
        // the test's realm.
        MessageReceiver(Realm.getInstance(config), message, bySat, router, notifications)
    }

    /**
     * GeoJSON order puts longitude first, so point(2.5, 48.5) is expected to store latitude 48.5
     * and longitude 2.5.
     */
    private fun point(lon: Double, lat: Double) = mapOf("type" to "Point", "coordinates" to listOf(lon, lat))

    private inline fun <reified T : RealmModel> all() = realm.where(T::class.java).findAll()

    /**
     * Creates an own message through MessageFactory inside a transaction, then looks it up by the
     * id the factory returned.
     */
    private fun ownMessage(create: (Realm) -> String): Message {
        var id = ""
        realm.executeTransaction { id = create(it) }
        return realm.where(Message::class.java).equalTo("id", id).findFirst()!!
    }

    @Test
    fun alertsSosAndTrafficAreStoredAndAcknowledged() {
        // This SOS arrives while the push token is unregistered, so it must be dropped; the flag
        // is restored before the next message.
        userPrefs { pushTokenRegistered = false }
        receive(1, 40, "ev-sos", "lost")
        assertTrue(all<MessageSos>().isEmpty())
        userPrefs { pushTokenRegistered = true }

        // The text splits at "::" into title and description, and the eid list is expected to join
        // as "ev-a, ev-b" in the conversation.
        receive(21, 50, listOf("ev-a", "ev-b"), "Fire::Leave now", mapOf("ref" to 4, "rad" to 300.0), point(2.5, 48.5))
        val alert = all<MessageAlert>().single()
        assertEquals(listOf("Fire", "Leave now", "Point"), listOf(alert.title, alert.description, alert.area!!.type))
        assertEquals(listOf(300.0, 48.5, 2.5), listOf(alert.area!!.radius, alert.area!!.point!!.latitude, alert.area!!.point!!.longitude))
        val alertConversation = alert.message!!.conversation!!
        assertEquals("ev-a, ev-b" to 21, alertConversation.conversationEid to alertConversation.conversationType)
        assertTrue(alertConversation.isRegistered)
        // The same mid 50 again stores no second alert and, as the ack refs below show, gets no
        // second acknowledgment.
        receive(21, 50, "ev-a", "Fire::Leave now")
        assertEquals(1, all<MessageAlert>().size)
        // Type 22 with ref 50 points at the alert's mid and marks it solved; the managed alert
        // object reflects the change without a new query.
        receive(22, 51, "ev-a", dta = mapOf("ref" to 50))
        assertTrue(alert.isSolved)

        receive(1, 60, "ev-sos", "help")
        receive(19, 61, "ev-sos", "closed")
        assertEquals(listOf("help", "closed"), all<MessageSos>().map { it.content })
        val sos = all<MessageSos>().first()
        // The stored ref is the incoming mid, and the sender resolves to the member created in
        // setUp.
        assertEquals(60L to "a_3_b", sos.ref to sos.sender!!.semId)
        assertFalse(sos.isMe || sos.isRead)

        realm.executeTransaction {
            // The traffic message below has ref 4, which links it to this ParkMetadata by id,
            // while trafficRef takes type_id 9 from properties.
            it.createObject(ParkMetadata::class.java).apply { id = 4; parkId = 3; type = 7 }
        }
        val properties = mapOf("type_id" to 9, "geometry" to point(2.0, 48.0))
        receive(23, 70, "ev-t", "Jam", mapOf("ref" to 4, "properties" to properties))
        val traffic = all<MessageTraffic>().single()
        assertEquals(listOf(9L, 4L), listOf(traffic.trafficRef, traffic.trafficItem!!.id))
        assertEquals(48.0, traffic.latitude, 0.0)
        assertTrue(traffic.isReceivedByMessage)
        // Each stored message notifies once; the alert's line carries the "Alert : " title and
        // joins title and description.
        assertEquals(listOf("Alert : Fire: Leave now", "SOS: help", "SOS: closed", "Traffic: Jam"), notes)

        // Each new message is acknowledged (type 5, eid + "c:" sender, as ack 0 asks) and routed.
        val acks = all<MessageAck>()
        // mid 40 is missing because the dropped SOS was never acknowledged, and the repeated mid
        // 50 appears only once.
        assertEquals(listOf(50L, 51L, 60L, 61L, 70L), acks.map { it.ref })
        assertEquals("ev-a, ev-b, c:a_3_b", acks.first().customEid)
        // Routing is asynchronous, so this polls until all five acknowledgments are recorded in
        // the order they were created.
        waitFor { router.sent.size == 5 }
        assertEquals(acks.map { it.message!!.id }, router.sent.map { it.substringAfter(" ") })
        // By satellite, only a message that asks for it.
        receive(1, 80, "ev-sat", "by sat", bySat = true)
        // Only mid 81, whose dta sets ack to 1, is acknowledged by satellite, and its eid carries
        // the bare sender with no "c:" prefix.
        receive(1, 81, "ev-sat", "ack asked", mapOf("ack" to 1), bySat = true)
        assertEquals("ev-sat, a_3_b", all<MessageAck>().last().customEid)
        assertEquals(listOf(50L, 51L, 60L, 61L, 70L, 81L), all<MessageAck>().map { it.ref })
    }

    @Test
    fun acknowledgmentsChatsTeamsAndRoundTripReachTheirConversations() {
        val sos = ownMessage { MessageFactory.createSos(it, "help") }
        // An acknowledgment whose ref is the own SOS's autoIncrementId and whose eid lists the
        // event and the own SEM id marks the SOS delivered. It also gives the SOS's conversation
        // that event id.
        receive(5, 1, listOf("ev-sos", "P_3_8"), dta = mapOf("ref" to sos.autoIncrementId))
        val ownSos = all<MessageSos>().single()
        assertTrue(ownSos.isDelivered)
        assertFalse(ownSos.isRead)
        assertEquals("ev-sos", sos.conversation!!.conversationEid)
        assertTrue(sos.conversation!!.isRegistered)
        // Type 20 with the same ref marks the own SOS read.
        receive(20, 2, "ev-sos", dta = mapOf("ref" to sos.autoIncrementId))
        assertTrue(ownSos.isRead)
        // The answer lands in the same conversation; clo closes it.
        receive(19, 3, "ev-sos", "on our way", mapOf("clo" to 1))
        // The repeat with the same mid 3 is stored once, and clo 1 closes the shared conversation.
        receive(19, 3, "ev-sos", "on our way", mapOf("clo" to 1))
        assertEquals(listOf("help", "on our way"), all<MessageSos>().map { it.content })
        assertEquals(sos.conversation, all<MessageSos>().last().message!!.conversation)
        assertFalse(sos.conversation!!.isOpen)

        val observation = ownMessage { MessageFactory.createObservation(it, 2, "12", "Lion", 1, "near the river", emptyList()) }
        receive(5, 4, "ev-obs", dta = mapOf("ref" to observation.autoIncrementId))
        receive(33, 5, "ev-obs", "seen it too")
        // The repeated mid 5 adds no second chat to the observation.
        receive(33, 5, "ev-obs", "seen it too")
        val chats = all<MessageObservation>().single().observationChats
        assertEquals(listOf("seen it too"), chats.map { it.content })
        assertEquals("a_3_b", chats.single().sender!!.semId)

        // Type 36 stores the event as the user's globalEid and creates the default "My Travel
        // Team" conversation.
        receive(36, 6, "ev-global")
        assertEquals("ev-global", all<UserData>().single().globalEid)
        assertEquals(listOf("My Travel Team"), all<TeamConversation>().map { it.name })

        receive(9, 7, "ev-team", "on my way", geo = point(2.5, 48.5))
        // sid x_1_y matches no member, so this team message is not stored: single() below finds
        // only the first one.
        receive(9, 8, "ev-team", "who am I", sid = "x_1_y")
        val team = all<TeamMessage>().single()
        assertEquals("on my way" to "ev-team", team.content to team.message!!.conversation!!.conversationEid)
        // The known member's message opens a conversation named after the member's firstName and
        // name.
        assertEquals(listOf("My Travel Team", "Ann Lee"), all<TeamConversation>().map { it.name })
        // The geo point on the team message updates the member's stored latitude.
        assertEquals(48.5, all<Member>().single().latitude, 0.0)
        // Round trip and the unknown sender ask for no acknowledgment.
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L, 7L), all<MessageAck>().map { it.ref })
    }

    @Test
    fun aKeyWithANullValueIsSkipped() {
        // A plain MessagePack ObjectMapper writes the null geo as a nil value rather than leaving
        // the key out, and the decoder must skip it.
        val wire = mapOf("mty" to 9, "mid" to "1", "eid" to "ev", "tsp" to "2030-01-01T10:00:00.000Z", "sid" to "a_3_b", "geo" to null)
        val message = SensaMessage.decodeMsgPackMessage(ObjectMapper(MessagePackFactory()).writeValueAsBytes(wire))
        assertNull(message!!.geoPoint())
    }

    @Test
    fun textThatIsNotBase64DecodesToNull() {
        // "hello" is not valid Base64, so decoding must return null instead of throwing.
        assertNull(SensaMessage.decodeProtoMessage("hello"))
    }

    @Test
    fun aTimestampInAnotherOffsetKeepsItsTime() {
        val zone = TimeZone.getDefault()
        // The default zone is moved away from UTC and restored in finally, so the parse must
        // honour the explicit +0000 offset rather than the local zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"))
        try {
            assertEquals(1893492000000L, getDateFromFormatIso8601("2030-01-01T10:00:00+0000").time)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun rentalsRegisterTheTrackerWithTheBackend() {
        // The rental flow calls the backend; this server records devices and tokens and is stopped
        // in finally.
        val server = startServer()
        // What the HTTP clients log.
        val logged = CopyOnWriteArrayList<String>()
        // OkHttp logs through java.util.logging under the OkHttpClient class name, so this handler
        // collects the client's log messages.
        val httpLog = Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged.add(record.message) }
            override fun flush() {}
            override fun close() {}
        }
        httpLog.addHandler(handler)
        try {
            // semId "12" is expected to reach the server as travellerId 12.
            userPrefs { semId = "12" }
            realm.executeTransaction { it.createObject(SatelliteRental::class.java) }
            // Type 35 with IMEI and SSID fills the rental's Iridium fields. It registers an IRID
            // device under the own SEM id P_3_8 and sends a token marked activated.
            receive(35, 1, "ev-r", dta = mapOf("IMEI" to "300234", "SSID" to "IRIDIUM-42"))
            val rental = all<SatelliteRental>().single()
            assertEquals("300234" to "IRIDIUM-42", rental.iridiumIMEI to rental.iridiumSSID)
            val device = server.devices.getValue("P_3_8").single()
            assertEquals(listOf("IRID", "300234", "a_3_b"), listOf(device["sort"], device["token"], device["owner"]))
            assertEquals(listOf(12, "IRIDIUM-42", "activated"), server.etpTokens.single().let { listOf(it["travellerId"], it["satTrackerName"], it["satActivation"]) })
            // The token registered stays out of the log.
            assertTrue(logged.isNotEmpty() && logged.none { "300234" in it })

            // Type 32 with tra switches the rental to the named RockStar tracker and clears the
            // Iridium IMEI.
            receive(32, 2, "ev-r", dta = mapOf("tra" to "RockStar-7"))
            assertEquals("RockStar-7", rental.rockstarName)
            assertEquals("", rental.iridiumIMEI)
            // Type 32 without tra gives the tracker back, clearing rockstarName.
            receive(32, 3, "ev-r")
            assertEquals("", rental.rockstarName)
            // Given back: the tracker's service is cleared.
            assertEquals(listOf("RockStar-7", ""), server.etpTokens.last().let { listOf(it["satTrackerName"], it["satActivation"]) })
            assertEquals(listOf("Rental Iridium: Tracker rented : IRIDIUM-42", "Rental Rockstar: Tracker rented : RockStar-7",
                "Rental Rockstar: Tracker returned"), notes)
        } finally {
            // Removing the handler stops it from collecting log lines in later tests.
            httpLog.removeHandler(handler)
            server.stop()
        }
    }
}
