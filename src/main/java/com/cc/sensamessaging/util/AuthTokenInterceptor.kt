/*
 * Adds the constructor's token as a bearer Authorization header to each outgoing OkHttp request.
 */
package com.cc.sensamessaging.util

import okhttp3.Interceptor
import okhttp3.Response

class AuthTokenInterceptor(private val token: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder().apply {
            // addHeader appends, so an Authorization header already on the request is kept beside
            // this one.
            addHeader("Authorization", "Bearer $token")
        }.build()
        return chain.proceed(newRequest)
    }
}
