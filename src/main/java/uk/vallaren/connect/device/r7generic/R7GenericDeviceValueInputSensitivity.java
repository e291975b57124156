package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueInputSensitivity {
    R7GenericDeviceValueInputSensitivityFast0123,
    R7GenericDeviceValueInputSensitivityFast012,
    R7GenericDeviceValueInputSensitivityFast01,
    R7GenericDeviceValueInputSensitivityFast0,
    R7GenericDeviceValueInputSensitivityAllSlow
}
