package com.cc.iridium_connect

import android.content.ContentValues
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.cc.iridium_connect.constants.CommonConstants
import com.cc.iridium_connect.sip.SipManager
import com.cc.iridium_connect.sip.SipServiceHelper
import com.cc.iridium_connect.subscription.SubscriptionEventData
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A helper class that assists with logging in to iridium connect, and managing events
 *
 * @param activity the current [AppCompatActivity], which will be tracked until your [shutdown] method is called
 */
class IridiumConnect(private val activity: AppCompatActivity) {
    private var mSipManager: SipManager? = null

    private var sipService: Intent? = null


    /**
     * Starts the given SIP service and resumes the SIP engine with the current activity.
     */
    fun initializeSip(sipServiceClass: Class<out SipServiceHelper>) {
        // Timing covers the service start and engine resume, logged in whole milliseconds, e.g.
        // 2,500,000 ns logs as 2.
        val startTime = System.nanoTime()
        sipService = Intent(activity.applicationContext, sipServiceClass)
        activity.startService(sipService)
        mSipManager = SipManager.getInstance()
        // startIridiumLogin sets the same timeout again before every login.
        mSipManager?.setSipRegTimeout(300)
        mSipManager?.engine?.setMainActivity(activity)
        mSipManager?.engineResume()
        val endTime = System.nanoTime()
        val duration = endTime - startTime
        Log.d(ContentValues.TAG, "SIP initialized in ${duration / 1000000} milliseconds")
    }

    /**
     * This methods return true if the app is connected to iridium else false.
     * If registered, it indicates a valid iridium connection. It is a synchronous call and
     * returns the current status immediately.
     * @return Boolean
     */
    fun isRegistered(): Boolean {
        return SipManager.mSipService.isRegistered
    }

    /**
     * Sets the registration timeout and registers with the iridium SIP service.
     * @return true if the registration succeeded, else false
     */

    suspend fun startIridiumLogin(): Boolean {
        mSipManager?.setSipRegTimeout(300)
        return requestLogin()
    }


    /**
     * Unregisters from iridium, stops the SIP engine and service, and clears the stored subscription events.
     */
    fun shutdown() {
        mSipManager?.apply {
            unRegister()
            engineStop()
            engine.stop()
            // Clearing the activity reference means the engine no longer holds this activity after
            // shutdown.
            engine.setMainActivity(null)
        }
        sipService?.let {
            activity.stopService(it) 
        }
        // With these cleared, satReady returns false, so the next recomputed state cannot be
        // CONNECTED.
        SubscriptionEventData.sbdRegStatusSubscriptionEvent = null
        SubscriptionEventData.networkRegSubscriptionEvent = null
        SubscriptionEventData.signalStrengthSubscriptionEvent = null
        SubscriptionEventData.batteryStatusSubscriptionEvent = null
    }

    /**
     * This method used for connecting to iridium service with username and password.
     * The registration runs on a separate single-thread executor.
     * @return Boolean
     */
    suspend fun requestLogin(): Boolean {
        val userName = "sbd-user"
        val userPassword = "SIP_PASSWORD_PLACEHOLDER"

        // Set before registering, so it holds this name even when registration fails.
        CommonConstants.SIP_USERNAME = userName

        val executorService: ExecutorService = Executors.newSingleThreadExecutor()
        // register runs on its own thread instead of the caller's dispatcher, and this call
        // suspends until it returns. Closing the dispatcher shuts that thread down, also when the
        // caller is cancelled.
        return executorService.asCoroutineDispatcher().use { dispatcher ->
            withContext(dispatcher) {
                // If initializeSip has not run, mSipManager is null and login returns false without
                // registering.
                mSipManager?.register(userName, userPassword) ?: false
            }
        }
    }
}
