/*
 * Command kinds whose ordinal ConnectPacket.frame writes as each frame's command byte, so
 * SendFileSegment is 0 and GetLogSegment is 17.
 */
package uk.vallaren.connect.enums;

/**
 * The ordinal is the command byte of a frame, both ways.
 */
public enum R7CommandType {
    R7CommandTypeSendFileSegment,
    R7CommandTypeGetNextMessage,
    R7CommandTypeSendMessage,
    R7CommandTypePin,
    R7CommandTypeAcknowledgeMessageStatus,
    R7CommandTypeActionRequest,
    R7CommandTypeDeleteMessage,
    /**
     * Internal, ordinal 7, carries activation, brand and factory commands, told apart by the
     * payload's first byte.
     */
    R7CommandTypeInternal,
    R7CommandTypeGenericAlert,
    R7CommandTypeSerialDump,
    R7CommandTypeGetGprsConfig,
    R7CommandTypeSetGprsConfig,
    R7CommandTypeGetParameter,
    R7CommandTypeSetParameter,
    R7CommandTypeTrackerStatus,
    R7CommandTypeGetLogListing,
    R7CommandTypeGetLogIndex,
    R7CommandTypeGetLogSegment
}
