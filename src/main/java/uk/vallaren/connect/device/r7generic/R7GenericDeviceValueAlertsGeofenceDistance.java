/*
 * Lists seven geofence radii, in metres up to 250 and then in kilometres, so ordinal 3 is 250 m
 * and ordinal 4 jumps to 1 km.
 */
package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueAlertsGeofenceDistance {
    R7GenericDeviceValueAlertsGeofenceDistance25m,
    R7GenericDeviceValueAlertsGeofenceDistance50m,
    R7GenericDeviceValueAlertsGeofenceDistance100m,
    R7GenericDeviceValueAlertsGeofenceDistance250m,
    R7GenericDeviceValueAlertsGeofenceDistance1km,
    R7GenericDeviceValueAlertsGeofenceDistance2km,
    R7GenericDeviceValueAlertsGeofenceDistance3km
}
