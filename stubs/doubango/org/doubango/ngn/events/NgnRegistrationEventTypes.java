// Stand-in for the NGN SIP stack (not served): outcomes of REGISTER and un-REGISTER.
package org.doubango.ngn.events;

public enum NgnRegistrationEventTypes {
    REGISTRATION_OK,
    REGISTRATION_NOK,
    UNREGISTRATION_OK,
    UNREGISTRATION_NOK,
    UNREGISTRATION_INPROGRESS
}
