package com.cc.sensamessaging.data.prefs

import splitties.experimental.ExperimentalSplittiesApi
import splitties.preferences.Preferences
import splitties.preferences.SuspendPrefsAccessor

@ExperimentalSplittiesApi
class SettingPreferences private constructor() : Preferences("settingPrefs") {
    var baseUriSem by StringPref("BASE_URI_SEM", "")
    var baseUriSec by StringPref("BASE_URI_SEC", "")
    var authToken by StringPref("AUTH_TOKEN", "")
    var authJwt by StringPref("AUTH_JWT", "")
    var guid by StringPref("GUID", "")

    /**
     * The constructor is private, so instances are obtained only through this accessor on the
     * companion.
     */
    companion object : SuspendPrefsAccessor<SettingPreferences>(::SettingPreferences)
}
