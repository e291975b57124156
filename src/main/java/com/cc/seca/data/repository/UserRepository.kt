/*
 * Reads and writes the stored user record through UserDataDao, treating whatever findFirst returns
 * as the user. Suspending reads run in a Realm transaction, while getUserData and
 * getSatelliteRental query the caller's Realm directly.
 */
package com.cc.seca.data.repository

import com.cc.seca.util.asLiveData
import com.cc.seca.util.executeSuspendTransaction
import com.cc.seca.util.executeSuspendTransactionWith
import com.cc.sensamessaging.data.dao.UserDataDao
import com.cc.sensamessaging.data.prefs.UserPreferences
import io.realm.Realm
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserRepository @Inject constructor(
    private val userDataDao: UserDataDao
) {
    /**
     * Builds a new UserPreferences on every call; nothing is cached.
     */
    suspend fun getUserPrefs() = UserPreferences()
    fun getSatelliteRental(realm: Realm) = userDataDao.findSatelliteRental(realm).asLiveData()
    fun getUserData(realm: Realm) = userDataDao.findFirst(realm)
    // Returns (longitude, latitude), falling back to 0.0 when no user data is stored
    suspend fun getUserLocation(realm: Realm) = realm.executeSuspendTransactionWith {
        val userData = userDataDao.findFirst(it)
        // A stored coordinate of 0.0 and a missing record look the same to callers.
        Pair(userData?.userLongitude ?: 0.0, userData?.userLatitude ?: 0.0)
    }
    suspend fun getGlobalEid(realm: Realm) = realm.executeSuspendTransactionWith {
        val data = userDataDao.findFirst(it)
        // Null when no record exists or its globalEid is null.
        data?.globalEid
    }
    suspend fun saveUserData(realm: Realm, semId: String, parkId: Int) = realm.executeSuspendTransaction {
        userDataDao.insertOrUpdateUserData(it, semId, parkId)
    }
}
