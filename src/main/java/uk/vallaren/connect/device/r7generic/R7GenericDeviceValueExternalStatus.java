/*
 * Lists the eight External status values: Off at ordinal 0, then seven named modes such as NMEA at
 * 1 and SerialApi at 3.
 */
package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueExternalStatus {
    R7GenericDeviceValueExternalStatusOff,
    R7GenericDeviceValueExternalStatusNMEA,
    R7GenericDeviceValueExternalStatusHydrosphere,
    R7GenericDeviceValueExternalStatusSerialApi,
    R7GenericDeviceValueExternalStatusMaximet,
    R7GenericDeviceValueExternalStatusMaximetGmx200,
    R7GenericDeviceValueExternalStatusWave,
    R7GenericDeviceValueExternalStatusVWTP3
}
