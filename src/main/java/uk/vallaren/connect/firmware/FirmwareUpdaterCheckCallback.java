/*
 * Reports whether an update is needed, with a description and a count.
 */
package uk.vallaren.connect.firmware;

public interface FirmwareUpdaterCheckCallback {
    void onComplete(Boolean needed, String description, Integer count);
}
