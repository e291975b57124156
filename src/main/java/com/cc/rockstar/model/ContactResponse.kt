/*
 * Carries an integer status together with read-only login and password strings.
 */
package com.cc.rockstar.model

class ContactResponse(
        val status: Int,
        val login: String,
        val password: String
)
