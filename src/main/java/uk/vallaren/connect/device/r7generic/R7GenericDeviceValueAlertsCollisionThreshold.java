/*
 * Lists six collision thresholds in g, from 1 to 16 and unevenly spaced, so ordinal 4 means 12 g
 * and no single step maps ordinal to force.
 */
package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueAlertsCollisionThreshold {
    R7GenericDeviceValueAlertsCollisionThreshold1g,
    R7GenericDeviceValueAlertsCollisionThreshold2g,
    R7GenericDeviceValueAlertsCollisionThreshold4g,
    R7GenericDeviceValueAlertsCollisionThreshold8g,
    R7GenericDeviceValueAlertsCollisionThreshold12g,
    R7GenericDeviceValueAlertsCollisionThreshold16g
}
