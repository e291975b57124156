package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueHoverAlertStatus {
    R7GenericDeviceValueHoverAlertStatusOff,
    R7GenericDeviceValueHoverAlertStatusHover,
    R7GenericDeviceValueHoverAlertStatusFixedWing
}
