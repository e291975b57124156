package uk.vallaren.connect.enums;

/**
 * The ordinal is the value of the lock characteristic.
 */
public enum R7LockState {
    R7LockStateLocked,
    R7LockStateIncorrectPin,
    R7LockStateUnlocked
}
