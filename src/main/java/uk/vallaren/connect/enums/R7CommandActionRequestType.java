package uk.vallaren.connect.enums;

/**
 * The ordinal is the action byte of an action request, echoed in the high byte of the response id.
 */
public enum R7CommandActionRequestType {
    R7CommandActionRequestPositionUpdate,
    R7CommandActionRequestPositionUpdateLastKnown,
    R7CommandActionRequestTypeMailboxCheck,
    R7CommandActionRequestTypeSendAlert,
    R7CommandActionRequestTypeSendManual,
    R7CommandActionRequestGeofenceCentre,
    R7CommandActionRequestCancelAlertMode,
    R7CommandActionRequestTypeToggleWatchState,
    R7CommandActionRequestSelfTest,
    R7CommandActionRequestTypeBatteryUpdate,
    R7CommandActionRequestShippingMode,
    R7CommandActionRequestTypeUpdateMessageStatus,
    R7CommandActionRequestFactoryReset,
    R7CommandActionRequestBeep,
    R7CommandActionRequestGprsUpdate,
    R7CommandActionRequestTypeInstallUpdates
}
