/*
 * Exposes one Realm object as LiveData. A change listener is attached only while observers are
 * active. Each notification publishes the object if it is non-null and still valid, so a deleted
 * object is never emitted.
 */
package com.cc.seca.util

import androidx.lifecycle.LiveData

import io.realm.ObjectChangeSet
import io.realm.RealmObject
import io.realm.RealmObjectChangeListener

/**
 * RealmObjectLiveData class that implements LiveData which receives updates from a RealmObject instance.
 */
class RealmObjectLiveData <T : RealmObject>(private val realmObject: T) :
    LiveData<T>() {

    private val listener = RealmObjectChangeListener { realmModel: T?, _: ObjectChangeSet? ->
        if (realmModel != null && realmModel.isValid) value = realmModel
    }

    override fun onActive() {
        realmObject.addChangeListener(listener)
    }

    override fun onInactive() {
        realmObject.removeChangeListener(listener)
    }
}
