/*
 * Merges five LiveData streams into one derived IridiumConnectionState in connected. Each source
 * change re-runs state, which reads sipConnectionEvent's current value and the shared
 * SubscriptionEventData fields, not the emitted value. MediatorLiveData only follows its sources
 * while connected has an active observer.
 */
package com.cc.iridium_connect

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.cc.iridium_connect.events.IridiumWifiConnectedEvent
import com.cc.iridium_connect.events.NetworkRegSubscriptionEvent
import com.cc.iridium_connect.events.SBDRegStatusSubscriptionEvent
import com.cc.iridium_connect.events.SIPConnectionEvent
import com.cc.iridium_connect.events.SignalStrengthSubscriptionEvent
import com.cc.iridium_connect.subscription.SubscriptionEventData

object IridiumEventManager {
    val sipConnectionEvent by lazy { MutableLiveData<SIPConnectionEvent>() }
    val iridiumConnectedEvent by lazy { MutableLiveData<IridiumWifiConnectedEvent>() }
    val sbdRegSubscriptionEvent by lazy { MutableLiveData<SBDRegStatusSubscriptionEvent>() }
    val networkRegSubscriptionEvent by lazy { MutableLiveData<NetworkRegSubscriptionEvent>() }
    val signalStrengthEvent by lazy { MutableLiveData<SignalStrengthSubscriptionEvent>() }

    val connected by lazy { MediatorLiveData<IridiumConnectionState>() }

    /**
     * We track other state and update whenever the state has otherwise changed
     */
    init {
        connected.addSource(sipConnectionEvent) {
            // postValue hands the value to the main thread, so several quick changes may collapse
            // into the last posted state.
            connected.postValue(state)
        }
        connected.addSource(iridiumConnectedEvent) {
            connected.postValue(state)
        }
        connected.addSource(sbdRegSubscriptionEvent) {
            connected.postValue(state)
        }
        connected.addSource(networkRegSubscriptionEvent) {
            connected.postValue(state)
        }
        connected.addSource(signalStrengthEvent) {
            connected.postValue(state)
        }
    }

    /**
     * Readiness is checked before registration: with sbd status "2", network status "1" and signal
     * "3", the result is CONNECTED even if no SIP event was seen.
     */
    internal val state get() = when {
        satReady() -> IridiumConnectionState.CONNECTED
        isIridiumRegistered() -> IridiumConnectionState.CONNECTING
        else -> IridiumConnectionState.DISCONNECTED
    }

    /**
     * Before any SIP event is posted the value is null and counts as not registered.
     */
    private fun isIridiumRegistered() = sipConnectionEvent.value?.connected ?: false

    private fun satReady(): Boolean {
        val sbdRegistered = SubscriptionEventData.sbdRegStatusSubscriptionEvent?.status == "2"
        val networkRegistered = SubscriptionEventData.networkRegSubscriptionEvent?.status == "1"
        SubscriptionEventData.signalStrengthSubscriptionEvent?.value?.let {
            // A missing signal event falls through to false; a non-numeric value counts as 0, so
            // "abc" fails the threshold while "3" passes.
            return sbdRegistered && networkRegistered && (it.toIntOrNull() ?: 0) >= 3
        }
        return false
    }
}
