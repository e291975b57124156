/*
 * Queries trips and service days in the caller's Realm. The find method returns an unexecuted
 * query that callers can narrow further, while the other methods run async queries.
 */
package com.cc.sensa_db.dao

import com.cc.sensa_db.model.ServiceDay
import com.cc.sensa_db.model.Trip
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import javax.inject.Singleton

@Singleton
class TripDao {

    fun find(realm: Realm): RealmQuery<Trip> {
        return realm.where(Trip::class.java)
    }

    fun findAllTrips(realm: Realm): RealmResults<Trip> {
        return realm.where(Trip::class.java)
                .findAllAsync()
    }

    /**
     * Service days come back sorted with the earliest starting date first.
     */
    fun findAllTripsDetails(realm: Realm): RealmResults<ServiceDay> {
        return realm.where(ServiceDay::class.java)
                .sort("startingDate", Sort.ASCENDING)
                .findAllAsync()
    }


}
