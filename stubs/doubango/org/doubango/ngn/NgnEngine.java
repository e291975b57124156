// Stand-in for the NGN SIP stack (not served): the engine that holds the SIP and configuration
// services. The app's subclass provides the instance.
package org.doubango.ngn;

import org.doubango.ngn.services.INgnConfigurationService;
import org.doubango.ngn.services.INgnSipService;
import org.doubango.ngn.services.NgnConfigurationService;
import org.doubango.ngn.services.NgnSipService;

public abstract class NgnEngine {
    private final NgnConfigurationService mConfigurationService = new NgnConfigurationService();
    private final NgnSipService mSipService = new NgnSipService(mConfigurationService);
    private boolean mStarted;

    public synchronized boolean start() {
        mStarted = true;
        return true;
    }

    /**
     * Closes the SIP stack; a registration still held is dropped without un-REGISTER.
     */
    public synchronized boolean stop() {
        mSipService.stop();
        mStarted = false;
        return true;
    }

    public synchronized boolean isStarted() {
        return mStarted;
    }

    public INgnSipService getSipService() {
        return mSipService;
    }

    public INgnConfigurationService getConfigurationService() {
        return mConfigurationService;
    }
}
