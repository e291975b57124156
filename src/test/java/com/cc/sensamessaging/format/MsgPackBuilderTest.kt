/*
 * Checks that messages built by MsgPackBuilder survive MessagePack encoding. An SOS goes through
 * MsgPackUtil.toBytes and back through MsgPackUtil.map into MessageFormat. An acknowledgment goes
 * through convertToString, and that string is turned back into bytes so the raw wire map can be
 * read key by key.
 */
package com.cc.sensamessaging.format

import com.cc.sensamessaging.format.jackson.MessageFormat
import com.cc.sensamessaging.util.MsgPackUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.msgpack.core.MessagePack
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MsgPackBuilderTest {

    @Test
    fun sosMessageSurvivesMsgPackEncoding() {
        val date = Date(1_600_000_000_123L)
        // The comma-separated event string "e1, e2" is expected back as the list ["e1", "e2"],
        // with the space after the comma gone.
        val sos = MsgPackBuilder.createSosMessage(1, 42L, "a_park_b", "e1, e2", date, 2.35, 48.85, "help")

        val bytes = MsgPackUtil.toBytes(sos)
        val decoded = MsgPackUtil.map(bytes, MessageFormat::class.java)

        assertEquals(1, decoded.messageType())
        assertEquals(42L, decoded.messageId())
        assertEquals(listOf("e1", "e2"), decoded.eventId())
        // The epoch value carries 123 ms, so the round trip must keep milliseconds and render the
        // time in UTC with a Z suffix.
        assertEquals("2020-09-13T12:26:40.123Z", decoded.timestamp())
        assertEquals("a_park_b", decoded.senderId())
        assertEquals("help", decoded.text())
        assertEquals("Point", decoded.geoType())
        assertEquals(listOf(2.35, 48.85), decoded.geoPoint())
        assertEquals(1, decoded.ack())
        assertEquals(1, decoded.sat())
    }

    @Test
    fun wireMapHasStringMidBareEidAndNoNullMsg() {
        // The ack carries the reference 99 and no text, which lets the test check both a missing
        // msg key and a kept ref.
        val ack = MsgPackBuilder.createAckMessage(5, 7L, "sid", "only", Date(0), 0.0, 0.0, 99L)

        val wire = MsgPackUtil.convertToString(ack)
        // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so the string returned by
        // convertToString turns back into the packed bytes unchanged.
        val unpacker = MessagePack.newDefaultUnpacker(wire.toByteArray(Charsets.ISO_8859_1))
        val map = unpacker.unpackValue().asMapValue().map().mapKeys { it.key.toString() }

        // The message text is absent, so there is no msg key at all. The id travels as the string
        // "7", and a single event id stays a bare string rather than a one-element list.
        assertEquals(setOf("mty", "mid", "eid", "tsp", "sid", "geo", "dta"), map.keys)
        assertEquals("7", map.getValue("mid").asStringValue().asString())
        assertEquals("only", map.getValue("eid").asStringValue().asString())
        val decoded = MsgPackUtil.map(wire, MessageFormat::class.java)
        assertEquals(99L, decoded.messageRef())
        assertEquals(0, decoded.ack())
    }
}
