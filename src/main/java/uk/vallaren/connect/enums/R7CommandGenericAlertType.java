package uk.vallaren.connect.enums;

/**
 * The kind of a generic alert; its ordinal is sent in the alert. No caller names a kind yet.
 */
public enum R7CommandGenericAlertType {
}
