/*
 * Tracking frequencies sent to the device as their ordinal: continuous first, then fixed intervals
 * rising from 15 seconds to 1440 minutes, then burst.
 */
package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueTrackingFrequency {
    /**
     * Continuous is ordinal 0, so the intervals start at 1 with 15sec and end at 23 with 1440min.
     */
    R7GenericDeviceValueTrackingFrequencyContinuous,
    R7GenericDeviceValueTrackingFrequency15sec,
    R7GenericDeviceValueTrackingFrequency30sec,
    R7GenericDeviceValueTrackingFrequency1min,
    R7GenericDeviceValueTrackingFrequency2min,
    R7GenericDeviceValueTrackingFrequency3min,
    R7GenericDeviceValueTrackingFrequency4min,
    R7GenericDeviceValueTrackingFrequency5min,
    R7GenericDeviceValueTrackingFrequency6min,
    R7GenericDeviceValueTrackingFrequency8min,
    R7GenericDeviceValueTrackingFrequency10min,
    R7GenericDeviceValueTrackingFrequency12min,
    R7GenericDeviceValueTrackingFrequency15min,
    R7GenericDeviceValueTrackingFrequency20min,
    R7GenericDeviceValueTrackingFrequency30min,
    R7GenericDeviceValueTrackingFrequency60min,
    R7GenericDeviceValueTrackingFrequency90min,
    R7GenericDeviceValueTrackingFrequency120min,
    R7GenericDeviceValueTrackingFrequency180min,
    R7GenericDeviceValueTrackingFrequency240min,
    R7GenericDeviceValueTrackingFrequency360min,
    R7GenericDeviceValueTrackingFrequency480min,
    R7GenericDeviceValueTrackingFrequency720min,
    R7GenericDeviceValueTrackingFrequency1440min,
    /**
     * Burst is ordinal 24, after every interval; inserting an interval before it would change the
     * value it sends.
     */
    R7GenericDeviceValueTrackingFrequencyBurst
}
