/*
 * Reports why a firmware update failed, as an R7FirmwareUpdaterError.
 */
package uk.vallaren.connect.firmware;

public interface FirmwareUpdaterErrorCallback {
    void onError(R7FirmwareUpdaterError reason);
}
