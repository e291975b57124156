/*
 * Lists seven distress burst transmit periods from 1 to 60 minutes; ordinal 5 is 30 minutes and
 * ordinal 6 doubles it to 60, so the step grows along the list.
 */
package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueDistressBurstTransmitPeriod {
    R7GenericDeviceValueDistressBurstTransmitPeriod1min,
    R7GenericDeviceValueDistressBurstTransmitPeriod2min,
    R7GenericDeviceValueDistressBurstTransmitPeriod5min,
    R7GenericDeviceValueDistressBurstTransmitPeriod10min,
    R7GenericDeviceValueDistressBurstTransmitPeriod15min,
    R7GenericDeviceValueDistressBurstTransmitPeriod30min,
    R7GenericDeviceValueDistressBurstTransmitPeriod60min
}
