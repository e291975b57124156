/*
 * Reports update progress as a count out of a total, with status text.
 */
package uk.vallaren.connect.firmware;

public interface FirmwareUpdaterProgressCallback {
    void onProgress(Integer progress, Integer total, String status);
}
