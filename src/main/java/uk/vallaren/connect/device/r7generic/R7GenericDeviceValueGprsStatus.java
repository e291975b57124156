/*
 * Lists eight network-type values ending with LTE at ordinal 7; EDGE sits at 3, between plain UMTS
 * and the HSDPA entries, so the order does not group by family.
 */
package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueGprsStatus {
    R7GenericDeviceValueGprsStatusGsm,
    R7GenericDeviceValueGprsStatusGsmCompact,
    R7GenericDeviceValueGprsStatusUmts,
    R7GenericDeviceValueGprsStatusGsmEdge,
    R7GenericDeviceValueGprsStatusUmtsHsdpa,
    R7GenericDeviceValueGprsStatusUmtsHsupa,
    R7GenericDeviceValueGprsStatusUmtsHsdpaHsupa,
    R7GenericDeviceValueGprsStatusLte
}
