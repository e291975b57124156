// Stand-in for the Skobbler map renderer (not served): a plain replacement that lets the app's map code run.
package com.skobbler.ngx;

/** Thrown by the real library for a missing or wrong developer key; this stand-in checks no key. */
public class SKDeveloperKeyException extends RuntimeException {
    public SKDeveloperKeyException(String message) {
        super(message);
    }
}
