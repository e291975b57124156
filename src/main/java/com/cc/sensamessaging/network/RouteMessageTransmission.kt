/*
 * Lists the delivery channels a routed message can be restricted to.
 */
package com.cc.sensamessaging.network

enum class RouteMessageTransmission(type:Int) {
    WIFI_ONLY(0), MOBILE_ONLY(1), SAT_ONLY(2), WIFI_MOBILE_ONLY(3), DEFAULT(4)
}
