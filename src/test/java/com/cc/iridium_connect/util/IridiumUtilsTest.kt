/*
 * Checks IridiumUtils.isConnectedToIridiumWifi against active networks set through Robolectric's
 * ConnectivityManager shadow: only a connected wifi network whose name holds IRIDIUM must count. A
 * mobile network with that name, a disconnected one, another wifi name, and no active network must
 * all give false.
 */
package com.cc.iridium_connect.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class IridiumUtilsTest {

    @Test
    fun onlyAConnectedWifiNamedIridiumCounts() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

        // Builds network info with no detailed state, subtype 0 and available true; wifi names are
        // quoted the way Android reports SSIDs.
        fun network(type: Int, state: NetworkInfo.State, name: String) =
            ShadowNetworkInfo.newInstance(null, type, 0, true, state).apply { extraInfo = name }

        val cases = listOf(
            network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED, "\"IRIDIUM-1A2B\"") to true,
            network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED, "\"HomeNet\"") to false,
            network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED, "\"IRIDIUM-1A2B\"") to false,
            network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED, "IRIDIUM") to false
        )
        for ((info, expected) in cases) {
            connectivity.setActiveNetworkInfo(info)
            // The failure message names the case's type, state and name.
            assertEquals("${info.typeName} ${info.state} ${info.extraInfo}", expected, IridiumUtils.isConnectedToIridiumWifi(context))
        }
        // No active network at all must give false, not an exception.
        connectivity.setActiveNetworkInfo(null)
        assertEquals(false, IridiumUtils.isConnectedToIridiumWifi(context))
    }
}
