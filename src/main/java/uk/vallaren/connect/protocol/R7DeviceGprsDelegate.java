package uk.vallaren.connect.protocol;

import java.util.HashMap;

/**
 * Receives the gprs events of ConnectComms, on the main thread.
 */
public interface R7DeviceGprsDelegate {
    void gprsConfig(HashMap<Integer, String> config);
    void gprsConfigRequest();
}
