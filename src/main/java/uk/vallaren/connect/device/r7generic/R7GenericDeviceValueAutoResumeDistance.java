package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueAutoResumeDistance {
    R7GenericDeviceValueAutoResumeDistance2km,
    R7GenericDeviceValueAutoResumeDistance3km,
    R7GenericDeviceValueAutoResumeDistance5km,
    R7GenericDeviceValueAutoResumeDistance10km
}
