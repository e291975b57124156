/*
 * Lists six ascent alert periods from 5 to 30 seconds in even 5-second steps, so seconds = 5 ×
 * (ordinal + 1); ordinal 3 is 20.
 */
package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueAscentAlertTimePeriod {
    R7GenericDeviceValueAscentAlertTimePeriod5sec,
    R7GenericDeviceValueAscentAlertTimePeriod10sec,
    R7GenericDeviceValueAscentAlertTimePeriod15sec,
    R7GenericDeviceValueAscentAlertTimePeriod20sec,
    R7GenericDeviceValueAscentAlertTimePeriod25sec,
    R7GenericDeviceValueAscentAlertTimePeriod30sec
}
