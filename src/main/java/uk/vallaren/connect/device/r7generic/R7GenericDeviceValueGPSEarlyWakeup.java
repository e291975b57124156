package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueGPSEarlyWakeup {
    R7GenericDeviceValueGPSEarlyWakeup20sec,
    R7GenericDeviceValueGPSEarlyWakeup40sec,
    R7GenericDeviceValueGPSEarlyWakeup60sec,
    R7GenericDeviceValueGPSEarlyWakeup120sec,
    R7GenericDeviceValueGPSEarlyWakeup180sec,
    R7GenericDeviceValueGPSEarlyWakeup240sec
}
