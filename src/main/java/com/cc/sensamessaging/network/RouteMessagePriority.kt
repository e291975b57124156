/*
 * Ranks routing urgency; degree rises from 0 for HIGHEST to 4.
 */
package com.cc.sensamessaging.network

enum class RouteMessagePriority(val degree: Int) {
    HIGHEST(0), HIGH(1), AVERAGE(2), LOW(3), VERY_LOW(4)
}
