package uk.vallaren.connect.protocol;

/**
 * Receives the trackers that a discovery finds, on the main thread.
 */
public interface R7DeviceDiscoveryDelegate {
    void discoveryFoundDevice(String address, String name);
    void discoveryUpdatedDevice(String address, String name, int rssi);
}
