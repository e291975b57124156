package uk.vallaren.connect.enums;

/**
 * The status of a sent message, as reported to the app.
 */
public enum R7MessageStatus {
    R7MessageStatusQueuedForTransmission,
    R7MessageStatusTransmitting,
    R7MessageStatusErrorToolong,
    R7MessageStatusReceivedByDevice,
    R7MessageStatusReceived,
    R7MessageStatusTransmitted,
    R7MessageStatusErrorNoCredit,
    R7MessageStatusPending,
    R7MessageStatusError,
    R7MessageStatusErrorCapability
}
