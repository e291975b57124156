/*
 * Lists thirty-three high activity-sense threshold steps: Z at ordinal 0, then 1 through 32, where
 * each numbered step's number equals its ordinal, so step n is sent as n.
 */
package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueTrackingActivitySenseHighThreshold {
    /**
     * Z holds ordinal 0, in the place a step 0 would take, which keeps each later constant's
     * number equal to its ordinal; removing or moving Z would shift all 32 numbered steps down by
     * one on the wire.
     */
    R7GenericDeviceValueTrackingActivitySenseHighThresholdZ,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold1,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold2,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold3,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold4,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold5,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold6,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold7,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold8,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold9,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold10,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold11,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold12,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold13,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold14,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold15,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold16,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold17,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold18,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold19,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold20,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold21,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold22,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold23,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold24,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold25,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold26,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold27,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold28,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold29,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold30,
    R7GenericDeviceValueTrackingActivitySenseHighThreshold31,
    /**
     * Step 32 at ordinal 32 is the top, so this setting's wire range is 0 to 32; unlike the plain
     * threshold list, which starts at 18, this one starts at zero.
     */
    R7GenericDeviceValueTrackingActivitySenseHighThreshold32
}
