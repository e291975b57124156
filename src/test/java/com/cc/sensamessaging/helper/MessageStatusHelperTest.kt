/*
 * Checks the user-facing status lines that MessageStatusHelper builds from a status code, a date
 * and the delivered and read flags, plus the line for a received message. The expected strings are
 * the default English resources as Robolectric loads them.
 */
package com.cc.sensamessaging.helper

import com.cc.sensamessaging.MessageStatus
import java.text.SimpleDateFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessageStatusHelperTest {

    @Test
    fun statusTellsHowFarTheMessageWent() {
        val context = RuntimeEnvironment.getApplication()
        // The parsed time is formatted back to the minute, so every dated line ends with the same
        // "yyyy-MM-dd HH:mm" text.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2030-01-01 10:00")!!
        fun status(status: Int, delivered: Boolean = false, read: Boolean = false) =
            MessageStatusHelper.getStatus(context, status, date, delivered, read)

        assertEquals("Not sent", status(MessageStatus.WAITING))
        assertEquals("Sent by Wi-Fi on 2030-01-01 10:00", status(MessageStatus.WIFI))
        assertEquals("Transmitted to satellite on 2030-01-01 10:00", status(MessageStatus.SATELLITE))
        assertEquals("Delivered by mobile network on 2030-01-01 10:00", status(MessageStatus.MOBILE, delivered = true))
        // For a mobile message, read wins over delivered when both flags are set.
        assertEquals("Read on 2030-01-01 10:00", status(MessageStatus.MOBILE, delivered = true, read = true))
        assertEquals("Queued for transmission", status(MessageStatus.QUEUED))
        assertEquals("Received on 2030-01-01 10:00", MessageStatusHelper.getReceivedStatus(context, date))
    }
}
