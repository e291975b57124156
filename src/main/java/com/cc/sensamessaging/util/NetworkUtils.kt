package com.cc.sensamessaging.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI

object NetworkUtils {

    /**
     * The transport of the active network: TRANSPORT_WIFI or TRANSPORT_CELLULAR, else -1 (no
     * network, or another transport).
     */
    fun getNetworkType(context: Context): Int {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return -1
        return listOf(TRANSPORT_WIFI, TRANSPORT_CELLULAR).firstOrNull { capabilities.hasTransport(it) } ?: -1
    }
}
