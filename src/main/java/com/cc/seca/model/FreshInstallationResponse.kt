/*
 * Holds the fields of a fresh-installation response: two base URIs, user identity and auth tokens.
 */
package com.cc.seca.model

class FreshInstallationResponse(val BASE_URI_SEM: String, val BASE_URI_SEC: String, val USER_ID:String, val FIRST_NAME: String,
                                val LAST_NAME: String, val AUTH_TOKEN: String, val AUTH_JWT: String){
}
