package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueAlertsGeofenceStatus {
    R7GenericDeviceValueAlertsGeofenceStatusOff,
    R7GenericDeviceValueAlertsGeofenceStatusOn,
    R7GenericDeviceValueAlertsGeofenceStatusOnPolyfence
}
