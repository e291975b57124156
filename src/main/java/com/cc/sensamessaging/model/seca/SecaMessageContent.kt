package com.cc.sensamessaging.model.seca

/**
 * Parameters implementation compatible with [MessageFormat.Message]
 */
class SecaMessageContent (
    val eid: String,
    val mid: Int,
    val msg: String,
    val mty: Int,
    val sid: String,
    val tsp: String
)
