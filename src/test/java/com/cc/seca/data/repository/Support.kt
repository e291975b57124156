package com.cc.seca.data.repository

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.BackendServer
import com.cc.seca.model.FreshInstallationResponse
import com.cc.seca.ui.login.LoginActivityViewModel
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** A Realm on the main Looper, with a store of its own. */
fun newRealm(): Realm = Realm.getInstance(RealmConfiguration.Builder().name("test-${UUID.randomUUID()}").build())

/** Runs the main Looper until the condition holds (async transactions end on another thread). */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition() || System.currentTimeMillis() > end) break
        Thread.sleep(2)
    }
    assertTrue("timed out", condition())
}

/** Runs a suspending repository call from the main thread, as the view models do. */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> await(block: suspend () -> T): T {
    val call = GlobalScope.async(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { block() }
    waitFor { call.isCompleted }
    return call.getCompleted()
}

/** Observes the LiveData and returns it once it holds a value. */
fun <T, L : LiveData<T>> L.observed(): L = apply {
    observeForever { }
    waitFor { value != null }
}

/** Logs in on [server] as the login screen does once the QR code is read: user data, preferences and the SEC client. */
fun logInOn(server: BackendServer, firstName: String, lastName: String) {
    val url = server.url
    assertTrue(await {
        LoginActivityViewModel().initFreshSecaInstance(FreshInstallationResponse(url + "api/", url + "sec/api/",
            "P_3_8", firstName, lastName, "token", "seca-token"))
    })
}
