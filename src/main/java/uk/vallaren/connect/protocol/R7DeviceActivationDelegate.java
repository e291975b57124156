package uk.vallaren.connect.protocol;

import uk.vallaren.connect.enums.R7ActivationDesistStatus;

/**
 * Receives the activation events of ConnectComms, on the main thread.
 */
public interface R7DeviceActivationDelegate {
    void activationStarted();
    void activating();
    void activationRejected();
    void activationSucceeded(String organisation, String account);
    void activationFailed();
    void activationIncapable();
    void activationDesisted(R7ActivationDesistStatus reason);
    void activationNoImei();
}
