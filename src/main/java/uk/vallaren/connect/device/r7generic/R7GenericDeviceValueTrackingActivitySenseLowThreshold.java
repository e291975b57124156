/*
 * Lists thirty-three low activity-sense threshold steps: Z at ordinal 0, then 1 through 32, each
 * numbered step's number equal to its ordinal, the same ladder as the high list.
 */
package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueTrackingActivitySenseLowThreshold {
    /**
     * Z holds ordinal 0, in the place a step 0 would take, which keeps each later constant's
     * number equal to its ordinal; removing or moving Z would shift all 32 numbered steps down by
     * one.
     */
    R7GenericDeviceValueTrackingActivitySenseLowThresholdZ,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold1,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold2,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold3,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold4,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold5,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold6,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold7,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold8,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold9,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold10,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold11,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold12,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold13,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold14,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold15,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold16,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold17,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold18,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold19,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold20,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold21,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold22,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold23,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold24,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold25,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold26,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold27,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold28,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold29,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold30,
    R7GenericDeviceValueTrackingActivitySenseLowThreshold31,
    /**
     * Step 32 at ordinal 32 is the top, matching the high list entry for entry, so equal ordinals
     * name the same step in both and either list's range is 0 to 32.
     */
    R7GenericDeviceValueTrackingActivitySenseLowThreshold32
}
