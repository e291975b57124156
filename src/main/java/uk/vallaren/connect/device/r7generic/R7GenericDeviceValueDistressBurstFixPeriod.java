/*
 * Lists eleven distress burst fix periods from 5 seconds to 20 minutes, in seconds up to ordinal 4
 * and in minutes after that.
 */
package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueDistressBurstFixPeriod {
    R7GenericDeviceValueDistressBurstFixPeriod5sec,
    R7GenericDeviceValueDistressBurstFixPeriod10sec,
    R7GenericDeviceValueDistressBurstFixPeriod15sec,
    R7GenericDeviceValueDistressBurstFixPeriod20sec,
    R7GenericDeviceValueDistressBurstFixPeriod30sec,
    /**
     * Units switch here: ordinal 5 is 1 minute, after 30 seconds at ordinal 4, so no single step
     * maps ordinal to time.
     */
    R7GenericDeviceValueDistressBurstFixPeriod1min,
    R7GenericDeviceValueDistressBurstFixPeriod2min,
    R7GenericDeviceValueDistressBurstFixPeriod5min,
    R7GenericDeviceValueDistressBurstFixPeriod10min,
    R7GenericDeviceValueDistressBurstFixPeriod15min,
    R7GenericDeviceValueDistressBurstFixPeriod20min
}
