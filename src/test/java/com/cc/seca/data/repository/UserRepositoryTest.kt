/*
 * Checks UserRepository: two saves of user data leave one UserData row with the latest values, a
 * loaded satellite rental reports as rented, and clearing the preferences resets the name and
 * login flag while the last sync time survives.
 */
package com.cc.seca.data.repository

import com.cc.sensamessaging.data.dao.UserDataDao
import com.cc.sensamessaging.data.model.SatelliteRental
import com.cc.sensamessaging.data.model.UserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import splitties.preferences.edit

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    private val realm = newRealm()
    private val repository = UserRepository(UserDataDao())

    @Test
    fun userDataStaysOneRow() {
        assertTrue(await { repository.saveUserData(realm, "u1", 4) })
        assertTrue(await { repository.saveUserData(realm, "u2", 5) })

        val user = realm.where(UserData::class.java).findAll().single()
        // The second save overwrites u1 in park 4 with u2 in park 5 instead of adding a row.
        assertEquals("u2" to 5, user.userSemId to user.currentParkId)
        // With no location stored the location comes back as 0.0, 0.0.
        assertEquals(0.0 to 0.0, await { repository.getUserLocation(realm) }.data)
    }

    @Test
    fun satelliteRentalShowsOnceLoaded() {
        realm.executeTransaction {
            it.createObject(SatelliteRental::class.java).apply { iridiumIMEI = "300"; iridiumSSID = "IRIDIUM-1" }
        }

        // A row with both IMEI and SSID set counts as rented.
        assertTrue(repository.getSatelliteRental(realm).observed().value!!.isIridiumRented())
    }

    @Test
    fun clearingPreferencesKeepsTheSyncTime() {
        val prefs = await { repository.getUserPrefs() }
        prefs.edit { firstName = "Ana"; logged = true }
        prefs.updateLastSyncTimestamp()
        val synced = prefs.lastSyncTimeStamp

        prefs.clear()

        val again = await { repository.getUserPrefs() }
        // An empty first and last name give a full name of a single space.
        assertEquals(" " to false, again.getFullName() to again.logged)
        assertEquals(synced, again.lastSyncTimeStamp)
        // A positive time shows the equality above is not two unset defaults matching.
        assertTrue(synced > 0)
    }
}
