package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueGpsDynamicPlatformModel {
    R7GenericDeviceValueGpsDynamicPlatformModelPortable,
    R7GenericDeviceValueGpsDynamicPlatformModelAutomotive,
    R7GenericDeviceValueGpsDynamicPlatformModelMarine,
    R7GenericDeviceValueGpsDynamicPlatformModelAirborne
}
