/*
 * Holds the event id the SEM send endpoints return for a message.
 */
package com.cc.sensamessaging.model

data class SemResponse(val event_id: String)
