/*
 * Reasons given to onError: bad state, failed download, no device or Internet, bad answer, or
 * failed transfer.
 */
package uk.vallaren.connect.firmware;

public enum R7FirmwareUpdaterError {
    R7FirmwareUpdaterErrorInvalidState,
    R7FirmwareUpdaterErrorDownloadFailure,
    R7FirmwareUpdaterErrorNoDevice,
    R7FirmwareUpdaterErrorNoInternet,
    R7FirmwareUpdaterErrorBadResponse,
    R7FirmwareUpdaterErrorTransfer
}
