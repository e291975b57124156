/*
 * Holds the signed-in user's profile, status flags, fake-location values and last sync time in the
 * "userPrefs" file. Helpers derive values from the stored strings: the full name joins first and
 * last name, and the fake location parses both coordinates into doubles. Writes made in
 * updateLastSyncTimestamp and clear are grouped inside edit blocks.
 */
package com.cc.sensamessaging.data.prefs

import splitties.experimental.ExperimentalSplittiesApi
import splitties.preferences.Preferences
import splitties.preferences.SuspendPrefsAccessor
import splitties.preferences.edit

@ExperimentalSplittiesApi
class UserPreferences private constructor() : Preferences("userPrefs") {
    var email by StringPref("user_email", "")
    var firstName by StringPref("user_firstName", "")
    var lastName by StringPref("user_lastName", "")
    var id by StringPref("user_id", "")
    var semId by StringPref("user_semId", "")
    var logged by BoolPref("user_logged", false)
    var registeredToSem by BoolPref("user_sem_registered", false)
    var pushTokenRegistered by BoolPref("user_push_registered", false)
    var fakeLocationActivated by BoolPref("user_fake_location", false)
    /**
     * Coordinates are kept as strings, so getFakeLocation must parse them; the default "0.0"
     * parses to 0.0.
     */
    var fakeLocationLon by StringPref("user_fake_location_lon", "0.0")
    var fakeLocationLat by StringPref("user_fake_location_lat", "0.0")
    var qrCodePath by StringPref("user_qrcode_path", "")
    var lastSyncTimeStamp by LongPref("user_last_sync_timestamp", 0L)

    /**
     * With both names empty, the result is a single space.
     */
    fun getFullName(): String {
        return "$firstName $lastName"
    }

    // Returns (longitude, latitude); falls back to (0.0, 0.0) when either value is blank
    fun getFakeLocation(): Pair<Double, Double> {
        return if (fakeLocationLon.isNotBlank() && fakeLocationLat.isNotBlank()) {
            fakeLocationLon.toDouble() to fakeLocationLat.toDouble()
        } else {
            0.0 to 0.0
        }
    }

    // Stores the current time in seconds
    fun updateLastSyncTimestamp() {
        edit {
            // Integer division drops the milliseconds, e.g. 1234567 ms becomes 1234.
            lastSyncTimeStamp = System.currentTimeMillis() / 1000
        }
    }

    /**
     * lastSyncTimeStamp is not among the reset fields, so its value survives clear.
     */
    fun clear() {
        // Grouping the assignments in edit applies them as one batch rather than one write per
        // property.
        edit {
            email = ""
            firstName = ""
            lastName = ""
            id = ""
            semId = ""
            logged = false
            registeredToSem = false
            pushTokenRegistered = false
            fakeLocationActivated = false
            fakeLocationLon = "0.0"
            fakeLocationLat = "0.0"
            qrCodePath = ""
        }
    }

    /**
     * Same private-constructor pattern as the settings: only this accessor creates the instance.
     */
    companion object : SuspendPrefsAccessor<UserPreferences>(::UserPreferences)
}
