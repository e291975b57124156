/*
 * Burst-tracking fix periods from 5 seconds to 20 minutes, sent as their ordinal: 5sec is 0 and
 * 20min is 10.
 */
package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueTrackingBurstFixPeriod {
    /**
     * Reordering or inserting a constant shifts the wire value of every constant after it.
     */
    R7GenericDeviceValueTrackingBurstFixPeriod5sec,
    R7GenericDeviceValueTrackingBurstFixPeriod10sec,
    R7GenericDeviceValueTrackingBurstFixPeriod15sec,
    R7GenericDeviceValueTrackingBurstFixPeriod20sec,
    R7GenericDeviceValueTrackingBurstFixPeriod30sec,
    R7GenericDeviceValueTrackingBurstFixPeriod1min,
    R7GenericDeviceValueTrackingBurstFixPeriod2min,
    R7GenericDeviceValueTrackingBurstFixPeriod5min,
    R7GenericDeviceValueTrackingBurstFixPeriod10min,
    R7GenericDeviceValueTrackingBurstFixPeriod15min,
    R7GenericDeviceValueTrackingBurstFixPeriod20min
}
