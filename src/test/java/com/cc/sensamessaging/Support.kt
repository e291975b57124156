/*
 * Holds shared test helpers: a SensaRouter that records which channel each message was routed to
 * and can hold every channel waiting; preference editors that load the preferences in runBlocking;
 * and startServer, which starts BackendServer with a fixed token and points the settings at it.
 */
package com.cc.sensamessaging

import android.content.Context
import backend.BackendServer
import com.cc.sensamessaging.data.prefs.SettingPreferences
import com.cc.sensamessaging.data.prefs.UserPreferences
import com.cc.sensamessaging.network.RouteMessage
import com.cc.sensamessaging.network.SensaRouter
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import splitties.preferences.edit

/** The app's Router hands each channel to a task; this one notes "channel messageId", then waits for [open]. */
class RecordingRouter(context: Context) : SensaRouter(context) {
    /**
     * An entry such as "wifi 12" is added before the handler waits, so a test sees each attempt
     * even while it is held. A copy-on-write list can be read while handlers add to it.
     */
    val sent = CopyOnWriteArrayList<String>()
    /**
     * Until a test calls complete on it, every handler stays suspended; after that, each one
     * returns true at once.
     */
    val open = CompletableDeferred<Unit>()

    private suspend fun record(channel: String, routeMessage: RouteMessage): Boolean {
        sent.add("$channel ${routeMessage.messageId}")
        open.await()
        return true
    }

    override suspend fun handleWifiMessage(routeMessage: RouteMessage) = record("wifi", routeMessage)
    override suspend fun handleCellularMessage(routeMessage: RouteMessage) = record("cellular", routeMessage)
    override suspend fun handleRockstarMessage(routeMessage: RouteMessage) = record("rockstar", routeMessage)
    override suspend fun handleIridiumMessage(routeMessage: RouteMessage) = record("iridium", routeMessage)
}

/**
 * Loads the preferences, then applies the editions in one edit.
 */
fun userPrefs(editions: UserPreferences.() -> Unit) = runBlocking { UserPreferences() }.edit(editions)

fun settings(editions: SettingPreferences.() -> Unit) = runBlocking { SettingPreferences() }.edit(editions)

/**
 * Passed to the server and stored as authJwt, so the two agree.
 */
const val TOKEN = "jwt-test"

/** The backend stand-in, with the settings pointing every client at it as login would. */
fun startServer(): BackendServer = BackendServer(token = TOKEN).start().also { server ->
    settings {
        // The SEM, SEC and ETP token URLs are all built from this server's url.
        baseUriSem = server.url + "api/"
        baseUriSec = server.url + "sec/api/"
        uriEtpToken = server.url + "frontend/getrockparams.php"
        authJwt = TOKEN
    }
}
