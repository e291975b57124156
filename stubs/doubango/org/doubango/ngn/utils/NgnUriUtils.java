// Stand-in for the NGN SIP stack (not served): SIP URI helpers.
package org.doubango.ngn.utils;

import org.doubango.ngn.services.NgnConfigurationService;

public class NgnUriUtils {
    /**
     * Completes a bare user name ("SBDMO") or user@host into a SIP URI; the domain is the
     * configured realm.
     */
    public static String makeValidSipUri(String uri) {
        if (uri.startsWith("sip:") || uri.startsWith("sips:")) {
            return uri;
        }
        if (uri.contains("@")) {
            return "sip:" + uri;
        }
        return "sip:" + uri + "@" + new NgnConfigurationService().getString(NgnConfigurationEntry.NETWORK_REALM, "");
    }
}
