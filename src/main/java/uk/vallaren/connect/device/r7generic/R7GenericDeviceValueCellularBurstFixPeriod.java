/*
 * Lists eleven cellular burst fix periods from 5 seconds to 20 minutes, in seconds up to ordinal 4
 * and in minutes after that.
 */
package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueCellularBurstFixPeriod {
    R7GenericDeviceValueCellularBurstFixPeriod5sec,
    R7GenericDeviceValueCellularBurstFixPeriod10sec,
    R7GenericDeviceValueCellularBurstFixPeriod15sec,
    R7GenericDeviceValueCellularBurstFixPeriod20sec,
    R7GenericDeviceValueCellularBurstFixPeriod30sec,
    /**
     * Units switch here: ordinal 5 is 1 minute, after 30 seconds at ordinal 4, so no single step
     * maps ordinal to time.
     */
    R7GenericDeviceValueCellularBurstFixPeriod1min,
    R7GenericDeviceValueCellularBurstFixPeriod2min,
    R7GenericDeviceValueCellularBurstFixPeriod5min,
    R7GenericDeviceValueCellularBurstFixPeriod10min,
    R7GenericDeviceValueCellularBurstFixPeriod15min,
    R7GenericDeviceValueCellularBurstFixPeriod20min
}
