package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueAscentAlertThreshold {
    R7GenericDeviceValueAscentAlertThreshold1000,
    R7GenericDeviceValueAscentAlertThreshold1500,
    R7GenericDeviceValueAscentAlertThreshold2000,
    R7GenericDeviceValueAscentAlertThreshold2500,
    R7GenericDeviceValueAscentAlertThreshold3000
}
