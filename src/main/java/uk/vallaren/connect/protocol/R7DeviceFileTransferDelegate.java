package uk.vallaren.connect.protocol;

/**
 * Follows a file transfer to the device, on the main thread.
 */
public interface R7DeviceFileTransferDelegate {
    void fileTransferCompleted();
    void fileTransferError();
    void fileTransferProgressUpdate(int sent, int total);
    void fileTransferStarted();
}
