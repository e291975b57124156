package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueExternalBaudRate {
    R7GenericDeviceValueExternalBaudRate4800,
    R7GenericDeviceValueExternalBaudRate9600,
    R7GenericDeviceValueExternalBaudRate19200,
    R7GenericDeviceValueExternalBaudRate38400,
    R7GenericDeviceValueExternalBaudRate57600,
    R7GenericDeviceValueExternalBaudRate115200
}
