/*
 * Exposes Realm query results as LiveData. A change listener is attached while at least one
 * observer is active and removed when none remain. Each notification publishes the results only if
 * they are still valid. Nothing is emitted until Realm reports a change. The extension functions
 * wrap results or a single object.
 */
package com.cc.seca.util

import androidx.lifecycle.LiveData

import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmResults

/**
 * RealmLiveData class that implements LiveData which receives updates from a RealmResults instance.
 */
class RealmLiveData<T : RealmModel>(private val realmResults: RealmResults<T>) :
    LiveData<RealmResults<T>>() {

    private val listener = RealmChangeListener<RealmResults<T>> { results ->
        if (results.isValid) {
            this@RealmLiveData.value = results
        }
    }

    override fun onActive() {
        realmResults.addChangeListener(listener)
    }

    override fun onInactive() {
        realmResults.removeChangeListener(listener)
    }
}

fun <T : RealmModel> RealmResults<T>.asLiveData(): RealmLiveData<T> {
    return RealmLiveData(this)
}

fun <T : RealmObject> T.asLiveData(): RealmObjectLiveData<T> {
    return RealmObjectLiveData(this)
}
