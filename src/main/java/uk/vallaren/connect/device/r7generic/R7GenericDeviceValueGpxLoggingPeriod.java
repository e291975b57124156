/*
 * Lists eleven logging periods, four in seconds (1, 5, 10, 30) and seven in minutes from 1 to 60,
 * so ordinal 4 is 1 minute and ordinal 10 is 60.
 */
package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueGpxLoggingPeriod {
    R7GenericDeviceValueGpxLoggingPeriod1Sec,
    R7GenericDeviceValueGpxLoggingPeriod5Sec,
    R7GenericDeviceValueGpxLoggingPeriod10Sec,
    R7GenericDeviceValueGpxLoggingPeriod30Sec,
    R7GenericDeviceValueGpxLoggingPeriod1Min,
    R7GenericDeviceValueGpxLoggingPeriod5Min,
    R7GenericDeviceValueGpxLoggingPeriod10Min,
    R7GenericDeviceValueGpxLoggingPeriod15Min,
    R7GenericDeviceValueGpxLoggingPeriod20Min,
    R7GenericDeviceValueGpxLoggingPeriod30Min,
    R7GenericDeviceValueGpxLoggingPeriod60Min
}
