/*
 * Lists nineteen hot-alert temperature choices from minus 40 to plus 50 in steps of 5, the same
 * ladder as the cold alert, each sent as its position.
 */
package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueAlertsHotTemperature {
    R7GenericDeviceValueAlertsHotTemperatureMinus40,
    R7GenericDeviceValueAlertsHotTemperatureMinus35,
    R7GenericDeviceValueAlertsHotTemperatureMinus30,
    R7GenericDeviceValueAlertsHotTemperatureMinus25,
    R7GenericDeviceValueAlertsHotTemperatureMinus20,
    R7GenericDeviceValueAlertsHotTemperatureMinus15,
    R7GenericDeviceValueAlertsHotTemperatureMinus10,
    R7GenericDeviceValueAlertsHotTemperatureMinus5,
    /**
     * Zero sits at ordinal 8, so ordinal = (t + 40) / 5; Plus35 is (35 + 40) / 5 = 15, and equal
     * temperatures share an ordinal with the cold-alert list.
     */
    R7GenericDeviceValueAlertsHotTemperatureZero,
    R7GenericDeviceValueAlertsHotTemperaturePlus5,
    R7GenericDeviceValueAlertsHotTemperaturePlus10,
    R7GenericDeviceValueAlertsHotTemperaturePlus15,
    R7GenericDeviceValueAlertsHotTemperaturePlus20,
    R7GenericDeviceValueAlertsHotTemperaturePlus25,
    R7GenericDeviceValueAlertsHotTemperaturePlus30,
    R7GenericDeviceValueAlertsHotTemperaturePlus35,
    R7GenericDeviceValueAlertsHotTemperaturePlus40,
    R7GenericDeviceValueAlertsHotTemperaturePlus45,
    R7GenericDeviceValueAlertsHotTemperaturePlus50
}
