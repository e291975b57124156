package com.cc.seca.network

import android.content.Context
import com.cc.sensamessaging.network.RouteMessage
import com.cc.sensamessaging.network.SensaRouter
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The router sends out all outgoing messages to the
 * correct adapters.
 */
@Singleton
class Router @Inject constructor(
    context: Context
) : SensaRouter(context) {

    /**
     * Begin sending the packet message through Wifi.
     */
    override suspend fun handleWifiMessage(routeMessage: RouteMessage): Boolean {
        // handleMessage suspends until the send attempt has finished.
        WifiTask.handleMessage(routeMessage)

        // This returns true whatever the outcome; WifiTask reports a failed send by resetting the
        // message to waiting, not through this value.
        return true
    }

    /**
     * Begin sending the packet message through cellular.
     */
    override suspend fun handleCellularMessage(routeMessage: RouteMessage): Boolean {
        CellularTask.handleMessage(routeMessage)

        return true
    }

    /**
     * Begin sending the packet message through iridium.
     */
    override suspend fun handleIridiumMessage(routeMessage: RouteMessage): Boolean {
        IridiumTask.handleMessage(routeMessage)

        return true
    }

    /**
     * Begin sending the packet message through rockstar.
     */
    override suspend fun handleRockstarMessage(routeMessage: RouteMessage): Boolean {
        RockstarTask.handleMessage(routeMessage)

        return true
    }

}
