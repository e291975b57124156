package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueExternalSampleRate {
    R7GenericDeviceValueExternalSampleRate5sec,
    R7GenericDeviceValueExternalSampleRate10sec,
    R7GenericDeviceValueExternalSampleRate20sec,
    R7GenericDeviceValueExternalSampleRate40sec,
    R7GenericDeviceValueExternalSampleRate60sec
}
