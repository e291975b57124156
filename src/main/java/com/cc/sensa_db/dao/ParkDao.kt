/*
 * Provides async Realm queries for parks and for species of one type, each returning live results
 * that fill in once the query completes.
 */
package com.cc.sensa_db.dao

import com.cc.sensa_db.model.Park
import com.cc.sensa_db.model.Specie
import io.realm.Realm
import io.realm.RealmResults
import javax.inject.Singleton

@Singleton
class ParkDao {

    fun findAllParks(realm: Realm): RealmResults<Park> {
        return realm.where(Park::class.java).findAllAsync()
    }

    /**
     * The type is matched exactly, and an unknown type gives empty results.
     */
    fun findAllSpeciesByType(realm: Realm, specieType: Int): RealmResults<Specie> {
        return realm.where(Specie::class.java).equalTo("specieType", specieType)
                .findAllAsync()
    }
}
