/*
 * Completes sign-in after a fresh installation: it initializes SecApi with the response's base URI
 * and JWT, stores the user row in SensaDb, and only when initialization succeeds writes user and
 * setting preferences and registers the push token with SEM. All work runs as suspend calls in the
 * caller's coroutine, and the outcome of the token registration is kept in UserPreferences.
 */
package com.cc.seca.ui.login

import androidx.lifecycle.ViewModel

import com.cc.seca.data.database.SensaDb
import com.cc.seca.data.repository.UserRepository
import com.cc.seca.injector
import com.cc.seca.model.FreshInstallationResponse
import com.cc.sensamessaging.data.prefs.SettingPreferences
import com.cc.sensamessaging.data.prefs.UserPreferences
import com.cc.sensamessaging.model.PushTokenMessage
import com.cc.sensamessaging.model.SecApi
import com.cc.sensamessaging.model.SemApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import splitties.preferences.edit

import timber.log.Timber

class LoginActivityViewModel: ViewModel() {
    companion object {
        const val TAG = "LoginActivityViewModel"
    }

    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val userRepository: UserRepository by lazy { injector.userRepository() }

    init {
        Timber.d( "init")
    }

    /**
     * Returns SecApi.init's result, so false means no preferences were written.
     */
    suspend fun initFreshSecaInstance(freshInstallationResponse: FreshInstallationResponse): Boolean{
        val success: Boolean = SecApi.init(
            freshInstallationResponse.BASE_URI_SEC,
            freshInstallationResponse.AUTH_JWT,
            null
        )
        // Runs before the success check, so the user row is saved even when SecApi.init returns
        // false.
        userRepository.saveUserData(
            SensaDb.getInstance(),
            freshInstallationResponse.USER_ID,
            0
        )
        if(success) saveUserPrefs(freshInstallationResponse)
        return success
    }

    private suspend fun saveUserPrefs(response: FreshInstallationResponse){
        UserPreferences().edit {
            semId = response.USER_ID
            firstName = response.FIRST_NAME
            lastName = response.LAST_NAME
            logged = true
        }

        SettingPreferences().edit {
            baseUriSem = response.BASE_URI_SEM
            baseUriSec = response.BASE_URI_SEC
            authJwt = response.AUTH_JWT
            authToken = response.AUTH_TOKEN
        }
        // Must follow the SettingPreferences edit above, because registerPushToken reads authToken
        // back from SettingPreferences.
        registerPushToken(response.USER_ID)
    }

    /** Registers the stored token with SEM; MessageReceiver stores received messages once SEM accepts it. */
    private suspend fun registerPushToken(userId: String) {
        val message = PushTokenMessage.createMsgPack(SettingPreferences().authToken)
        // A thrown exception is logged and counts as not accepted, and so does a response that is
        // not successful.
        val accepted = runCatching { SemApi.instance.registerPushToken(userId, message).await().isSuccessful }
            .onFailure { Timber.e(it) }.getOrDefault(false)
        UserPreferences().edit { pushTokenRegistered = accepted }
    }

    override fun onCleared() {
        Timber.d( "onCleared")
        // Cancelling the parent job also cancels every coroutine launched in uiScope.
        viewModelJob.cancel()
        super.onCleared()
    }

}
