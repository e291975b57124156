package uk.vallaren.connect.enums;

/**
 * The ordinal is what is kept in the preferences.
 */
public enum R7ActivationState {
    R7ActivationStateUnknown,
    R7ActivationStateActivated,
    R7ActivationStatePending,
    R7ActivationStateActivating
}
