/*
 * Lists thirteen mailbox check intervals, all in minutes, from 5 at ordinal 0 to 720 at ordinal
 * 12.
 */
package uk.vallaren.connect.device.r7generic;

/**
 * The ordinal is the value on the wire.
 */
public enum R7GenericDeviceValueMailboxCheckFrequency {
    R7GenericDeviceValueMailboxCheckFrequency5min,
    R7GenericDeviceValueMailboxCheckFrequency10min,
    R7GenericDeviceValueMailboxCheckFrequency15min,
    R7GenericDeviceValueMailboxCheckFrequency20min,
    R7GenericDeviceValueMailboxCheckFrequency30min,
    /**
     * Past 60 minutes, at ordinal 5, the steps widen from 30 minutes up to 240 at the end, so
     * minutes cannot be computed from the ordinal.
     */
    R7GenericDeviceValueMailboxCheckFrequency60min,
    R7GenericDeviceValueMailboxCheckFrequency90min,
    R7GenericDeviceValueMailboxCheckFrequency120min,
    R7GenericDeviceValueMailboxCheckFrequency180min,
    R7GenericDeviceValueMailboxCheckFrequency240min,
    R7GenericDeviceValueMailboxCheckFrequency360min,
    R7GenericDeviceValueMailboxCheckFrequency480min,
    R7GenericDeviceValueMailboxCheckFrequency720min
}
