package uk.vallaren.connect.protocol;

import java.util.ArrayList;

import uk.vallaren.connect.DeviceLogIndex;

/**
 * Receives the log events of ConnectComms, on the main thread.
 */
public interface R7DeviceLogDelegate {
    void logListing(ArrayList<String> files);
    void logIndex(ArrayList<DeviceLogIndex> indices);
    void noLogIndex();
    void logSegment(String file, int offset, byte[] data);
}
