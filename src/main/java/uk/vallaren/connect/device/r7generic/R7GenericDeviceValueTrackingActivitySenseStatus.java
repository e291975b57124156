/*
 * Enumerates five tracking activity-sense states: off, on, bump, SOG, and bump and SOG together.
 */
package uk.vallaren.connect.device.r7generic;

public enum R7GenericDeviceValueTrackingActivitySenseStatus {
    R7GenericDeviceValueTrackingActivitySenseStatusOff,
    R7GenericDeviceValueTrackingActivitySenseStatusOn,
    R7GenericDeviceValueTrackingActivitySenseStatusBump,
    R7GenericDeviceValueTrackingActivitySenseStatusSog,
    R7GenericDeviceValueTrackingActivitySenseStatusBumpAndSog
}
