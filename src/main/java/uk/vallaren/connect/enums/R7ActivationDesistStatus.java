/*
 * Reasons passed to activationDesisted: no activation, or no app.
 */
package uk.vallaren.connect.enums;

public enum R7ActivationDesistStatus {
    R7ActivationDesistStatusNoActivation,
    R7ActivationDesistStatusNoApp
}
