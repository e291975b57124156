package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueDescentAlertThreshold {
    R7GenericDeviceValueDescentAlertThreshold1000,
    R7GenericDeviceValueDescentAlertThreshold1500,
    R7GenericDeviceValueDescentAlertThreshold2000,
    R7GenericDeviceValueDescentAlertThreshold2500,
    R7GenericDeviceValueDescentAlertThreshold3000
}
