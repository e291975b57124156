/*
 * Lists twenty-five distress reporting choices: Continuous at ordinal 0, twenty-three fixed
 * intervals from 15 seconds to 1440 minutes, and Burst last at ordinal 24.
 */
package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueDistressFrequency {
    R7GenericDeviceValueDistressFrequencyContinuous,
    R7GenericDeviceValueDistressFrequency15sec,
    R7GenericDeviceValueDistressFrequency30sec,
    /**
     * From here on the intervals are whole minutes; this is ordinal 3, and 15 minutes further down
     * is ordinal 12, so the gaps between steps vary.
     */
    R7GenericDeviceValueDistressFrequency1min,
    R7GenericDeviceValueDistressFrequency2min,
    R7GenericDeviceValueDistressFrequency3min,
    R7GenericDeviceValueDistressFrequency4min,
    R7GenericDeviceValueDistressFrequency5min,
    R7GenericDeviceValueDistressFrequency6min,
    R7GenericDeviceValueDistressFrequency8min,
    R7GenericDeviceValueDistressFrequency10min,
    R7GenericDeviceValueDistressFrequency12min,
    R7GenericDeviceValueDistressFrequency15min,
    R7GenericDeviceValueDistressFrequency20min,
    R7GenericDeviceValueDistressFrequency30min,
    R7GenericDeviceValueDistressFrequency60min,
    R7GenericDeviceValueDistressFrequency90min,
    R7GenericDeviceValueDistressFrequency120min,
    R7GenericDeviceValueDistressFrequency180min,
    R7GenericDeviceValueDistressFrequency240min,
    R7GenericDeviceValueDistressFrequency360min,
    R7GenericDeviceValueDistressFrequency480min,
    R7GenericDeviceValueDistressFrequency720min,
    R7GenericDeviceValueDistressFrequency1440min,
    /**
     * Burst follows the 1440-minute interval and is not itself a period; any constant added before
     * it moves its wire value off 24.
     */
    R7GenericDeviceValueDistressFrequencyBurst
}
