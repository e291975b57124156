/*
 * Burst-tracking transmit periods from one to sixty minutes, sent as their ordinal: 1min is 0 and
 * 60min is 6.
 */
package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueTrackingBurstTransmitPeriod {
    /**
     * Adding a constant anywhere but the end changes the wire value of existing ones.
     */
    R7GenericDeviceValueTrackingBurstTransmitPeriod1min,
    R7GenericDeviceValueTrackingBurstTransmitPeriod2min,
    R7GenericDeviceValueTrackingBurstTransmitPeriod5min,
    R7GenericDeviceValueTrackingBurstTransmitPeriod10min,
    R7GenericDeviceValueTrackingBurstTransmitPeriod15min,
    R7GenericDeviceValueTrackingBurstTransmitPeriod30min,
    R7GenericDeviceValueTrackingBurstTransmitPeriod60min
}
