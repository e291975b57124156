/*
 * Message data block with ack and sat flags, plus optional ref, qty and pho.
 */
package com.cc.sensamessaging.model.moshi

// "dta":{"ack":1, "sat":1}
data class Dta(val ack: Int, val sat: Int) {
  var ref: Long? = null
  var qty: Int? = null
  var pho: List<String>? = null
}
