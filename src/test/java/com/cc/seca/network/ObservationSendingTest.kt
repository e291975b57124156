/*
 * Drives an observation from save to upload over Wi-Fi. The test gives the active network a Wi-Fi
 * transport, saves user data and a JPEG in the app's files, saves an observation with that picture
 * and hands its id to the router. The backend held by StandIns must then receive one image whose
 * form fields tie it to the park, sender, message number, file name, the event id of the sent
 * message and the forward flag. Last, the message's transmission type turns WIFI and the picture
 * is marked uploaded.
 */
package com.cc.seca.network

import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import com.cc.seca.data.database.SensaDb
import com.cc.seca.data.repository.await
import com.cc.seca.data.repository.waitFor
import com.cc.seca.getInjector
import com.cc.seca.model.CategoryItem
import com.cc.seca.model.Observation
import com.cc.seca.start.StandIns
import com.cc.sensamessaging.MessageStatus
import com.cc.sensamessaging.data.model.Message
import com.cc.sensamessaging.data.model.MessageObservation
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class ObservationSendingTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun anObservationSentByWifiHasItsPictureUploadedToEpp() = StandIns().use { standIns ->
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The shadow only reports Wi-Fi once the active network's capabilities carry that
        // transport.
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        val realm = SensaDb.getInstance()
        // Park 3 and sender P_3_8 come back in the upload's parkId and sid fields.
        await { getInjector().userRepository().saveUserData(realm, "P_3_8", 3) }
        val picture = File(app.filesDir, "snare.jpg")
        // A 40x30 bitmap compressed as JPEG at quality 90 gives a real file to upload.
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        // 16: an observation forwarded to the park (fwd).
        val observation = Observation(CategoryItem(title = "Snare", observationCategory = 16, observationRef = "5"), 2, "Two snares",
            mutableListOf(picture.path))
        val id = await { getInjector().messageRepository().saveObservation(realm, observation) }.data!!
        // Sending starts with the same type 16 as the category.
        getInjector().router().sendMessage(id, 16)

        val server = standIns.backend
        // The upload does not finish within the call, so the test polls until the backend holds
        // one image.
        waitFor { server.images.size == 1 }
        val upload = server.images.single()
        val message = realm.where(Message::class.java).equalTo("id", id).findFirst()!!
        // mid is the message's autoIncrementId as text, and eid must equal the eid the backend got
        // with the message itself, which ties the picture to that message.
        assertEquals(listOf(3, "P_3_8", message.autoIncrementId.toString(), "snare.jpg", server.messages.single().content["eid"], "true"),
            listOf("parkId", "sid", "mid", "pho", "eid", "fwd").map { upload[it] })
        assertEquals("snare.jpg", (upload["file"] as Map<*, *>)["filename"])
        // The transmission type is written after sending, so it is polled as well.
        waitFor { message.transmissionType == MessageStatus.WIFI }
        assertEquals(true, realm.where(MessageObservation::class.java).equalTo("message.id", id).findFirst()!!.userPictures.single().isUploaded)
    }
}
