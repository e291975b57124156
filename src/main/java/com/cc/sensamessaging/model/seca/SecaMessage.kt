/*
 * One received message: its id, arrival time and parsed content.
 */
package com.cc.sensamessaging.model.seca

class SecaMessage(
    val id: Int,
    val receivedAt: String,
    val content: SecaMessageContent
)
