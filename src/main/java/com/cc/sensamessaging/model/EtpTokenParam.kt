/*
 * Bundles a traveller ID with a token and satellite account settings, and builds it by reading
 * that ID from stored user preferences.
 */
package com.cc.sensamessaging.model

import com.cc.sensamessaging.data.prefs.UserPreferences

class EtpTokenParam(
    val travellerId: Int,
    val token: String,
    val satUser: String,
    val satPwd: String,
    val satTrackerName: String,
    val satActivation: String
) {

    companion object {
        /**
         * Must be called from a coroutine, and throws NumberFormatException when the stored semId
         * is not a decimal Int, for example "12a".
         */
        suspend fun create(
            token: String,
            satUser: String,
            satPwd: String,
            satTrackerName: String,
            satActivation: String
        ): EtpTokenParam {
            val prefs = UserPreferences.invoke()
            val travellerId = Integer.parseInt(prefs.semId)
            return EtpTokenParam(travellerId, token, satUser, satPwd, satTrackerName, satActivation)
        }
    }
}
