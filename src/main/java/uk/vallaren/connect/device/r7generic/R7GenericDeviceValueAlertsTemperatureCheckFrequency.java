/*
 * Lists seven temperature check intervals, the same 1, 2, 3, 5, 10, 15 and 30 minute set as the
 * geofence check, so equal ordinals mean equal minutes in both.
 */
package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueAlertsTemperatureCheckFrequency {
    R7GenericDeviceValueAlertsTemperatureCheckFrequency1min,
    R7GenericDeviceValueAlertsTemperatureCheckFrequency2min,
    R7GenericDeviceValueAlertsTemperatureCheckFrequency3min,
    R7GenericDeviceValueAlertsTemperatureCheckFrequency5min,
    R7GenericDeviceValueAlertsTemperatureCheckFrequency10min,
    R7GenericDeviceValueAlertsTemperatureCheckFrequency15min,
    R7GenericDeviceValueAlertsTemperatureCheckFrequency30min
}
