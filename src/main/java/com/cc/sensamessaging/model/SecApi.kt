/*
 * Declares the SEC service's HTTP endpoints as a Retrofit interface and keeps one shared client in
 * its companion. init builds an OkHttp client that logs full bodies and adds the auth token
 * through AuthTokenInterceptor, then creates the Retrofit proxy and registers the app instance.
 * With no guid it asks the server for a fresh instance and saves the returned guid. With a guid it
 * pings that instance and then checks for updates. getInstance throws
 * UninitializedPropertyAccessException until init or initFromSettings has assigned the client.
 */
package com.cc.sensamessaging.model

import com.cc.sensamessaging.data.prefs.SettingPreferences
import com.cc.sensamessaging.model.seca.SecaInstanceResponse
import com.cc.sensamessaging.model.seca.SecaMessagesResponse
import com.cc.sensamessaging.util.AuthTokenInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import splitties.preferences.edit

interface SecApi {
    @GET("messages")
    fun getMessagesAsync(
        @Query("timestamp") timestamp: Long
    ): Deferred<Response<SecaMessagesResponse>>

    @GET("updates/{guid}")
    fun checkUpdatesAsync(
        @Path("guid") guid: String
    ): Deferred<Response<Any>>

    @POST("updates/{guid}/{id}")
    fun applyUpdatesAsync(
        @Path("guid") guid: String,
        @Path("id") id: String
    ): Deferred<Response<Any>>

    @POST("secainstances")
    fun initFreshSecaInstanceAsync(): Deferred<Response<SecaInstanceResponse>>

    @POST("secainstances/{guid}/ping")
    fun initNonFreshSecaInstanceAsync(
        @Path("guid") guid: String
    ): Deferred<Response<SecaInstanceResponse>>


    companion object {
        fun getInstance(): SecApi {
            return secApi
        }

        // Replaced on each init call, so a later init with another token or base URL swaps the
        // client for every later getInstance caller.
        private lateinit var secApi: SecApi

        /** After a restart: the client again from what login stored; init with the stored guid pings. */
        suspend fun initFromSettings() { if (!::secApi.isInitialized) SettingPreferences().run { init(baseUriSec, authJwt, guid) } }

        // Returns true only when registration in initSecaInstance succeeds; the client is assigned
        // before that call, so it stays replaced even when this returns false.
        suspend fun init(baseUrl: String, authToken: String, guid: String?): Boolean {
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY

            val client = OkHttpClient.Builder().connectTimeout(500, TimeUnit.SECONDS)
                .readTimeout(500, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .addInterceptor(AuthTokenInterceptor(authToken))
                .build()

            // Retrofit tries converters in order: the protobuf factory takes protobuf message
            // types, and Moshi handles the rest, such as SecaInstanceResponse.
            val retrofit = Retrofit.Builder()
                .addConverterFactory(ProtoConverterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(client)
                .baseUrl(baseUrl)
                .build()

            secApi = retrofit.create(SecApi::class.java)

            return initSecaInstance(guid)

        }

        private suspend fun initSecaInstance(guid: String?): Boolean {
            return try {
                if (guid == null) {
                    // A fresh instance stores the guid assigned by the server
                    val response = secApi.initFreshSecaInstanceAsync().await()
                    if (response.isSuccessful) {
                        SettingPreferences().edit {
                            // A successful reply without a body or guid stores an empty string.
                            this.guid = response.body()?.guid ?: ""
                        }
                    }
                    response.isSuccessful
                } else {
                    val response = secApi.initNonFreshSecaInstanceAsync(guid).await()

                    // Both calls must succeed; && skips the update check when the ping fails.
                    response.isSuccessful && secApi.checkUpdatesAsync(guid).await().isSuccessful
                }

            } catch (e: Exception) {
                // Any exception from the calls or the preference write is printed and becomes
                // false, so callers only ever see the Boolean.
                e.printStackTrace()
                false
            }
        }
    }
}
