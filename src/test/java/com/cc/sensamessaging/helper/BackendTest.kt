/*
 * Runs the client against a local test server started by startServer. One test sends an own SOS to
 * SEM as MessagePack, then checks the stored wire fields and the event id the server answers with.
 * The other registers with SEC, lets another client post an SOS, clears the SecApi singleton as a
 * restart would, and synchronizes into Realm. Each test instance gets its own server and a Realm
 * from newRealm, and tearDown stops the server.
 */
package com.cc.sensamessaging.helper

import com.cc.seca.data.repository.await
import com.cc.seca.data.repository.newRealm
import com.cc.sensamessaging.TOKEN
import com.cc.sensamessaging.data.model.MessageSos
import com.cc.sensamessaging.data.model.UserData
import com.cc.sensamessaging.data.prefs.SettingPreferences
import com.cc.sensamessaging.format.MsgPackBuilder
import com.cc.sensamessaging.model.SecApi
import com.cc.sensamessaging.model.SemApi
import com.cc.sensamessaging.sender.MessageFactory
import com.cc.sensamessaging.startServer
import com.cc.sensamessaging.util.MsgPackUtil
import java.util.Date
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackendTest {
    /**
     * JUnit builds a new instance for each test, so every test starts its own server here and
     * tearDown stops it.
     */
    private val server = startServer()
    private val realm = newRealm()

    @After
    fun tearDown() = server.stop()

    @Test
    fun ownMessageGoesToSemAsMsgPackAndGetsItsEvent() {
        var id = ""
        realm.executeTransaction {
            it.createObject(UserData::class.java).userSemId = "P_3_8"
            // The SOS is created in the same transaction as UserData, so the sender id it picks up
            // is P_3_8.
            id = MessageFactory.createSos(it, "help")
        }
        // toRequestBody looks up the message with this id in the realm; the !! makes a missing
        // body fail right here.
        val body = MsgPackMessageHelper.toRequestBody(realm, id, 1)!!
        val event = await { SemApi.instance.sendMsgPackMessage(body).await() }.body()!!.event_id
        val stored = server.messages.single().content
        // The server keeps the decoded wire map. The sid comes from UserData, and the eid it
        // stored must equal the event id it answered with.
        assertEquals(listOf(1, "help", "P_3_8", event), listOf(stored["mty"], stored["msg"], stored["sid"], stored["eid"]))
        // A message naming a known event stays in it.
        val reply = MsgPackBuilder.createSosMessage(1, 2, "a_3_b", "$event, P_3_8", Date(), 0.0, 0.0, "coming")
        val answer = RequestBody.create(MediaType.parse("application/vnd.msgpack"), MsgPackUtil.toBytes(reply))
        // The reply's eid names the known event first, and the server is expected to answer with
        // that same event instead of opening a new one.
        assertEquals(event, await { SemApi.instance.sendMsgPackMessage(answer).await() }.body()!!.event_id)
    }

    @Test
    fun synchronisationAfterARestartStoresWhatAnotherClientSent() {
        val url = server.url + "sec/api/"
        // A wrong token must make init report false and register nothing: the instance set checked
        // below holds only the guid of the successful call.
        assertFalse(await { SecApi.init(url, "wrong", null) })
        assertTrue(await { SecApi.init(url, TOKEN, null) })
        // Settings are read inside await, and their guid must be the one the successful init
        // registered with the server.
        val guid = await { SettingPreferences() }.guid
        assertEquals(setOf(guid), server.instances.keys)

        // Another client sends an SOS through SEM.
        val sos = MsgPackBuilder.createSosMessage(1, 7, "a_3_b", "g:1", Date(), 2.5, 48.5, "help")
        val body = RequestBody.create(MediaType.parse("application/vnd.msgpack"), MsgPackUtil.toBytes(sos))
        val event = await { SemApi.instance.sendMsgPackMessage(body).await() }.body()!!.event_id

        // A restart: SecApi is built again from the stored settings, with the stored guid.
        SecApi.Companion::class.java.getDeclaredField("secApi").apply { isAccessible = true }.set(null, null)
        await { SecaSynchronizeHelper.synchronize(realm) }
        // A second synchronize must not store the SOS again, because single() below fails on a
        // duplicate.
        await { SecaSynchronizeHelper.synchronize(realm) }
        val stored = realm.where(MessageSos::class.java).findAll().single()
        assertEquals("help" to "a_3_b", stored.content to stored.message!!.senderId)
        assertEquals(event to 1, stored.message!!.conversation!!.conversationEid to stored.message!!.conversation!!.conversationType)
        assertEquals(setOf(guid), server.instances.keys)
    }
}
