package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueWatchMeState {
    R7GenericDeviceValueWatchMeStateOff,
    R7GenericDeviceValueWatchMeStateOn,
    R7GenericDeviceValueWatchMeStateOnRequestSent,
    R7GenericDeviceValueWatchMeStateOffRequestSent
}
