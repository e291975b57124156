package com.cc.iridium_connect.util

import android.content.Context
import android.net.ConnectivityManager

object IridiumUtils {
    /**
     * The rule of SipServiceHelper's wifi receiver: a connected wifi network whose extra info
     * (its name) carries "IRIDIUM".
     */
    @Suppress("DEPRECATION")
    fun isConnectedToIridiumWifi(context: Context?): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = connectivityManager?.activeNetworkInfo ?: return false
        return info.isConnected && info.type == ConnectivityManager.TYPE_WIFI && info.extraInfo?.contains("IRIDIUM") == true
    }
}
