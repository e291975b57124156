/*
 * Connection states that deviceStateChanged reports, new state before old.
 */
package uk.vallaren.connect.enums;

public enum R7ConnectionState {
    R7ConnectionStateIdle,
    R7ConnectionStateConnected,
    R7ConnectionStateReady,
    R7ConnectionStateDiscovering,
    R7ConnectionStateOff
}
