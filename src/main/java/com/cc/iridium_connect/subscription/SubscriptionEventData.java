package com.cc.iridium_connect.subscription;

import com.cc.iridium_connect.events.BatteryStatusSubscriptionEvent;
import com.cc.iridium_connect.events.NetworkRegSubscriptionEvent;
import com.cc.iridium_connect.events.SBDRegStatusSubscriptionEvent;
import com.cc.iridium_connect.events.SignalStrengthSubscriptionEvent;

/**
 * The latest terminal state from the subscriptions; null until its first NOTIFY and after
 * shutdown.
 */
public class SubscriptionEventData {
    public static SBDRegStatusSubscriptionEvent sbdRegStatusSubscriptionEvent;
    public static NetworkRegSubscriptionEvent networkRegSubscriptionEvent;
    public static SignalStrengthSubscriptionEvent signalStrengthSubscriptionEvent;
    public static BatteryStatusSubscriptionEvent batteryStatusSubscriptionEvent;
}
