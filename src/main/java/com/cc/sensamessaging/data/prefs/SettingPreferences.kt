/*
 * Keeps server addresses and credentials in the "settingPrefs" preference file. Each property is
 * read and written under its own key and returns its default when that key has not been stored.
 */
package com.cc.sensamessaging.data.prefs

import splitties.experimental.ExperimentalSplittiesApi
import splitties.preferences.Preferences
import splitties.preferences.SuspendPrefsAccessor

@ExperimentalSplittiesApi
class SettingPreferences private constructor() : Preferences("settingPrefs") {
    var baseUriSem by StringPref("BASE_URI_SEM", "http://messaging.example:8080/api/")
    /**
     * An empty-string default means nothing is configured until a value is written.
     */
    var baseUriSec by StringPref("BASE_URI_SEC", "")
    var authToken by StringPref("AUTH_TOKEN", "")
    var authJwt by StringPref("AUTH_JWT", "")
    var guid by StringPref("GUID", "")
    var baseUriEpp by StringPref("BASE_URI_EPP", "https://test.parks-api.example/api/parks/")
    var uriEtpToken by StringPref("URI_ETP_TOKEN", "http://api-testing.example/frontend/getrockparams.php")
    var baseUriRockstar by StringPref("BASE_URI_ROCKSTAR", "https://connect.rock7.com/Connect/")

    /**
     * The constructor is private, so instances come only from this companion accessor, which can
     * supply the instance from a suspending call.
     */
    companion object : SuspendPrefsAccessor<SettingPreferences>(::SettingPreferences)
}
