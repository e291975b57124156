/*
 * Callbacks for a tracker's connection lifecycle, its parameters, location, battery, credit
 * balance and answers to commands.
 */
package uk.vallaren.connect.protocol;

import android.location.Location;

import uk.vallaren.connect.device.ConnectDevice;
import uk.vallaren.connect.device.DeviceParameter;
import uk.vallaren.connect.enums.R7ActivationState;
import uk.vallaren.connect.enums.R7CommandType;
import uk.vallaren.connect.enums.R7ConnectionState;
import uk.vallaren.connect.enums.R7LockState;

/**
 * Receives the device events of ConnectComms, on the main thread.
 */
public interface R7DeviceResponseDelegate {
    /**
     * Both states are enums with meaningful ordinals: activation as kept in the preferences, lock
     * as the lock characteristic's value.
     */
    void deviceConnected(ConnectDevice device, R7ActivationState activationState, R7LockState lockState);
    void deviceReady();
    void deviceNotConnected();
    /**
     * The new state is the first argument, the previous one the second.
     */
    void deviceStateChanged(R7ConnectionState newState, R7ConnectionState oldState);
    void deviceNameChanged();
    void deviceLockStateChanged();
    void deviceBatteryLevel(int level);
    void deviceParameterUpdated(DeviceParameter parameter);
    void deviceParameterValue(DeviceParameter parameter);
    void deviceSetupFailed();
    void deviceLocation(Location location);
    void deviceCreditBalance(int credits);
    /**
     * Both type callbacks take the command kind whose ordinal is a frame's command byte.
     */
    void deviceActionRequest(R7CommandType type);
    void deviceCommandResponse(R7CommandType type);
    void deviceSerialDump(byte[] dump);
    void deviceTrackerStatus(byte status, byte duration);
    void deviceDisconnected();
}
