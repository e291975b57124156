package com.cc.sensamessaging.model.moshi

// { "mty":..., "mid":..., "sid":"...", "eid":["..."], "tsp":"...", "msg":"..." }
data class MoshiFormat(
  val mty: Int,
  val mid: Long,
  val sid: String,
  val eid: List<String>,
  val geo: Geo,
  val tsp: String
) {
  /**
   * dta and msg are outside equals, hashCode and toString, and copy() resets them to null.
   */
  var dta: Dta? = null
  var msg: String? = null
}
