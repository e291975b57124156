package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueAscentDescentAlertMode {
    R7GenericDeviceValueAscentDescentAlertModeOff,
    R7GenericDeviceValueAscentDescentAlertModeDesent,
    R7GenericDeviceValueAscentDescentAlertModeAsent,
    R7GenericDeviceValueAscentDescentAlertModeBoth
}
