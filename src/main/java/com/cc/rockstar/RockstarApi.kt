/*
 * Declares a Retrofit service with one GET call, createContact, which sends the app key as a query
 * parameter. It returns a Deferred that yields the raw Response, with a body parsed by Moshi into
 * ContactResponse. getInstance builds a new OkHttp client and Retrofit instance on every call.
 */
package com.cc.rockstar

import com.cc.rockstar.model.ContactResponse
import com.cc.sensamessaging.data.prefs.SettingPreferences
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface RockstarApi {

    /**
     * HTTP error codes come back as a Response rather than an exception, so after awaiting,
     * callers must check isSuccessful before reading the body.
     */
    @Headers("content-type: application/json")
    @GET("CreateContact")
    fun createContact(
        @Query("appKey") applicationKey: String,
    ):
        Deferred<Response<ContactResponse>>

    companion object {
        fun getInstance(): RockstarApi {

            // The app key (in the URL) and the returned login and password stay out of the log.
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.NONE

            // Both timeouts are 500 seconds, so a stalled connection can keep the awaiting
            // coroutine waiting for over eight minutes.
            val client = OkHttpClient.Builder()
                .connectTimeout(500, TimeUnit.SECONDS)
                .readTimeout(500, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build()

            // runBlocking reads the base URL from SettingPreferences on the calling thread, and
            // Retrofit rejects a base URL whose path does not end in '/'.
            val retrofit = Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create())
                .addCallAdapterFactory(
                    CoroutineCallAdapterFactory()
                )
                .client(client)
                .baseUrl(runBlocking { SettingPreferences() }.baseUriRockstar)
                .build()

            return retrofit.create(RockstarApi::class.java)
        }
    }
}
