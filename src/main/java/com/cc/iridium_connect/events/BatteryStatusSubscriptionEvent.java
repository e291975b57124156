/*
 * Value object carrying four battery readings as strings, all set by the constructor; the
 * constructor takes the present flag before charging, unlike the field order.
 */
package com.cc.iridium_connect.events;

public class BatteryStatusSubscriptionEvent {
    public BatteryStatusSubscriptionEvent(String strBatteryCapacity, String strBatteryPresent, String strBatteryCharging, String strBatteryTemperature){
        this.strBatteryCapacity = strBatteryCapacity;
        this.strBatteryPresent = strBatteryPresent;
        this.strBatteryCharging = strBatteryCharging;
        this.strBatteryTemperature = strBatteryTemperature;
    }

    public String strBatteryCapacity;
    public String strBatteryCharging;
    public String strBatteryPresent;
    public String strBatteryTemperature;
}
