/*
 * Mutable data holder for a user's first name, last name and pseudo.
 */
package com.cc.sensamessaging.model

data class UserMessage(var first: String, var last: String, var pseudo: String)
