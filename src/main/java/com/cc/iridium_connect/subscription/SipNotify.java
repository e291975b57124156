/*
 * Splits a NOTIFY body into a map from name to value. Then, for each known name present, it builds
 * the event, stores it in SubscriptionEventData and posts it. The battery event is only stored,
 * never posted. A body with none of the names leaves all stored state as it was.
 */
package com.cc.iridium_connect.subscription;

import android.util.Log;

import com.cc.iridium_connect.IridiumEventManager;
import com.cc.iridium_connect.events.BatteryStatusSubscriptionEvent;
import com.cc.iridium_connect.events.NetworkRegSubscriptionEvent;
import com.cc.iridium_connect.events.SBDRegStatusSubscriptionEvent;
import com.cc.iridium_connect.events.SignalStrengthSubscriptionEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads a NOTIFY body of "name: value" lines into SubscriptionEventData and posts the matching
 * IridiumEventManager events. Names: sbd-registration, network-registration, signal-strength,
 * battery-capacity, battery-present, battery-charging, battery-temperature.
 */
public class SipNotify {
    private static final String TAG = SipNotify.class.getSimpleName();

    public static void parseSubscriptionEvent(String content) {
        Map<String, String> values = new HashMap<>();
        // Splitting on an optional CR before each LF reads CRLF and LF bodies alike. A line with
        // no colon, or one that starts with a colon, is skipped.
        for (String line : content.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                // Splitting at the first colon keeps later colons in the value, so "a: b:c" gives
                // a = "b:c". A name that appears twice keeps its last value.
                values.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        Log.d(TAG, "Notify: " + values);
        // The stored data is set before each post: the state is computed from it.
        if (values.containsKey("sbd-registration")) {
            SBDRegStatusSubscriptionEvent event = new SBDRegStatusSubscriptionEvent(values.get("sbd-registration"));
            SubscriptionEventData.sbdRegStatusSubscriptionEvent = event;
            IridiumEventManager.INSTANCE.getSbdRegSubscriptionEvent().postValue(event);
        }
        if (values.containsKey("network-registration")) {
            NetworkRegSubscriptionEvent event = new NetworkRegSubscriptionEvent(values.get("network-registration"));
            SubscriptionEventData.networkRegSubscriptionEvent = event;
            IridiumEventManager.INSTANCE.getNetworkRegSubscriptionEvent().postValue(event);
        }
        if (values.containsKey("signal-strength")) {
            SignalStrengthSubscriptionEvent event = new SignalStrengthSubscriptionEvent(values.get("signal-strength"));
            SubscriptionEventData.signalStrengthSubscriptionEvent = event;
            IridiumEventManager.INSTANCE.getSignalStrengthEvent().postValue(event);
        }
        if (values.containsKey("battery-capacity")) {
            // Only battery-capacity leads here. The other three battery names may be missing from
            // the body, and then pass null to the event.
            SubscriptionEventData.batteryStatusSubscriptionEvent = new BatteryStatusSubscriptionEvent(values.get("battery-capacity"),
                    values.get("battery-present"), values.get("battery-charging"), values.get("battery-temperature"));
        }
    }
}
