package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueGprsStrategy {
    R7GenericDeviceValueGprsStrategyNever,
    R7GenericDeviceValueGprsStrategyAlways,
    R7GenericDeviceValueGprsStrategyPreferred
}
