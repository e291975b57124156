/*
 * Queues route messages into six priority channels and drains them on one background thread,
 * sending each over WiFi, cellular or satellite through handlers a subclass supplies. sendMessage
 * wraps an id and type in a RouteMessage and sends it to the channel chosen by its priority
 * degree. A consumer loop started at construction selects from all channels and passes each
 * message to dispatchMessage. dispatchMessage picks a route from the transmission type and falls
 * back between the sendBy methods, each of which checks the current network type before calling a
 * handler. After dispose, the loop is stopped and later sendMessage calls no longer run.
 */
package com.cc.sensamessaging.network

import android.content.Context
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.wifi.WifiManager
import com.cc.sensamessaging.util.NetworkUtils
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select

abstract class SensaRouter(val context: Context) {
     /**
      * Channel() with no capacity is a rendezvous channel, so a send suspends until the consumer
      * loop takes the message. The list index is the priority degree, so a degree outside 0 to 5
      * throws, and sendMessage's catch prints it.
      */
     private val channels = List(6) { Channel<RouteMessage>() }
     private var active = false
     private val job = Job()
     /**
      * One thread runs both the consumer loop and every sendMessage coroutine, so they interleave
      * only where one of them suspends.
      */
     private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
     private val ioScope = CoroutineScope(dispatcher + job)

    init{

        // Launch a coroutine to handle messages in channels
        ioScope.launch{
        // Once dispose closes the channels, the pending receive fails and lands in this outer
        // catch, which ends the loop for good.
        try {
            active = true
            while (active) {
                val message = receive(channels)
                // Handle the message
                println("Consume message ID : ${message.messageId}")
                // A failing handler or network lookup loses this message only, not the loop.
                try {
                    dispatchMessage(message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
               }
           } catch (e: Exception) {
            e.printStackTrace()
           }
        }
    }

    /**
     * Returns at once; the launched coroutine may stay suspended in send until the consumer takes
     * this message from its channel.
     */
    fun sendMessage(messageId: String, messageType: Int) {
        ioScope.launch{
            println("sendMessage ID : $messageId - TYPE : $messageType")
            val routeMessage = RouteMessage(messageId, messageType)
            try {
                channels[routeMessage.priority.degree].send(routeMessage)
            }
            catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Example: a DEFAULT message on a cellular network fails sendByWifi and succeeds in
     * sendByMobile, so handleCellularMessage runs and satellite is never tried. Transmission types
     * not listed fall into the empty else and are dropped.
     */
    internal suspend fun dispatchMessage(routeMessage: RouteMessage) {
            when (routeMessage.transmissionType) {
                RouteMessageTransmission.WIFI_ONLY -> sendByWifi(routeMessage)
                RouteMessageTransmission.MOBILE_ONLY -> sendByMobile(routeMessage)
                RouteMessageTransmission.SAT_ONLY -> sendBySat(routeMessage)
                RouteMessageTransmission.WIFI_MOBILE_ONLY ->
                {
                    if (!sendByWifi(routeMessage)) {
                        sendByMobile(routeMessage)
                    }
                }
                RouteMessageTransmission.DEFAULT -> {
                    if (!sendByWifi(routeMessage)) {
                        if (!sendByMobile(routeMessage)){
                            sendBySat(routeMessage)
                        }
                    }
                }
                else -> {
                }
            }
        }



    /**
     * True means a WiFi network whose SSID lacks IRIDIUM was found and the handler was called; the
     * handler's own Boolean result is not used. A WiFi network whose SSID contains IRIDIUM is left
     * for sendBySat.
     */
    internal suspend fun sendByWifi(routeMessage: RouteMessage):Boolean {
        val networkType = NetworkUtils.getNetworkType(context)
        if (networkType == TRANSPORT_WIFI){
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val info = wifiManager.connectionInfo
            val ssid = info.ssid
            if (!ssid.contains("IRIDIUM")){ // if not satellite
                handleWifiMessage(routeMessage)
                return true
            }
            return false
        }
        return false
    }

    internal suspend fun sendByMobile(routeMessage: RouteMessage):Boolean {
        val networkType = NetworkUtils.getNetworkType(context)
        if (networkType == TRANSPORT_CELLULAR){
            handleCellularMessage(routeMessage)
            return true
        }
        return false
    }

    /**
     * Returns true in every case, so it always ends a fallback chain. On WiFi whose SSID lacks
     * IRIDIUM no handler runs, and any non-WiFi network type goes to handleRockstarMessage.
     */
    internal suspend fun sendBySat(routeMessage: RouteMessage):Boolean {
        val networkType = NetworkUtils.getNetworkType(context)
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wifiManager.connectionInfo
        val ssid = info.ssid
        // if wifi test if IRIDIUM
        if (networkType == TRANSPORT_WIFI){
            if (ssid.contains("IRIDIUM")){ // if satellite
                handleIridiumMessage(routeMessage)
            }
        } // Test rockstar
        else{
            handleRockstarMessage(routeMessage)
        }
        return true
    }



    /**
     * These run on the router's single thread, so a handler that blocks stalls every queued
     * message.
     */
    abstract suspend fun handleWifiMessage(routeMessage: RouteMessage): Boolean
    abstract suspend fun handleCellularMessage(routeMessage: RouteMessage): Boolean
    abstract suspend fun handleRockstarMessage(routeMessage: RouteMessage): Boolean
    abstract suspend fun handleIridiumMessage(routeMessage: RouteMessage): Boolean




    /**
     * One onReceive clause is registered per channel in list order. When several channels are
     * ready at once, select takes the earlier clause, so lower indices are served first.
     */
    internal suspend fun <T> receive(subChannels: List<Channel<T>>): T = select {
        subChannels.forEach {
            try {
                it.onReceive { it }
            } catch (e: Exception) {
                // Channel might be closed
            }
        }
    }

    /**
     * The order matters. Closing the channels makes the waiting select fail. Cancelling the job
     * stops sends that are still suspended. Closing the dispatcher then shuts down the thread.
     */
    fun dispose() {
        active = false
        for (channel in channels) {
            try {
                channel.close()
            }
            catch (e: ClosedReceiveChannelException) {
                // Channel might be closed
            }
        }
        job.cancel()
        dispatcher.close()
    }

}
