/*
 * A list of messages together with a total count.
 */
package com.cc.sensamessaging.model.seca

class SecaMessagesResponse(
    val items: List <SecaMessage>,
    val total: Int
)
