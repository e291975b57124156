package com.cc.sensamessaging.data.dao

import com.cc.sensamessaging.data.model.ParkMetadata

import io.realm.Realm
import io.realm.RealmResults

import javax.inject.Singleton

/**
 * Data Access Object for park metadata values
 */
@Singleton
class MetadataDao {

    /**
     * Queries and returns a list of all park metadata values
     * @param realm instance
     * @return a list of current metadata values
     */
    fun findAllMetadatas(realm: Realm): RealmResults<ParkMetadata> {
        // The async query returns at once and the list stays empty until loaded, so read it after
        // isLoaded or in a change listener.
        return realm.where(ParkMetadata::class.java).findAllAsync()
    }

    /**
     * Queries and returns a list of park metadata values by type
     * @param realm instance
     * @param type the type of metadata to be searched
     * @return a list of the metadata corresponding to that type
     */
    fun findAllMetadatasByType(realm: Realm, type: Int): RealmResults<ParkMetadata> {
        // The same asynchronous loading applies here.
        return realm.where(ParkMetadata::class.java).equalTo("type", type).findAllAsync()
    }
}
