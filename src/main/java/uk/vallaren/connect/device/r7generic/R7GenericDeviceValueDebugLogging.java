package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueDebugLogging {
    R7GenericDeviceValueDebugLoggingNone,
    R7GenericDeviceValueDebugLoggingInternal,
    R7GenericDeviceValueDebugLoggingExternal
}
