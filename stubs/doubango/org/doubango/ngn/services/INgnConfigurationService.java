// Stand-in for the NGN SIP stack (not served): the stack's settings.
package org.doubango.ngn.services;

public interface INgnConfigurationService {
    void putString(String entry, String value);

    void putInt(String entry, int value);

    boolean commit();

    int getInt(String entry, int defaultValue);
}
