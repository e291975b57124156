/*
 * Starts the SKMaps engine, either without waiting or as a suspending call that reports success.
 * Both paths set the preserve-GL-context and logging flags and skip initialization when SKMaps
 * already reports itself initialized. Both pass the same SKMapsInitSettings, built from the app's
 * external files directory by getSkobblerSettings.
 */
package com.cc.skobbler.util

import android.app.Application
import android.util.Log
import com.skobbler.ngx.SKDeveloperKeyException
import com.skobbler.ngx.SKMaps
import com.skobbler.ngx.SKMapsInitSettings
import com.skobbler.ngx.SKMapsInitializationListener
import com.skobbler.ngx.map.SKMapSurfaceView
import com.skobbler.ngx.util.SKLogging
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SkobblerUtils {

    companion object {

        /**
         * Returns without waiting for initialization; the listener only logs, so the caller never
         * learns the outcome. A developer-key exception is printed and swallowed.
         */
        fun initSkobbler(application: Application) {
            SKMapSurfaceView.setPreserveGLContext(true)
            SKLogging.enableLogs(true)
            try {
                SKLogging.writeLog("SkobblerUtils", "Initialize SKMaps", 0)
                if (!SKMaps.getInstance().isSKMapsInitialized) {
                    val mapsInitListener = SKMapsInitializationListener { _ ->
                        Log.d("MainActivity", "Skobbler initialized")
                    }
                    SKMaps.getInstance().initializeSKMaps(
                        application,
                        mapsInitListener,
                        getSkobblerSettings(application)
                    )
                }
            } catch (e: SKDeveloperKeyException) {
                e.printStackTrace()
            }
        }

        /**
         * Suspends until the SDK listener reports its result and resumes with it. An already
         * initialized SDK resumes true at once, and a developer-key exception resumes false, so
         * every path resumes the continuation once. It must be called from a coroutine.
         */
        suspend fun initSkobblerWith(application: Application) = suspendCancellableCoroutine<Boolean> { continuation ->
            if (SKMaps.getInstance().isSKMapsInitialized) {
                continuation.resume(true)
            } else {
                try {
                    SKMapSurfaceView.setPreserveGLContext(true)
                    SKLogging.enableLogs(true)
                    val mapsInitListener = SKMapsInitializationListener { isInitialized ->
                        Log.d("MainActivity", "Skobbler initialized = $isInitialized")
                        continuation.resume(isInitialized)
                    }
                    SKMaps.getInstance().initializeSKMaps(
                        application,
                        mapsInitListener,
                        getSkobblerSettings(application)
                    )
                } catch (e: SKDeveloperKeyException) {
                    e.printStackTrace()
                    continuation.resume(false)
                }
            }
        }

        private fun getSkobblerSettings(application: Application): SKMapsInitSettings {
            // When getExternalFilesDir returns null, the safe call yields null and string
            // concatenation turns it into "null/SKMaps/".
            val mapResource = application.getExternalFilesDir(null)?.toString() + "/SKMaps/"
            Log.d("MainActivity", "Skobbler preinstalled map : $mapResource")
            return SKMapsInitSettings().apply {
                    mapResourcesPath = mapResource
                    // Preinstalled maps are looked up in a PreinstalledMaps folder under the map
                    // resource path.
                    preinstalledMapsPath = mapResource + "/PreinstalledMaps/"
                    connectivityMode = 2
                }
        }

    }

}
