// Stand-in for the NGN SIP stack (not served): the names of the settings the stack reads.
package org.doubango.ngn.utils;

public class NgnConfigurationEntry {
    public static final String IDENTITY_DISPLAY_NAME = "identity.display_name";
    public static final String IDENTITY_IMPI = "identity.impi";
    public static final String IDENTITY_IMPU = "identity.impu";
    public static final String IDENTITY_PASSWORD = "identity.password";
    public static final String NETWORK_PCSCF_HOST = "network.pcscf.host";
    public static final String NETWORK_PCSCF_PORT = "network.pcscf.port";
    public static final String NETWORK_REALM = "network.realm";
    public static final String NETWORK_REGISTRATION_TIMEOUT = "network.registration_timeout";
}
