/*
 * Lists thirty-seven activity-sense thresholds numbered 18 to 54 without gaps, so the number never
 * equals the ordinal: number = ordinal + 18.
 */
package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueTrackingActivitySenseThreshold {
    /**
     * Ordinal 0 names step 18, so sending the step number itself instead of its ordinal would be
     * off by 18; for example, step 30 is ordinal 12.
     */
    R7GenericDeviceValueTrackingActivitySenseThreshold18,
    R7GenericDeviceValueTrackingActivitySenseThreshold19,
    R7GenericDeviceValueTrackingActivitySenseThreshold20,
    R7GenericDeviceValueTrackingActivitySenseThreshold21,
    R7GenericDeviceValueTrackingActivitySenseThreshold22,
    R7GenericDeviceValueTrackingActivitySenseThreshold23,
    R7GenericDeviceValueTrackingActivitySenseThreshold24,
    R7GenericDeviceValueTrackingActivitySenseThreshold25,
    R7GenericDeviceValueTrackingActivitySenseThreshold26,
    R7GenericDeviceValueTrackingActivitySenseThreshold27,
    R7GenericDeviceValueTrackingActivitySenseThreshold28,
    R7GenericDeviceValueTrackingActivitySenseThreshold29,
    R7GenericDeviceValueTrackingActivitySenseThreshold30,
    R7GenericDeviceValueTrackingActivitySenseThreshold31,
    R7GenericDeviceValueTrackingActivitySenseThreshold32,
    R7GenericDeviceValueTrackingActivitySenseThreshold33,
    R7GenericDeviceValueTrackingActivitySenseThreshold34,
    R7GenericDeviceValueTrackingActivitySenseThreshold35,
    /**
     * Step 36 sits at ordinal 18, the midpoint of the 0-to-36 range; ordinal = number − 18 holds
     * at every entry because the numbers run without gaps.
     */
    R7GenericDeviceValueTrackingActivitySenseThreshold36,
    R7GenericDeviceValueTrackingActivitySenseThreshold37,
    R7GenericDeviceValueTrackingActivitySenseThreshold38,
    R7GenericDeviceValueTrackingActivitySenseThreshold39,
    R7GenericDeviceValueTrackingActivitySenseThreshold40,
    R7GenericDeviceValueTrackingActivitySenseThreshold41,
    R7GenericDeviceValueTrackingActivitySenseThreshold42,
    R7GenericDeviceValueTrackingActivitySenseThreshold43,
    R7GenericDeviceValueTrackingActivitySenseThreshold44,
    R7GenericDeviceValueTrackingActivitySenseThreshold45,
    R7GenericDeviceValueTrackingActivitySenseThreshold46,
    R7GenericDeviceValueTrackingActivitySenseThreshold47,
    R7GenericDeviceValueTrackingActivitySenseThreshold48,
    R7GenericDeviceValueTrackingActivitySenseThreshold49,
    R7GenericDeviceValueTrackingActivitySenseThreshold50,
    R7GenericDeviceValueTrackingActivitySenseThreshold51,
    R7GenericDeviceValueTrackingActivitySenseThreshold52,
    R7GenericDeviceValueTrackingActivitySenseThreshold53,
    /**
     * Step 54 at ordinal 36 is the top; from 18 to 32 the numbers overlap the high and low lists
     * but with other ordinals, as step 20 is ordinal 20 there and ordinal 2 here.
     */
    R7GenericDeviceValueTrackingActivitySenseThreshold54
}
