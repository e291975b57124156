package com.cc.sensamessaging.data.dao

import com.cc.sensamessaging.data.model.SatelliteRental
import com.cc.sensamessaging.data.model.UserData

import io.realm.Realm

import javax.inject.Singleton

@Singleton
class UserDataDao {

    /**
     * Returns the first valid object instance of UserData
     * @param realm instance
     * @return UserData
     */
    fun findFirst(realm: Realm): UserData? {
        return realm.where(UserData::class.java).findFirst()
    }

    /**
     * Returns the Satellite Rental data model, queried asynchronously
     * @param realm instance
     * @return SatelliteRental
     */
    fun findSatelliteRental(realm: Realm): SatelliteRental {
        // Returns a not-yet-loaded object rather than null, so check isLoaded before reading its
        // fields.
        return realm.where(SatelliteRental::class.java).findFirstAsync()
    }

    /**
     * Update or Create the UserData values
     * @param realm instance
     * @param semId id of the user
     * @param parkId the ID related to the park that the users are currently located
     */
    fun insertOrUpdateUserData(realm: Realm, semId: String, parkId: Int) {
        // Keeps a single UserData row by updating the first one in place or creating one. Both
        // branches write, so this must run inside a write transaction.
        val userData = realm.where(UserData::class.java).findFirst()
        if (userData != null) {
            userData.userSemId = semId
            userData.currentParkId = parkId
        } else {
            val realmUserData = realm.createObject(UserData::class.java)
            realmUserData.userSemId = semId
            realmUserData.currentParkId = parkId
        }
    }
}
