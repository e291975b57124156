package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueGPSFixesbeforeaccept {
    R7GenericDeviceValueGPSFixesbeforeaccept1Fix,
    R7GenericDeviceValueGPSFixesbeforeaccept5Fix,
    R7GenericDeviceValueGPSFixesbeforeaccept10Fix,
    R7GenericDeviceValueGPSFixesbeforeaccept20Fix
}
