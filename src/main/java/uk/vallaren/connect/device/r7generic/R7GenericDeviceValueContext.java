/*
 * Enumerates four device value contexts: off, distress, cellular and satellite.
 */
package uk.vallaren.connect.device.r7generic;

public enum R7GenericDeviceValueContext {
    R7GenericDeviceValueContextOff,
    R7GenericDeviceValueContextDistress,
    R7GenericDeviceValueContextCellular,
    R7GenericDeviceValueContextSatellite
}
