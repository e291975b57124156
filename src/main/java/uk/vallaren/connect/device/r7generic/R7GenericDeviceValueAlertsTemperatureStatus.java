package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueAlertsTemperatureStatus {
    R7GenericDeviceValueAlertsTemperatureStatusOff,
    R7GenericDeviceValueAlertsTemperatureStatusOn
}
