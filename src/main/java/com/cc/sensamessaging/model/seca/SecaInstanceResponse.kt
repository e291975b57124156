/*
 * Activation, blocking and usage timestamps returned for one instance.
 */
package com.cc.sensamessaging.model.seca

class SecaInstanceResponse(
    val activated: Boolean,
    val blocked: Boolean,
    val guid: String,
    val id: Int,
    val initialUsageTimestamp: String,
    val lastUsageTimestamp: String
)
