/*
 * Forwards app startup and system memory-trim levels to ConnectComms through static calls; the
 * class keeps no state of its own.
 */
package com.cc.rockstar

import android.app.Application
import uk.vallaren.connect.ConnectComms

class RockstarApplication {


    companion object {
        fun initComms(application: Application) {
            ConnectComms.init(application)
        }

        fun trimMemory(level: Int) {
            ConnectComms.getConnectComms().trimMemory(level)
        }
    }
}
