/*
 * Retrofit interface for a multipart POST to a per-park images path. It sends one file part plus
 * five text parts and returns a Deferred that coroutine callers await.
 */
package com.cc.seca.data.remote

import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface EppApi {

    /**
     * parkId fills the {parkId} path segment, and each named text field must be wrapped as a
     * RequestBody before the call.
     */
    @Multipart
    @POST("{parkId}/images")
    fun uploadImage(
            @Path("parkId") parkId: Int,
            @Part file: MultipartBody.Part,
            @Part("sid") sid: RequestBody,
            @Part("mid") mid: RequestBody,
            @Part("pho") filename: RequestBody,
            @Part("eid") eid: RequestBody,
            @Part("fwd") fwd: RequestBody
    ): Deferred<Response<ResponseBody>>
}
