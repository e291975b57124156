/*
 * Checks the frame that ConnectPacket.frame builds and how SendMessagePacket splits it into
 * numbered chunks that MessageBuffer joins again. A frame holds, in order: a 2-byte length, the
 * command type, the 5-byte target address, the app byte, the 2-byte message id, the payload, and a
 * CRC-16 over everything before it. The length counts the bytes before the CRC, and each chunk
 * carries at most 20 data bytes.
 */
package unnamed

import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.vallaren.connect.enums.R7CommandType

@RunWith(RobolectricTestRunner::class)
class ConnectPacketTest {
    private val mac = 0x12_3456_789AL

    @Test
    fun commandChunksReassembledByMessageBufferGiveBackTheFrame() {
        val payload = ByteArray(60) { it.toByte() }
        val packet = SendMessagePacket(mac, 7, 0x1234, payload, false)
        // A 60-byte payload gives 2 + 1 + 5 + 1 + 2 + 60 = 71 bytes before the CRC and 73 with it,
        // so the frame splits into four chunks of 20, 20, 20 and 13 bytes.
        val frame = ConnectPacket.frame(R7CommandType.R7CommandTypeSendMessage, mac, 7, 0x1234, payload)

        val buffer = MessageBuffer()
        val chunks = packet.packets
        assertEquals(4, chunks.size)
        chunks.dropLast(1).forEach {
            buffer.append(it.data)
            // MessageBuffer returns null until it holds a whole frame.
            assertNull(buffer.extractMessage())
        }
        buffer.append(chunks.last().data)
        val message = buffer.extractMessage()

        assertArrayEquals(frame, message)
        val bb = ByteBuffer.wrap(message)
        assertEquals(71, bb.short.toInt())
        assertEquals(R7CommandType.R7CommandTypeSendMessage.ordinal, bb.get().toInt())
        assertArrayEquals(byteArrayOf(0x12, 0x34, 0x56, 0x78, 0x9A.toByte()), ByteArray(5).also { bb.get(it) })
        assertEquals(7, bb.get().toInt())
        assertEquals(0x1234, bb.short.toInt())
        assertArrayEquals(payload, ByteArray(60).also { bb.get(it) })
        // The CRC covers the first 71 bytes and is stored big-endian right after them.
        assertEquals(Crc16.crc16(message, 71), bb.short)
    }

    @Test
    fun emptyBufferGivesNoMessageBeforeAnyChunkAndAfterAnExtraction() {
        val buffer = MessageBuffer()
        assertNull(buffer.extractMessage())

        buffer.append(ConnectPacket.frame(R7CommandType.R7CommandTypeSendMessage, mac, 7, 1, ByteArray(3)))
        // A 3-byte payload gives 11 + 3 + 2 = 16 bytes. Extracting the frame removes it, so the
        // next call returns null again.
        assertEquals(16, buffer.extractMessage()!!.size)
        assertNull(buffer.extractMessage())
    }

    @Test
    fun messageWithinTheLimitIsSplitIntoNumberedChunksOfOneFrame() {
        val message = ByteArray(332) { 1 }

        val chunks = SendMessagePacket(mac, 7, 42, message, false).packets
        // A 332-byte message makes a 345-byte frame. 345 / 20 rounds up to 18 chunks, and the last
        // holds 345 - 17 × 20 = 5 bytes.
        assertEquals(18, chunks.size)
        chunks.forEachIndexed { index, chunk ->
            assertEquals(42.toShort(), chunk.sequence)
            assertEquals(index, chunk.offset)
            assertEquals(18, chunk.length)
            assertEquals(R7CommandType.R7CommandTypeSendMessage, chunk.type)
        }
        assertEquals(listOf(20, 5), listOf(chunks[0].data.size, chunks[17].data.size))

        // Aligned (older firmware): zero padding fills the last chunk, and the length says so.
        val aligned = SendMessagePacket(mac, 7, 42, message, true).packets
        assertEquals(listOf(18, 20), listOf(aligned.size, aligned[17].data.size))
        // 15 zero bytes pad the frame to 360 = 18 × 20. The length field counts the padding: 343 +
        // 15 = 358.
        assertEquals(358, ByteBuffer.wrap(aligned[0].data).short.toInt())
    }
}
