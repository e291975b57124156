/*
 * Callback with no arguments for when a firmware update completes.
 */
package uk.vallaren.connect.firmware;

public interface FirmwareUpdaterCallback {
    void onComplete();
}
