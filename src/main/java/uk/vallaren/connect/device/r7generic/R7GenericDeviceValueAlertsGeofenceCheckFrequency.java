/*
 * Lists seven geofence check intervals from 1 to 30 minutes; the spacing is uneven, so ordinal 3
 * is 5 minutes and ordinal 6 is 30, with no formula from position to minutes.
 */
package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueAlertsGeofenceCheckFrequency {
    R7GenericDeviceValueAlertsGeofenceCheckFrequency1min,
    R7GenericDeviceValueAlertsGeofenceCheckFrequency2min,
    R7GenericDeviceValueAlertsGeofenceCheckFrequency3min,
    R7GenericDeviceValueAlertsGeofenceCheckFrequency5min,
    R7GenericDeviceValueAlertsGeofenceCheckFrequency10min,
    R7GenericDeviceValueAlertsGeofenceCheckFrequency15min,
    R7GenericDeviceValueAlertsGeofenceCheckFrequency30min
}
