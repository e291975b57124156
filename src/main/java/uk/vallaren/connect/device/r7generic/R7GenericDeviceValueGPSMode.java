package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueGPSMode {
    R7GenericDeviceValueGPSMode2D,
    R7GenericDeviceValueGPSMode3D
}
