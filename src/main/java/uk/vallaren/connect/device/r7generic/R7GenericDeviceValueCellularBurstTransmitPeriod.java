/*
 * Lists seven cellular burst transmit periods from 1 to 60 minutes; ordinal 5 is 30 minutes and
 * ordinal 6 doubles it to 60, so the step grows along the list.
 */
package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueCellularBurstTransmitPeriod {
    R7GenericDeviceValueCellularBurstTransmitPeriod1min,
    R7GenericDeviceValueCellularBurstTransmitPeriod2min,
    R7GenericDeviceValueCellularBurstTransmitPeriod5min,
    R7GenericDeviceValueCellularBurstTransmitPeriod10min,
    R7GenericDeviceValueCellularBurstTransmitPeriod15min,
    R7GenericDeviceValueCellularBurstTransmitPeriod30min,
    R7GenericDeviceValueCellularBurstTransmitPeriod60min
}
