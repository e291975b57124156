/*
 * Lists nineteen cold-alert temperature choices from minus 40 to plus 50 in steps of 5, each sent
 * to the device as its position in the list.
 */
package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueAlertsColdTemperature {
    R7GenericDeviceValueAlertsColdTemperatureMinus40,
    R7GenericDeviceValueAlertsColdTemperatureMinus35,
    R7GenericDeviceValueAlertsColdTemperatureMinus30,
    R7GenericDeviceValueAlertsColdTemperatureMinus25,
    R7GenericDeviceValueAlertsColdTemperatureMinus20,
    R7GenericDeviceValueAlertsColdTemperatureMinus15,
    R7GenericDeviceValueAlertsColdTemperatureMinus10,
    R7GenericDeviceValueAlertsColdTemperatureMinus5,
    /**
     * Zero sits at ordinal 8, so ordinal = (t + 40) / 5; Plus20 is (20 + 40) / 5 = 12, and
     * inserting or reordering constants shifts every later wire value.
     */
    R7GenericDeviceValueAlertsColdTemperatureZero,
    R7GenericDeviceValueAlertsColdTemperaturePlus5,
    R7GenericDeviceValueAlertsColdTemperaturePlus10,
    R7GenericDeviceValueAlertsColdTemperaturePlus15,
    R7GenericDeviceValueAlertsColdTemperaturePlus20,
    R7GenericDeviceValueAlertsColdTemperaturePlus25,
    R7GenericDeviceValueAlertsColdTemperaturePlus30,
    R7GenericDeviceValueAlertsColdTemperaturePlus35,
    R7GenericDeviceValueAlertsColdTemperaturePlus40,
    R7GenericDeviceValueAlertsColdTemperaturePlus45,
    R7GenericDeviceValueAlertsColdTemperaturePlus50
}
