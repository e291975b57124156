/*
 * Declares the SEM endpoints that send a message in one of three encodings (a prebuilt request
 * body, protobuf or JSON) and that register a traveller, device tokens and an ETP token. The
 * instance getter builds a new OkHttp client and Retrofit proxy on every read. It gets the base
 * URL from SettingPreferences inside runBlocking, so a changed setting applies from the next read,
 * and each read waits on the calling thread.
 */
package com.cc.sensamessaging.model

import com.cc.sensamessaging.data.prefs.SettingPreferences
import com.cc.sensamessaging.model.moshi.MoshiFormat
import com.cc.sensamessaging.model.proto.MessageFormat
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

interface SemApi {

    /**
     * The body is sent as the caller built it, so its content type comes from that RequestBody
     * rather than from a header here.
     */
    @POST("sem/messages/send?origin=TMA")
    fun sendMsgPackMessage(@Body message: RequestBody): Deferred<Response<SemResponse?>>

    @POST("sem/messages/send?origin=TMA")
    @Headers(
        "content-type: application/vnd.google.protobuf; charset=iso-8859-1"
    )
    fun sendProtoMessage(@Body message: MessageFormat.Message): Deferred<Response<SemResponse?>>

    @POST("sem/messages/send?origin=TMA")
    @Headers("content-type: application/json")
    fun sendJsonMessage(@Body message: MoshiFormat): Deferred<Response<SemResponse?>>

    @PUT("sem/users/{travellerId}")
    fun registerUser(@Path("travellerId") travellerId: String, @Body userMessage: UserMessage): Deferred<Response<ResponseBody>>

    @POST("sem/users/{travellerId}/devices")
    fun registerSatToken(@Path("travellerId") travellerId: String, @Body satTokenMessage: SatTokenMessage): Deferred<Response<ResponseBody>>

    @POST("sem/users/{travellerId}/devices")
    fun registerPushToken(@Path("travellerId") travellerId: String, @Body pushTokenMessage: PushTokenMessage): Deferred<Response<ResponseBody>>

    @POST
    fun registerEtpToken(@Body etpTokenParam: EtpTokenParam, @Url url: String = runBlocking { SettingPreferences() }.uriEtpToken): Deferred<Response<ResponseBody>>


    companion object {

        // Callers that keep the returned proxy keep the base URL read at that moment.
        val instance: SemApi
            get() {
                // Headers only: the bodies carry tokens and satellite credentials.
                val logging = HttpLoggingInterceptor()
                logging.level = HttpLoggingInterceptor.Level.HEADERS

                val client = OkHttpClient.Builder().connectTimeout(500, TimeUnit.SECONDS)
                        .readTimeout(500, TimeUnit.SECONDS)
                        .addInterceptor(logging)
                        .build()

                val retrofit = Retrofit.Builder()
                        .addConverterFactory(ProtoConverterFactory.create())
                        .addConverterFactory(MoshiConverterFactory.create())
                        .addCallAdapterFactory(CoroutineCallAdapterFactory())
                        .client(client)
                        .baseUrl(runBlocking { SettingPreferences() }.baseUriSem)
                        .build()

                return retrofit.create(SemApi::class.java)
            }

    }

}
