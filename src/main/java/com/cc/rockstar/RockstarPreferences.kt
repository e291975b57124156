/*
 * Stores a login and password in a preferences file named rockstarPrefs through Splitties
 * delegated properties, both defaulting to empty. credentialsNotEmpty treats whitespace-only
 * values as missing, and clear writes both back to empty within one edit block.
 */
package com.cc.rockstar

import splitties.experimental.ExperimentalSplittiesApi
import splitties.preferences.Preferences
import splitties.preferences.SuspendPrefsAccessor
import splitties.preferences.edit

@ExperimentalSplittiesApi
class RockstarPreferences : Preferences("rockstarPrefs") {

    var rockstarLogin by StringPref("rockstar_login", "")
    var rockstarPassword by StringPref("rockstar_password", "")

    fun credentialsNotEmpty(): Boolean {
        return rockstarLogin.isNotBlank() && rockstarPassword.isNotBlank()
    }

    fun clear() {
        edit {
            rockstarLogin = ""
            rockstarPassword = ""
        }
    }

    companion object : SuspendPrefsAccessor<RockstarPreferences>(::RockstarPreferences)
}
