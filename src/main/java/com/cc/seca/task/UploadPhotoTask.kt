/*
 * Uploads the pictures attached to one message's observation. It looks the observation up in
 * Realm, rewrites each non-empty picture as a downscaled JPEG under the public Pictures directory,
 * and sends each JPEG as a multipart request through the EPP API. All requests are started before
 * any is awaited. Only if every request succeeds are the pictures marked uploaded, inside a Realm
 * transaction on the message's own Realm.
 */
package com.cc.seca.task

import android.app.Application
import android.graphics.Bitmap
import android.os.Environment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.cc.seca.data.remote.EppApi
import com.cc.seca.getInjector
import com.cc.seca.util.FileUtils
import com.cc.sensamessaging.data.model.Message
import com.cc.sensamessaging.data.model.MessageObservation
import com.cc.sensamessaging.model.MessageType
import kotlinx.coroutines.Deferred
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream

class UploadPhotoTask(private val eid: String, private val message: Message) {

    private val eppApi: EppApi by lazy {
        getInjector().eppApi()
    }

    private val appCtx: Application by lazy {
        getInjector().applicationContext()
    }

    private val maxHeight = 1280
    private val maxWidth = 1280
    private val pictureDirectory: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

    /**
     * Returns true when the observation has no pictures or every request succeeds, and false when
     * the lookup fails or finds nothing, or any request fails. For example, with three pictures
     * where one file is empty, two requests are sent; if both succeed, all three pictures are
     * marked uploaded.
     */
    suspend fun uploadAll(): Boolean {
        val realm = message.realm
        val messageId = message.id
        var observation: MessageObservation? = null
        try {
            observation =
                realm.where(MessageObservation::class.java)
                    .equalTo("message.id", messageId)
                    .findFirst()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        // This runs before the null check because a null observation makes the comparison false
        // rather than true.
        if (observation?.userPictures?.isEmpty() == true) {
            return true
        }

        if (observation == null) {
            return false
        }

        // Resizing happens here one file at a time and blocks before the matching request is
        // created, so each request starts only after its file has been written.
        val requests: List<Deferred<Response<ResponseBody>>> = observation.userPictures
            .filter { !it.absolutePath.isBlank() }
            .map { File(it.absolutePath) }
            .filter { it.length() > 0 }
            .map { getResizedImage(it) }
            .map { createRequestAsync(observation, it) }

        val requestSize = requests.size
        var requestSuccess = 0
        for (request in requests) {
            // A request that throws counts as a failure, and the loop still awaits the remaining
            // requests.
            val successful = try {
                request.await().isSuccessful
            } catch (e: Exception) {
                false
            }
            if (successful) {
                requestSuccess++
            }
        }

        if (requestSize == requestSuccess) {
            // This marks every picture, including those skipped for a blank path or an empty file.
            realm.executeTransaction { observation.userPictures.forEach { picture -> picture.isUploaded = true } }
            return true
        }
        return false
    }

    private fun createRequestAsync(
        observation: MessageObservation,
        file: File
    ): Deferred<Response<ResponseBody>> {
        // Sightings are uploaded with fwd=true
        val fwdParam = when (observation.categoryId) {
            MessageType.FAUNA_SIGHTING -> "true"
            MessageType.FLORA_SIGHTING -> "true"
            MessageType.HERITAGE_SIGHTING -> "true"
            else -> "false"
        }

        val requestFile = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            file
        )

        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // When the observation has no message, the sender field is sent as an empty string.
        val sid = RequestBody.create(MultipartBody.FORM, (observation.message?.senderId ?: ""))
        val mid =
            RequestBody.create(MultipartBody.FORM, (observation.message?.autoIncrementId).toString())
        val filename = RequestBody.create(MultipartBody.FORM, file.name)
        val eid = RequestBody.create(MultipartBody.FORM, this.eid)
        val fwd = RequestBody.create(MultipartBody.FORM, fwdParam)


        // The park id falls back to 0 when the observation has no message.
        return eppApi.uploadImage(
            observation.message?.parkId ?: 0,
            body, sid, mid, filename, eid, fwd
        )

    }

    /**
     * The output keeps the source's file name, so two sources with the same name write to the same
     * output file.
     */
    private fun getResizedImage(image: File): File {
        val fileName = FileUtils.getFileNameFromPath(image.absolutePath)
        val resizedImageFile = getTempFile(fileName)
        resizeImage(image, resizedImageFile)
        return resizedImageFile
    }

    private fun getTempFile(fileName: String): File {
        val sensaPicturesDirectory =
            File(pictureDirectory.absoluteFile.toString() + File.separator + "Sensa" + File.separator + "Uploaded")
        // Both branches return the same path; the first branch only creates the directory on first
        // use.
        return if (!sensaPicturesDirectory.exists()) {
            sensaPicturesDirectory.mkdirs()
            File(sensaPicturesDirectory.absolutePath + File.separator + fileName)
        } else {
            File(sensaPicturesDirectory.absolutePath + File.separator + fileName)
        }
    }

    private fun resizeImage(inputFile: File, outputFile: File) {
        // The image is scaled to fit inside 1280 by 1280 with its aspect ratio kept and without
        // upscaling, so 4000 by 3000 becomes 1280 by 960. The get call blocks until decoding
        // finishes.
        val bitmap = Glide.with(appCtx).asBitmap().load(inputFile).apply(
            RequestOptions()
                .override(maxWidth, maxHeight)
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
        ).submit().get()

        // This overwrites any existing file and writes the image as JPEG at quality 85.
        FileOutputStream(outputFile).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)
            out.flush()
        }
    }

}
