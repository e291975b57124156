package com.cc.seca.start

import android.content.Context
import backend.BackendServer
import com.cc.iridium_connect.constants.CommonConstants
import com.cc.sensamessaging.data.prefs.SettingPreferences
import java.io.Closeable
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import splitties.preferences.edit
import terminal.IridiumTerminal

/**
 * The backend and the Iridium terminal stand-ins, running in this process on 127.0.0.1, with the
 * settings the app reads pointing at them: the backend's base URLs (SettingPreferences; the
 * tracker SDK's hosts) and the terminal's SIP host and port (CommonConstants).
 */
class StandIns(token: String = "seca-token") : Closeable {
    val backend = BackendServer(token = token).start()
    val terminal = IridiumTerminal(0)

    init {
        val url = backend.url
        runBlocking { SettingPreferences() }.edit {
            baseUriSem = url + "api/"
            baseUriSec = url + "sec/api/"
            baseUriEpp = url + "api/parks/"
            uriEtpToken = url + "frontend/getrockparams.php"
            baseUriRockstar = url + "Connect/"
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("uk.vallaren.connect", Context.MODE_PRIVATE).edit()
            .putString("service.example", url.trimEnd('/')).putString("firmware.example", url.trimEnd('/')).apply()
        CommonConstants.SIP_SERVER_HOST = "127.0.0.1"
        CommonConstants.SIP_SERVER_PORT = terminal.port()
    }

    override fun close() {
        backend.stop()
        terminal.close()
    }
}
