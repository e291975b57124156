/*
 * Lists twenty-five cellular reporting choices: Continuous at ordinal 0, twenty-three fixed
 * intervals from 15 seconds to 1440 minutes, and Burst last at ordinal 24.
 */
package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueCellularFrequency {
    R7GenericDeviceValueCellularFrequencyContinuous,
    R7GenericDeviceValueCellularFrequency15sec,
    R7GenericDeviceValueCellularFrequency30sec,
    /**
     * From here on the intervals are whole minutes; this is ordinal 3, and 15 minutes further down
     * is ordinal 12, so the gaps between steps vary.
     */
    R7GenericDeviceValueCellularFrequency1min,
    R7GenericDeviceValueCellularFrequency2min,
    R7GenericDeviceValueCellularFrequency3min,
    R7GenericDeviceValueCellularFrequency4min,
    R7GenericDeviceValueCellularFrequency5min,
    R7GenericDeviceValueCellularFrequency6min,
    R7GenericDeviceValueCellularFrequency8min,
    R7GenericDeviceValueCellularFrequency10min,
    R7GenericDeviceValueCellularFrequency12min,
    R7GenericDeviceValueCellularFrequency15min,
    R7GenericDeviceValueCellularFrequency20min,
    R7GenericDeviceValueCellularFrequency30min,
    R7GenericDeviceValueCellularFrequency60min,
    R7GenericDeviceValueCellularFrequency90min,
    R7GenericDeviceValueCellularFrequency120min,
    R7GenericDeviceValueCellularFrequency180min,
    R7GenericDeviceValueCellularFrequency240min,
    R7GenericDeviceValueCellularFrequency360min,
    R7GenericDeviceValueCellularFrequency480min,
    R7GenericDeviceValueCellularFrequency720min,
    R7GenericDeviceValueCellularFrequency1440min,
    /**
     * Burst follows the 1440-minute interval and is not itself a period; any constant added before
     * it moves its wire value off 24.
     */
    R7GenericDeviceValueCellularFrequencyBurst
}
