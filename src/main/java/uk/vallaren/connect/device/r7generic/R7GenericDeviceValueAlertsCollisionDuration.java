package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueAlertsCollisionDuration {
    R7GenericDeviceValueAlertsCollisionDuration1ms,
    R7GenericDeviceValueAlertsCollisionDuration2ms,
    R7GenericDeviceValueAlertsCollisionDuration5ms,
    R7GenericDeviceValueAlertsCollisionDuration10ms,
    R7GenericDeviceValueAlertsCollisionDuration20ms
}
