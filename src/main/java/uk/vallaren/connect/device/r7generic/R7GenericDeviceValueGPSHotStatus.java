package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueGPSHotStatus {
    R7GenericDeviceValueGPSHotStatusOff,
    R7GenericDeviceValueGPSHotStatusOn
}
