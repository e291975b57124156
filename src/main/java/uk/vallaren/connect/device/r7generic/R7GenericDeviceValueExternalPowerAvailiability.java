package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueExternalPowerAvailiability {
    R7GenericDeviceValueExternalPowerAvailiabilityUnlimited,
    R7GenericDeviceValueExternalPowerAvailiabilityLimited,
    R7GenericDeviceValueExternalPowerAvailiabilityUnlimitedActivate
}
