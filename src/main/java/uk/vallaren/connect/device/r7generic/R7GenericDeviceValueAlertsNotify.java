package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueAlertsNotify {
    R7GenericDeviceValueAlertsNotifyNone,
    R7GenericDeviceValueAlertsNotifyAudible,
    R7GenericDeviceValueAlertsNotifyVisual,
    R7GenericDeviceValueAlertsNotifyBoth
}
